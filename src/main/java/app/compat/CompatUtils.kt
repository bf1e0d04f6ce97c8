/*
 * Holds static helpers and a Tagged implementation that share no state. beginTrace and endTrace
 * open and close systrace sections only on API 18 and above, and callers must pair them on the
 * same thread. copyToArray and copyToTypedArray copy a collection element by element through its
 * iterator. The iterator, not collection.size, decides the final length, so a collection that
 * changes size mid-copy still gives exactly the elements iterated. The Tagged overrides each
 * answer one attribute query with a fixed ShapeRecyclerView styleable index.
 */
package app.compat

import android.os.Build.VERSION as Platform
import android.os.Trace
import com.hjq.shape.R
import app.delegate.SynchronizedProperty
import app.type.Converter
import app.shape.Tagged
import kotlin.reflect.KProperty

/**
 * Implements Tagged by returning ShapeRecyclerView styleable indices; the companion helpers do not
 * depend on any instance.
 */
class CompatUtils : Tagged {

    companion object {

        @JvmStatic
        fun beginTrace(sectionName: String) {
            // Trace only exists from API 18, so older devices skip the call; endTrace uses the
            // same check, keeping begin and end balanced on every level.
            if (Platform.SDK_INT >= 18) {
                Trace.beginSection(sectionName)
            }
        }

        @JvmStatic
        fun endTrace() {
            // Trace.endSection closes the most recent section begun on this thread, so each call
            // must match an earlier beginTrace there.
            if (Platform.SDK_INT >= 18) {
                Trace.endSection()
            }
        }

        /**
         * Drops the first argument SynchronizedProperty passes to its lambda and gives only the
         * KProperty to block, returning block's result.
         */
        @JvmStatic
        fun wrapBlock(block: (KProperty<*>) -> Any?): Converter<Any?, Any?> = SynchronizedProperty { _, property -> block(property) }

        /**
         * Returns a new Array<Any?> in iteration order, first sized from collection.size, then
         * grown or trimmed to match what the iterator actually yields.
         */
        @JvmStatic
        fun copyToArray(collection: Collection<*>): Array<Any?> {
            val sourceSize = collection.size
            return if (sourceSize == 0) {
                // Empty collections share the EMPTY instance instead of allocating.
                EMPTY
            } else {
                val iterator = collection.iterator()
                // A collection that reports a non-zero size but iterates nothing, for example one
                // cleared concurrently, also yields EMPTY.
                if (!iterator.hasNext()) {
                    EMPTY
                } else {
                    var result = arrayOfNulls<Any>(sourceSize)
                    var i = 0
                    while (true) {
                        // next is the number of elements stored once this write completes.
                        val next = i + 1
                        result[i] = iterator.next()
                        // Array full: finish if the iterator is done, otherwise more elements
                        // arrived than size promised and the array must grow.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) break
                            i = next
                            // grow by about half, capped just below Int.MAX_VALUE
                            var newSize = (next * 3 + 1) ushr 1
                            // Growth that fails to exceed next (overflow near the limit) falls
                            // back to the fixed cap.
                            if (newSize <= next) {
                                // Already at the cap with elements still pending, so no larger
                                // array can hold them.
                                if (next >= 2147483645) throw OutOfMemoryError()
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                            continue
                        }
                        // The collection yielded fewer elements than size claimed; trim to the
                        // count copied, e.g. size 5 with 3 elements gives copyOf(3).
                        if (!iterator.hasNext()) {
                            result = result.copyOf(next)
                            break
                        }
                        i = next
                    }
                    result
                }
            }
        }

        /**
         * Shared zero-length result, so every empty copy returns the same instance.
         */
        @JvmField
        val EMPTY = arrayOf<Any?>()

        /**
         * Follows the Collection.toArray(T[]) pattern. It fills the caller's array if it is large
         * enough, otherwise allocates one with the same component type. When the caller's array
         * has room left, it writes null right after the last element.
         */
        @JvmStatic
        fun copyToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val sourceSize = collection.size
            when (sourceSize) {
                0 -> {
                    // Nothing to copy: null the first slot as the end marker and return the
                    // caller's array.
                    if (array.size > 0) {
                        array[0] = null
                    }
                    return array
                }
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            @Suppress("UNCHECKED_CAST")
            var destination = if (sourceSize <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, sourceSize) as Array<Any?>
            var i = 0
            while (true) {
                // Post-increment leaves i equal to the count of elements copied so far.
                val currentIndex = i++
                destination[currentIndex] = iterator.next()
                if (i >= destination.size) {
                    if (!iterator.hasNext()) break
                    val oldSize = destination.size
                    // grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (oldSize * 3 + 1) ushr 1
                    if (newSize <= oldSize) {
                        if (oldSize >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    destination = destination.copyOf(newSize)
                    continue
                }
                if (!iterator.hasNext()) {
                    // Here i < destination.size, because the full case returned or grew above. The
                    // caller's own array gets a null terminator at i. An array allocated here is
                    // trimmed to exactly i elements instead.
                    if (destination === array) {
                        destination[i] = null
                        return destination
                    }
                    return destination.copyOf(i)
                }
            }
            return destination
        }
    }

    /**
     * Every getter below returns the ShapeRecyclerView_shape_* index named after it;
     * getShapeStyleable returns ShapeRecyclerView_shape.
     */
    override fun getEndColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_endColor

    override fun getGradientRadiusStyleable(): Int = R.styleable.ShapeRecyclerView_shape_gradientRadius

    override fun getThicknessStyleable(): Int = R.styleable.ShapeRecyclerView_shape_thickness

    override fun getUseLevelStyleable(): Int = R.styleable.ShapeRecyclerView_shape_useLevel

    override fun getStrokeFocusedColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokeFocusedColor

    override fun getStrokeWidthStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokeWidth

    override fun getStrokePressedColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokePressedColor

    override fun getStrokeDisabledColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokeDisabledColor

    override fun getShadowOffsetYStyleable(): Int = R.styleable.ShapeRecyclerView_shape_shadowOffsetY

    override fun getSolidSelectedColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_solidSelectedColor

    override fun getCenterXStyleable(): Int = R.styleable.ShapeRecyclerView_shape_centerX

    override fun getInnerRadiusRatioStyleable(): Int = R.styleable.ShapeRecyclerView_shape_innerRadiusRatio

    override fun getInnerRadiusStyleable(): Int = R.styleable.ShapeRecyclerView_shape_innerRadius

    override fun getGradientTypeStyleable(): Int = R.styleable.ShapeRecyclerView_shape_gradientType

    override fun getHeightStyleable(): Int = R.styleable.ShapeRecyclerView_shape_height

    override fun getBottomRightRadiusStyleable(): Int = R.styleable.ShapeRecyclerView_shape_bottomRightRadius

    override fun getTopRightRadiusStyleable(): Int = R.styleable.ShapeRecyclerView_shape_topRightRadius

    override fun getSolidPressedColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_solidPressedColor

    override fun getRadiusStyleable(): Int = R.styleable.ShapeRecyclerView_shape_radius

    override fun getDashGapStyleable(): Int = R.styleable.ShapeRecyclerView_shape_dashGap

    override fun getShadowColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_shadowColor

    override fun getStrokeSelectedColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokeSelectedColor

    override fun getSolidColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_solidColor

    override fun getBottomLeftRadiusStyleable(): Int = R.styleable.ShapeRecyclerView_shape_bottomLeftRadius

    override fun getStartColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_startColor

    override fun getThicknessRatioStyleable(): Int = R.styleable.ShapeRecyclerView_shape_thicknessRatio

    override fun getShadowSizeStyleable(): Int = R.styleable.ShapeRecyclerView_shape_shadowSize

    override fun getCenterYStyleable(): Int = R.styleable.ShapeRecyclerView_shape_centerY

    override fun getShapeStyleable(): Int = R.styleable.ShapeRecyclerView_shape

    override fun getCenterColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_centerColor

    override fun getSolidFocusedColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_solidFocusedColor

    override fun getStrokeStartColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokeStartColor

    override fun getWidthStyleable(): Int = R.styleable.ShapeRecyclerView_shape_width

    override fun getTopLeftRadiusStyleable(): Int = R.styleable.ShapeRecyclerView_shape_topLeftRadius

    override fun getStrokeEndColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokeEndColor

    override fun getLineGravityStyleable(): Int = R.styleable.ShapeRecyclerView_shape_lineGravity

    override fun getAngleStyleable(): Int = R.styleable.ShapeRecyclerView_shape_angle

    override fun getSolidDisabledColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_solidDisabledColor

    override fun getDashWidthStyleable(): Int = R.styleable.ShapeRecyclerView_shape_dashWidth

    override fun getStrokeColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokeColor

    override fun getStrokeCenterColorStyleable(): Int = R.styleable.ShapeRecyclerView_shape_strokeCenterColor

    override fun getShadowOffsetXStyleable(): Int = R.styleable.ShapeRecyclerView_shape_shadowOffsetX
}
