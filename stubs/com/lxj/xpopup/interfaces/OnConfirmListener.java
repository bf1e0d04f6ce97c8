// Stand-in for XPopup (com.lxj.xpopup), not served here: the confirm button's callback.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
