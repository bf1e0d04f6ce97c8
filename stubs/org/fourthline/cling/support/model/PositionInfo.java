// Stand-in for Cling's org.fourthline.cling.support.model.PositionInfo (DLNA/UPnP stack, not
// served): a renderer's track position, from its "H:MM:SS" duration and elapsed time.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final String trackDuration;
    private final String relTime;

    public PositionInfo(String trackDuration, String relTime) {
        this.trackDuration = trackDuration;
        this.relTime = relTime;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getRelTime() {
        return relTime;
    }

    public long getTrackDurationSeconds() {
        return seconds(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return seconds(relTime);
    }

    private static long seconds(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        long total = 0;
        try {
            // Any count of colon parts is read and bad numbers give 0 here, where Cling's parser
            // throws unless given three numeric parts.
            for (String part : time.split(":")) {
                int dot = part.indexOf('.');
                total = total * 60 + Long.parseLong(dot < 0 ? part : part.substring(0, dot));
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return total;
    }
}
