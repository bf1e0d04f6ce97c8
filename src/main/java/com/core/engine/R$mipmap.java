package com.core.engine;

/**
 * Mipmap ids. The names qq, qzone, wechat and wxcircle also appear in R$string with different
 * values, for example 2131689617 here against 2131886605 there. The holder class decides which
 * lookup applies.
 */
public final class R$mipmap {
    public static final int dialog_close = 2131689505;
    public static final int ic_pb_loading = 2131689546;
    public static final int img_cover = 2131689566;
    public static final int img_cover2 = 2131689567;
    public static final int qq = 2131689617;
    public static final int qzone = 2131689618;
    public static final int wechat = 2131689652;
    public static final int wxcircle = 2131689653;

    private R$mipmap() {
    }
}
