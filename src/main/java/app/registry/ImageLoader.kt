package app.registry

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** The app's image loader: Glide's request manager for a context (an activity's follows its lifecycle). */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}

/** A request that loads into a drawable. */
fun RequestManager.newRequest(): RequestBuilder<Drawable> = asDrawable()
