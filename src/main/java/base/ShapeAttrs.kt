/*
 * Declares a stateless interface of 42 abstract getters returning Int, with no default bodies or
 * required call order, so an implementer must supply every index.
 */
package base

/** Where a shape view's attributes stand: each getter gives the index of one attribute in a styleable array. */
interface ShapeAttrs {
    fun getAngle(): Int

    fun getBottomLeftRadius(): Int

    fun getBottomRightRadius(): Int

    /**
     * The gradient colors (start, center, end) and the stroke's own start, center and end colors
     * are separate getters, so one index never stands for both.
     */
    fun getCenterColor(): Int

    fun getCenterX(): Int

    fun getCenterY(): Int

    fun getDashGap(): Int

    fun getDashWidth(): Int

    fun getEndColor(): Int

    fun getGradientRadius(): Int

    fun getGradientType(): Int

    fun getHeight(): Int

    fun getInnerRadius(): Int

    fun getInnerRadiusRatio(): Int

    fun getLineGravity(): Int

    fun getRadius(): Int

    fun getShadowColor(): Int

    fun getShadowOffsetX(): Int

    fun getShadowOffsetY(): Int

    fun getShadowSize(): Int

    fun getShape(): Int

    /**
     * Solid and stroke colors each have separate getters for the disabled, focused, pressed and
     * selected variants; nothing here ties a variant to its base color.
     */
    fun getSolidColor(): Int

    fun getSolidDisabledColor(): Int

    fun getSolidFocusedColor(): Int

    fun getSolidPressedColor(): Int

    fun getSolidSelectedColor(): Int

    fun getStartColor(): Int

    fun getStrokeCenterColor(): Int

    fun getStrokeColor(): Int

    fun getStrokeDisabledColor(): Int

    fun getStrokeEndColor(): Int

    fun getStrokeFocusedColor(): Int

    fun getStrokePressedColor(): Int

    fun getStrokeSelectedColor(): Int

    fun getStrokeStartColor(): Int

    fun getStrokeWidth(): Int

    fun getThickness(): Int

    fun getThicknessRatio(): Int

    fun getTopLeftRadius(): Int

    fun getTopRightRadius(): Int

    fun getUseLevel(): Int

    fun getWidth(): Int
}
