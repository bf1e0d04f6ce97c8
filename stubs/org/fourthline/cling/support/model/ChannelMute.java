// Stand-in for Cling's org.fourthline.cling.support.model.ChannelMute (DLNA/UPnP stack, not served).
package org.fourthline.cling.support.model;

public class ChannelMute {
    private final Boolean mute;

    public ChannelMute(Boolean mute) {
        this.mute = mute;
    }

    public Boolean getMute() {
        return mute;
    }
}
