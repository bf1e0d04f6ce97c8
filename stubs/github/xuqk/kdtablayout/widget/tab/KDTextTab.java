// Stand-in for KDTabLayout (github.xuqk.kdtablayout), not served here: what the two text tabs
// share: the text, its normal and selected size, colour and weight, and the measuring.
package github.xuqk.kdtablayout.widget.tab;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import github.xuqk.kdtablayout.widget.KDTab;

public abstract class KDTextTab extends KDTab {
    protected final String text;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float normalTextSize = 14f, selectedTextSize = 14f;
    protected int normalTextColor = 0xFF666666, selectedTextColor = 0xFF222222;
    protected boolean selectedBold, resizeWithFontSize;

    public KDTextTab(Context context, String text) {
        super(context);
        this.text = text == null ? "" : text;
        setHorizontalPadding(10f);
    }

    protected float px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /** Sets the paint for the current progress: size in between, bold once mostly selected. */
    protected void preparePaint() {
        paint.setTextSize(px(normalTextSize + (selectedTextSize - normalTextSize) * progress));
        paint.setTypeface(selectedBold && progress > 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        preparePaint();
        if (!resizeWithFontSize) paint.setTextSize(px(Math.max(normalTextSize, selectedTextSize)));
        paint.setTypeface(selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(paint.measureText(text)) + 2 * horizontalPadding;
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** The baseline that centres the text vertically. */
    protected float baseline() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
    }

    public float getNormalTextSize() {
        return normalTextSize;
    }

    public void setNormalTextSize(float sp) {
        normalTextSize = sp;
        requestLayout();
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(float sp) {
        selectedTextSize = sp;
        requestLayout();
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public boolean isSelectedBold() {
        return selectedBold;
    }

    public void setSelectedBold(boolean bold) {
        selectedBold = bold;
        requestLayout();
    }

    public void setResizeWithFontSize(boolean resize) {
        resizeWithFontSize = resize;
        requestLayout();
    }
}
