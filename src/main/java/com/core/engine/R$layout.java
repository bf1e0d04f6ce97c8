package com.core.engine;

/**
 * Layout ids, passed to LayoutInflater.inflate or setContentView.
 */
public final class R$layout {
    public static final int msv_layout_empty_view = 2131493318;
    public static final int msv_layout_error_view = 2131493319;
    public static final int msv_layout_loading_view = 2131493320;
    public static final int popup_privacy = 2131493389;
    public static final int popup_share = 2131493394;

    private R$layout() {
    }
}
