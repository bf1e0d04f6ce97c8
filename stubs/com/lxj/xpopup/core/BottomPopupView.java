// Stand-in for XPopup (com.lxj.xpopup), not served here: a full-width popup at the bottom that
// moves up above the soft keyboard.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void onKeyboardHeightChange(int height) {
        View content = getPopupContentView();
        if (content != null) content.setTranslationY(-height);
    }
}
