// Stand-in for TitleBar (com.hjq.bar), not served here: a bar with a left item (a back arrow
// unless leftIcon says otherwise), a centred title and a right item, each click reported to its
// OnTitleBarListener. Its attributes (res/values/attrs_titlebar.xml) come through the R that aapt
// writes for com.hjq.shape, which holds every resource of the app. b, setTitleBarListener and
// setListener are the callers' other names for setOnTitleBarListener; c and d for setRightTitle
// and setTitle.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.hjq.shape.R;

public class TitleBar extends FrameLayout {
    private final TextView leftView, titleView, rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));
        leftView = part(Gravity.START | Gravity.CENTER_VERTICAL, pad);
        titleView = part(Gravity.CENTER, pad);
        rightView = part(Gravity.END | Gravity.CENTER_VERTICAL, pad);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(17);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getText(R.styleable.TitleBar_title));
        leftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        rightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        if (a.hasValue(R.styleable.TitleBar_leftIcon)) setLeftIcon(a.getDrawable(R.styleable.TitleBar_leftIcon));
        else setLeftIcon(context.getDrawable(R.drawable.abc_ic_ab_back_material));
        Drawable right = a.getDrawable(R.styleable.TitleBar_rightIcon);
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, right, null);
        titleView.setTextColor(a.getColor(R.styleable.TitleBar_titleColor, 0xFF222222));
        leftView.setTextColor(a.getColor(R.styleable.TitleBar_leftTitleColor, 0xFF666666));
        rightView.setTextColor(a.getColor(R.styleable.TitleBar_rightTitleColor, 0xFF666666));
        if (a.hasValue(R.styleable.TitleBar_titleSize)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBar_titleSize, 0));
        }
        a.recycle();
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(this);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView part(int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setTextSize(15);
        view.setPadding(pad, 0, pad, 0);
        view.setCompoundDrawablePadding(dp(4));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar b(OnTitleBarListener listener) {
        return setOnTitleBarListener(listener);
    }

    public TitleBar setTitleBarListener(OnTitleBarListener listener) {
        return setOnTitleBarListener(listener);
    }

    public TitleBar setListener(OnTitleBarListener listener) {
        return setOnTitleBarListener(listener);
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar d(CharSequence title) {
        return setTitle(title);
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public TitleBar c(CharSequence title) {
        return setRightTitle(title);
    }

    public TitleBar setLeftIcon(Drawable icon) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        return this;
    }

    public TextView getRightView() {
        return rightView;
    }
}
