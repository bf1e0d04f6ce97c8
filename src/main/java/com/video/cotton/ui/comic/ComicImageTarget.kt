/*
 * Sizes the comic image to the activity's display width once the bitmap arrives, keeping its
 * aspect ratio, and shows the placeholder when the load is cleared.
 */
package com.video.cotton.ui.comic

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.video.cotton.databinding.ComicContentItemBinding
import image.ViewTarget

class ComicImageTarget(val binding: ComicContentItemBinding, val activity: ComicReadActivity, mView: AppCompatImageView) : ViewTarget<AppCompatImageView, Bitmap>(mView) {
    override fun onResourceReady(resource: Bitmap) {
        val displayWidth: Int = activity.widthPx
        val bitmap = resource
        val lp = binding.ivImg.getLayoutParams()
        lp.width = displayWidth
        // Multiplying before dividing keeps integer precision: an 800x1200 bitmap on a 1080 px
        // wide display gives 1080 * 1200 / 800 = 1620.
        lp.height = displayWidth * bitmap.getHeight() / bitmap.getWidth()
        binding.ivImg.setLayoutParams(lp)
        binding.ivImg.setImageBitmap(bitmap)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        if (placeholder != null) {
            binding.ivImg.setImageDrawable(placeholder)
        }
    }
}
