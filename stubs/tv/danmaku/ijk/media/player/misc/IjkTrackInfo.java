// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.IjkTrackInfo (not served).
package tv.danmaku.ijk.media.player.misc;

/**
 * Holds only the track type it is given; ijkplayer's derives it from stream metadata.
 */
public class IjkTrackInfo {
    public static final int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    public static final int MEDIA_TRACK_TYPE_VIDEO = 1;
    public static final int MEDIA_TRACK_TYPE_AUDIO = 2;

    private final int trackType;

    public IjkTrackInfo(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }
}
