// Stand-in for XPopup (com.lxj.xpopup), not served here: a centred title/content dialog with
// cancel and confirm buttons, built in code. The short-named fields are the ones the callers set:
// g title, h content, i hint, j cancel text, k confirm text, a cancel listener, b confirm
// listener, o hide the cancel button.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public CharSequence g;
    public CharSequence h;
    public CharSequence i;
    public CharSequence j;
    public CharSequence k;
    public OnCancelListener a;
    public OnConfirmListener b;
    public boolean o;
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        g = title;
        h = content;
        i = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        j = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        k = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirm, OnCancelListener cancel) {
        b = confirm;
        a = cancel;
        return this;
    }

    public boolean isHideCancel() {
        return o;
    }

    public void setHideCancel(boolean hide) {
        o = hide;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * The dialog is built in code with fixed padding, colours and a minimum width of three
     * quarters of the screen, so getImplLayoutId() stays 0. XPopup's ConfirmPopupView inflates its
     * own layout resource instead.
     */
    @Override
    protected View onCreateImplView(ViewGroup parent) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(20), dp(20), dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        box.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 3 / 4);
        tv_title = text(18, Color.BLACK);
        tv_content = text(15, Color.DKGRAY);
        tv_content.setPadding(0, dp(12), 0, dp(12));
        box.addView(tv_title);
        box.addView(tv_content);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        tv_cancel = text(15, Color.GRAY);
        tv_confirm = text(15, 0xFF2196F3);
        tv_cancel.setPadding(dp(16), dp(8), dp(16), dp(8));
        tv_confirm.setPadding(dp(16), dp(8), dp(16), dp(8));
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        box.addView(buttons);
        tv_cancel.setOnClickListener(v -> {
            if (a != null) a.onCancel();
            dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            if (b != null) b.onConfirm();
            dismiss();
        });
        return box;
    }

    private TextView text(float sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title.setText(g);
        tv_title.setVisibility(TextUtils.isEmpty(g) ? GONE : VISIBLE);
        tv_content.setText(h);
        tv_content.setVisibility(TextUtils.isEmpty(h) ? GONE : VISIBLE);
        tv_cancel.setText(TextUtils.isEmpty(j) ? "取消" : j);
        tv_confirm.setText(TextUtils.isEmpty(k) ? "确定" : k);
        tv_cancel.setVisibility(o ? GONE : VISIBLE);
    }
}
