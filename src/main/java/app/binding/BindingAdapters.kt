/*
 * Data-binding adapters that map layout attributes onto views: a visibility toggle, text setters
 * for numbers and nullable strings, image loading through ImageLoader with Glide transforms, and
 * drawable-resource and background-tint setters. The plain static functions at the end forward to
 * the extension adapters, so both routes share one behavior.
 */
package app.binding

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import app.registry.ImageLoader
import app.registry.newRequest
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.ui2.dpToPx
import com.core.engine.R

@BindingMethods(
    BindingMethod(
        type = android.view.View::class,
        attribute = "android:enabled",
        method = "enabled"
    ),
    BindingMethod(
        type = android.view.View::class,
        attribute = "android:selected",
        method = "selected"
    ),
    BindingMethod(
        type = android.view.View::class,
        attribute = "android:activated",
        method = "activated"
    )
)
object BindingAdapters {

    @JvmStatic
    @BindingAdapter("gone")
    fun View.gone(visible: Boolean) {
        // true shows the view, and false removes it from layout (GONE, not INVISIBLE).
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun TextView.setIntText(int: Int) {
        val str = int.toString()
        // Skips the assignment when the text already shows this number, so rebinding an unchanged
        // value does not reset the text.
        if (!text.contentEquals(str)) {
            text = str
        }
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun TextView.setStringText(str: String?) {
        text = str ?: ""
    }

    @JvmStatic
    @BindingAdapter(
        value = ["img", "holder", "corner"],
        requireAll = false
    )
    /**
     * With requireAll = false, any of the three attributes may be absent and arrives as null.
     * corner is given in dp.
     */
    fun ImageView.loadImage(
        img: Any?, holder: Drawable?, corner: Int?,
    ) {
        if (img == null) {
            setImageDrawable(null)
        }
        var builder = ImageLoader.with(context).newRequest().load(img)
            .placeholder(holder)
            .error(R.mipmap.img_cover)
        // Center-crop runs first so the rounded corners are cut from the cropped image. For
        // example, corner 8 becomes 8.dpToPx() pixels.
        corner?.let {
            builder = builder.transform(
                CenterCropTransform(),
                RoundedCornersTransform(it.dpToPx())
            )
        }
        builder.into(this)
    }

    @SuppressLint("ResourceType")
    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageResource(view: ImageView, @DrawableRes res: Int) {
        if (res > -1) {
            view.setImageResource(res)
        } else {
            view.setImageDrawable(null)
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundHintColor")
    fun View.setBackgroundHintColor(back: Any) {
        // An Int is used as a color value, a String goes through Color.parseColor (which throws on
        // an unparseable string), and any other type gives white.
        ColorStateList.valueOf(
            when (back) {
                is Int -> back
                is String -> Color.parseColor(back)
                else -> Color.WHITE
            }
        ).let {
            backgroundTintList = it
        }
    }

    // The names the generated bindings call for the adapters above.
    @JvmStatic
    fun setGone(view: View, visible: Boolean) = view.gone(visible)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.gone(visible)

    /**
     * toString drops any spans, so styled text is bound as plain text.
     */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = view.setStringText(text?.toString())

    @JvmStatic
    fun bindIndex(view: TextView, index: Int) = view.setIntText(index)

    /**
     * The resource id goes through the image loader as the load source, so it gets the same
     * placeholder, error image and corners as any other image.
     */
    @JvmStatic
    fun loadImageRes(view: ImageView, @DrawableRes res: Int, holder: Drawable?, corner: Int?) =
        view.loadImage(res, holder, corner)
}
