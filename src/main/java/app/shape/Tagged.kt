/*
 * Declares a stateless interface of 42 abstract getters that each return an Int; it fixes no call
 * order and has no default bodies, so every implementing class must supply all 42 indices itself.
 */
package app.shape

/** Where a shape view's attributes stand in its styleable array: each getter gives one index. */
interface Tagged {
    fun getEndColorStyleable(): Int

    fun getGradientRadiusStyleable(): Int

    fun getThicknessStyleable(): Int

    fun getUseLevelStyleable(): Int

    /**
     * Each stroke color variant (focused, pressed, disabled, selected, start, center, end) has its
     * own getter; the interface defines no fallback from one variant to another.
     */
    fun getStrokeFocusedColorStyleable(): Int

    fun getStrokeWidthStyleable(): Int

    fun getStrokePressedColorStyleable(): Int

    fun getStrokeDisabledColorStyleable(): Int

    fun getShadowOffsetYStyleable(): Int

    /**
     * Likewise each solid color variant is its own getter, and nothing here links it to
     * getSolidColorStyleable.
     */
    fun getSolidSelectedColorStyleable(): Int

    fun getCenterXStyleable(): Int

    fun getInnerRadiusRatioStyleable(): Int

    fun getInnerRadiusStyleable(): Int

    fun getGradientTypeStyleable(): Int

    fun getHeightStyleable(): Int

    /**
     * The four corner radii and getRadiusStyleable are separate indices; the interface says
     * nothing of which one wins when several are set.
     */
    fun getBottomRightRadiusStyleable(): Int

    fun getTopRightRadiusStyleable(): Int

    fun getSolidPressedColorStyleable(): Int

    fun getRadiusStyleable(): Int

    fun getDashGapStyleable(): Int

    fun getShadowColorStyleable(): Int

    fun getStrokeSelectedColorStyleable(): Int

    fun getSolidColorStyleable(): Int

    fun getBottomLeftRadiusStyleable(): Int

    fun getStartColorStyleable(): Int

    fun getThicknessRatioStyleable(): Int

    fun getShadowSizeStyleable(): Int

    fun getCenterYStyleable(): Int

    fun getShapeStyleable(): Int

    fun getCenterColorStyleable(): Int

    fun getSolidFocusedColorStyleable(): Int

    fun getStrokeStartColorStyleable(): Int

    fun getWidthStyleable(): Int

    fun getTopLeftRadiusStyleable(): Int

    fun getStrokeEndColorStyleable(): Int

    fun getLineGravityStyleable(): Int

    fun getAngleStyleable(): Int

    fun getSolidDisabledColorStyleable(): Int

    fun getDashWidthStyleable(): Int

    fun getStrokeColorStyleable(): Int

    fun getStrokeCenterColorStyleable(): Int

    fun getShadowOffsetXStyleable(): Int
}
