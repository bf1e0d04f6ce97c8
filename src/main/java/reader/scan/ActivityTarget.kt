/*
 * A Glide transformation that shrinks a bitmap to a quarter per side and blurs it. transform draws
 * into a pooled bitmap, runs boxBlur across rows and then columns, and returns the small bitmap.
 * The cache key and equality tie cached results to SAMPLE and RADIUS.
 */
package reader.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A blurred copy of a cover, for the book page's header background: the picture is scaled down
 * by [SAMPLE] and box-blurred with [RADIUS].
 */
class ActivityTarget(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Each side is divided by 4 but kept at least 1 pixel, so a 3x3 image becomes 1x1.
        val w = (toTransform.width / SAMPLE).coerceAtLeast(1)
        val h = (toTransform.height / SAMPLE).coerceAtLeast(1)
        val small = pool.get(w, h, Bitmap.Config.ARGB_8888)
        // A filtered, scaled draw smooths the shrink rather than just skipping pixels.
        Canvas(small).drawBitmap(toTransform, Matrix().apply { setScale(1f / SAMPLE, 1f / SAMPLE) }, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        boxBlur(pixels, w, h, true)
        boxBlur(pixels, w, h, false)
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        return small
    }

    /** One pass of a box blur along rows ([horizontal]) or columns. */
    private fun boxBlur(px: IntArray, w: Int, h: Int, horizontal: Boolean) {
        val len = if (horizontal) w else h
        val lines = if (horizontal) h else w
        val out = IntArray(len)
        for (line in 0 until lines) {
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window holds up to 17 samples and is cut at the edges: position 0 averages
                // 9.
                for (k in maxOf(0, i - RADIUS)..minOf(len - 1, i + RADIUS)) {
                    val c = px[if (horizontal) line * w + k else k * w + line]
                    a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff; n++
                }
                out[i] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
            // Written back only after the whole line, so every window reads unblurred values.
            for (i in 0 until len) px[if (horizontal) line * w + i else i * w + line] = out[i]
        }
    }

    /**
     * The key names SAMPLE and RADIUS, so changing either misses the old cached results.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("reader.scan.ActivityTarget:$SAMPLE:$RADIUS".toByteArray())
    }

    /**
     * Every instance equals every other, which matches the constant hashCode.
     */
    override fun equals(other: Any?) = other is ActivityTarget

    override fun hashCode() = ActivityTarget::class.java.name.hashCode()

    private companion object {
        const val SAMPLE = 4
        const val RADIUS = 8
    }
}
