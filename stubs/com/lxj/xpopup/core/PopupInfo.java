// Stand-in for XPopup (com.lxj.xpopup), not served here: the options one popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean hasBlurBg = false;
    public Boolean hasStatusBarShadow = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public Boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss = false;
    public PopupPosition popupPosition = null;
    public XPopupCallback xPopupCallback;
}
