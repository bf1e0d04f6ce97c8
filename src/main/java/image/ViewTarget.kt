package image

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target for a view, loading at the resource's own size: subclasses get the loaded
 * resource and the clearing of the load; a failed load leaves the view as it is.
 */
abstract class ViewTarget<T : View, Z : Any>(val view: T) : CustomTarget<Z>() {

    abstract fun onResourceReady(resource: Z)

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) = onResourceReady(resource)
}
