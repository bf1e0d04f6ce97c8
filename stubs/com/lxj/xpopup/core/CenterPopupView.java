// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup whose content sits in the centre.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
