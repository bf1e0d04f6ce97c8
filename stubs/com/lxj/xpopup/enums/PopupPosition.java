// Stand-in for XPopup (com.lxj.xpopup), not served here: where a drawer popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition { Left, Right, Center, Top, Bottom }
