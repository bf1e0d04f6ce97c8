package com.core.engine;

/**
 * View ids for findViewById. An id resolves only inside an inflated layout that declares it;
 * elsewhere the lookup returns null. The ids named visible and invisible are plain ids, not
 * View.VISIBLE or View.INVISIBLE.
 */
public final class R$id {
    public static final int empty_view = 2131296760;
    public static final int empty_view_tv = 2131296761;
    public static final int error_view = 2131296767;
    public static final int error_view_tv = 2131296768;
    public static final int invisible = 2131296883;
    public static final int iv_close = 2131296904;
    public static final int ll_circle = 2131297637;
    public static final int ll_qq = 2131297670;
    public static final int ll_qz = 2131297671;
    public static final int ll_wx = 2131297688;
    public static final int loading_view = 2131297691;
    public static final int tvPrivacy = 2131298654;
    public static final int tv_cancel = 2131298670;
    public static final int tv_ok = 2131298716;
    public static final int visible = 2131298799;

    private R$id() {
    }
}
