// Stand-in for Cling's org.fourthline.cling.support.model.ChannelVolume (DLNA/UPnP stack, not served).
package org.fourthline.cling.support.model;

public class ChannelVolume {
    private final Integer volume;

    public ChannelVolume(Integer volume) {
        this.volume = volume;
    }

    public Integer getVolume() {
        return volume;
    }
}
