/*
 * Converts duration text in the form "H:MM:SS" (an optional fraction after the seconds is allowed)
 * to whole milliseconds and back, with small null-check helpers.
 */
package com.core.video.upnp.util;

import java.util.Formatter;
import java.util.Locale;

public class Utils {
    public static int getIntTime(String durationStr) {
        if(isNull(durationStr)) return 0;
        String[] split = durationStr.split(":");
        if(split.length < 3) {
            return 0;
        }
        int duration;
        duration = Integer.valueOf(split[0]) * 3600;
        duration += Integer.valueOf(split[1]) * 60;
        // Any fraction after the seconds is cut off before parsing, so "01:02:03.500" gives 3600 +
        // 120 + 3 = 3723 s, which is 3723000 ms. Null or fewer than three fields gives 0.
        duration += Integer.valueOf(split[2].split("\\.", 2)[0]);
        duration *= 1000;
        return duration;
    }

    public static String getStringTime(int duration) {
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        // Hours never wrap. For example, 3723999 ms becomes 3723 s, which formats as "01:02:03".
        int second = duration / 1000;
        int sec = second % 60;
        int min = (second / 60) % 60;
        int hour = second / 3600;
        sb.setLength(0);
        return formatter.format("%02d:%02d:%02d", hour, min, sec).toString();
    }

    public static boolean isNotNull(Object obj){
        return !isNull(obj);
    }

    public static boolean isNull(Object obj){
        return obj == null;
    }
}
