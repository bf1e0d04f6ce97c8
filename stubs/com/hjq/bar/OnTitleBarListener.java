// Stand-in for TitleBar (com.hjq.bar), not served here: clicks on a title bar's three parts. The
// left (back) click is the one a listener must answer, so a lambda given to TitleBar.b or
// setOnTitleBarListener handles it.
package com.hjq.bar;

public interface OnTitleBarListener {
    void onLeftClick(TitleBar titleBar);

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
