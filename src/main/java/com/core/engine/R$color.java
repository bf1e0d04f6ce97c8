package com.core.engine;

/**
 * Color resource ids, not ARGB values. Resolve them with Context.getColor or
 * ContextCompat.getColor before drawing, or the id itself is painted as a color.
 */
public final class R$color {
    /**
     * Entries are ordered by name as text, not by shade. The transparent_* pairs therefore
     * alternate black and white, with consecutive ids.
     */
    public static final int black = 2131099691;
    public static final int color_73 = 2131099718;
    public static final int color_EEE = 2131099722;
    public static final int textColor = 2131100463;
    public static final int text_green = 2131100464;
    public static final int text_red = 2131100465;
    public static final int transparent = 2131100469;
    /**
     * Example: transparent_05_black is 2131100470 and transparent_05_white is 2131100471.
     * Neighbouring names differ by one id, so no alpha can be read from or mapped to an id.
     */
    public static final int transparent_05_black = 2131100470;
    public static final int transparent_05_white = 2131100471;
    public static final int transparent_10_black = 2131100472;
    public static final int transparent_10_white = 2131100473;
    public static final int transparent_15_black = 2131100474;
    public static final int transparent_15_white = 2131100475;
    public static final int transparent_20_black = 2131100476;
    public static final int transparent_20_white = 2131100477;
    public static final int transparent_25_black = 2131100478;
    public static final int transparent_25_white = 2131100479;
    public static final int transparent_30_black = 2131100480;
    public static final int transparent_30_white = 2131100481;
    public static final int transparent_35_black = 2131100482;
    public static final int transparent_35_white = 2131100483;
    public static final int transparent_40_black = 2131100484;
    public static final int transparent_40_white = 2131100485;
    public static final int transparent_45_black = 2131100486;
    public static final int transparent_45_white = 2131100487;
    public static final int transparent_50_black = 2131100488;
    public static final int transparent_50_white = 2131100489;
    public static final int transparent_55_black = 2131100490;
    public static final int transparent_55_white = 2131100491;
    public static final int transparent_60_black = 2131100492;
    public static final int transparent_60_white = 2131100493;
    public static final int transparent_65_black = 2131100494;
    public static final int transparent_65_white = 2131100495;
    public static final int transparent_70_black = 2131100496;
    public static final int transparent_70_white = 2131100497;
    public static final int transparent_75_black = 2131100498;
    public static final int transparent_75_white = 2131100499;
    public static final int transparent_80_black = 2131100500;
    public static final int transparent_80_white = 2131100501;
    public static final int transparent_85_black = 2131100502;
    public static final int transparent_85_white = 2131100503;
    public static final int transparent_90_black = 2131100504;
    public static final int transparent_90_white = 2131100505;
    public static final int transparent_95_black = 2131100506;
    public static final int transparent_95_white = 2131100507;
    public static final int white = 2131100660;

    /**
     * Private so the holder is never instantiated.
     */
    private R$color() {
    }
}
