package com.core.engine;

/**
 * String resource ids. Resolve them with getString or TextView.setText(int); concatenating the int
 * into text shows the number instead of the string.
 */
public final class R$string {
    public static final int privacy_cancel = 2131886600;
    public static final int privacy_content = 2131886601;
    public static final int privacy_green = 2131886602;
    public static final int privacy_tip = 2131886603;
    public static final int qq = 2131886605;
    public static final int qzone = 2131886609;
    public static final int share_title = 2131886656;
    public static final int stf_retry = 2131886685;
    public static final int tip_empty_message = 2131886712;
    public static final int tip_error_message = 2131886713;
    public static final int tip_loading = 2131886714;
    public static final int tip_loading_message = 2131886715;
    public static final int tip_no_network = 2131886716;
    public static final int tip_retry = 2131886717;
    public static final int wechat = 2131887087;
    public static final int wxcircle = 2131887090;

    private R$string() {
    }
}
