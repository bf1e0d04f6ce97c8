// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup's lifecycle callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    default void onCreated(BasePopupView popupView) {}

    default void onShow(BasePopupView popupView) {}

    default void onDismiss(BasePopupView popupView) {}

    default void onKeyBoardStateChanged(BasePopupView popupView, int height) {}
}
