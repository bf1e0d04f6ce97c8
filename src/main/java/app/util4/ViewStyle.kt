/*
 * Extension helpers that style views with tinted drawables, throttled clicks and rounded-stroke
 * state backgrounds. Most take color resource ids and resolve them with ContextCompat, but
 * setCheckBoxColors and setRadioButtonColors take already-resolved color ints. setPressColor pairs
 * a pressed-state background with PressColorTouchListener, so both the stroke and the icon tint
 * follow the press.
 */
package app.util4

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.util2.ShapeUtils
import kotlin.jvm.internal.Ref

/**
 * 通用方法：创建并返回一个带颜色染色的 Drawable
 */
fun createTintedDrawable(context: Context, drawableRes: Int, tintRes: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    drawable?.let {
        // mutate() gives the wrapped drawable its own state, so tinting it does not change other
        // drawables loaded from the same resource.
        val wrapped = DrawableCompat.wrap(it).mutate()
        val colorStateList = ContextCompat.getColorStateList(context, tintRes)
        DrawableCompat.setTintList(wrapped, colorStateList)
        return wrapped
    }
    return null
}

fun View.setThrottleClickListener(clickListener: View.OnClickListener) {
    // Each call makes a fresh LongRef starting at 0, so the first click always passes and views
    // never share one throttle window.
    val lastClickTime = Ref.LongRef()
    setOnClickListener(ThrottleClickListener(lastClickTime, clickListener))
}

fun View.setBackgroundColorRes(colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}


// 封装的方法，用于设置 checkbox 的颜色
fun CheckBox.setCheckBoxColors(checkedColor: Int, uncheckedColor: Int) {
    // The text color is chosen once from the current checked state and does not follow later
    // toggles unless this is called again.
    if (isChecked) {
        setTextColor(checkedColor)
    } else {
        setTextColor(uncheckedColor)
    }
    val stateListDrawable = StateListDrawable()
    val checkedDrawable = GradientDrawable().apply {
        setStroke(ShapeUtils.dpToPx(context, 1f).toInt(), checkedColor) // 边框宽度和颜色
        // 0 is GradientDrawable.RECTANGLE; with the 30dp corner radius the stroke draws a pill
        // outline.
        shape = 0
        cornerRadius = ShapeUtils.dpToPx(context, 30f) // 圆角大小
    }
    // Only the checked state has a drawable, so in any other state the StateListDrawable shows
    // nothing.
    stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
    background = stateListDrawable
}
/**
 * Same steps as setCheckBoxColors, applied to a RadioButton.
 */
fun RadioButton.setRadioButtonColors(checkedColor: Int, uncheckedColor: Int) {
    if (isChecked) {
        setTextColor(checkedColor)
    } else {
        setTextColor(uncheckedColor)
    }
    val stateListDrawable = StateListDrawable()
    val checkedDrawable = GradientDrawable().apply {
        setStroke(ShapeUtils.dpToPx(context, 1f).toInt(), checkedColor) // 边框宽度和颜色
        shape = 0
        cornerRadius = ShapeUtils.dpToPx(context, 30f) // 圆角大小
    }
    stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
    background = stateListDrawable
}


/**
 * 设置 ImageView 的着色背景
 */
fun ImageView.setImageViewBackground(drawableRes: Int, tintRes: Int) {
    val drawable = createTintedDrawable(context, drawableRes, tintRes)
    // When no drawable is returned, the current background stays as it is.
    drawable?.let {
        background = it
    }
}

/**
 * 设置 TextView 的 DrawableTop
 */
fun TextView.setTextViewDrawable(drawableRes: Int, tintRes: Int) {
    val drawable = createTintedDrawable(context, drawableRes, tintRes)
    drawable?.let {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) // 设置 drawable 的边界
        setCompoundDrawables(null, it, null, null) // 设置 drawableTop
        // getColor takes the tint list's default color, so the text matches the unstated icon
        // tint.
        setTextColor(ContextCompat.getColor(context, tintRes)) // 设置文字颜色
    }
}

/**
 * 设置 enabled 状态下和禁用状态下的 TextView 字体颜色
 */
fun TextView.setTextColorByState(enabledColor: Int, disabledColor: Int) {
    // Reads isEnabled once; later enable changes need another call.
    if (isEnabled) {
        setTextColor(ContextCompat.getColor(context, enabledColor))
    } else {
        setTextColor(ContextCompat.getColor(context, disabledColor))
    }
}

@SuppressLint("ClickableViewAccessibility")
fun ImageView.setPressColor(normalColor:Int, pressedColor: Int) {
    // The icon starts with the normal tint, before any touch.
    setColorFilter(ContextCompat.getColor(context, normalColor))
    val stateListDrawable = StateListDrawable()
    val normalDrawable = GradientDrawable().apply {
        setStroke(ShapeUtils.dpToPx(context, 1f).toInt(), ContextCompat.getColor(context, normalColor)) // 边框宽度和颜色
        shape = 0
        cornerRadius = ShapeUtils.dpToPx(context, 30f) // 圆角大小
    }
    // The negated attribute matches any state that is not pressed.
    stateListDrawable.addState(intArrayOf(-android.R.attr.state_pressed), normalDrawable)
    val pressedDrawable = GradientDrawable().apply {
        setStroke(ShapeUtils.dpToPx(context, 1f).toInt(), ContextCompat.getColor(context, pressedColor)) // 边框宽度和颜色
        shape = 0
        cornerRadius = ShapeUtils.dpToPx(context, 30f) // 圆角大小
    }
    stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
    background = stateListDrawable
    // The background follows the view's pressed state, while the touch listener switches the icon
    // tint.
    setOnTouchListener(PressColorTouchListener(this, pressedColor, normalColor))
}

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}
