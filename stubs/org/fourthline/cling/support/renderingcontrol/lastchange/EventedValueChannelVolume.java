// Stand-in for Cling's EventedValueChannelVolume (DLNA/UPnP stack, not served).
package org.fourthline.cling.support.renderingcontrol.lastchange;

import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.ChannelVolume;

public class EventedValueChannelVolume extends EventedValue<ChannelVolume> {
    public EventedValueChannelVolume(ChannelVolume value) {
        super(value);
    }
}
