// Stand-in for Cling's EventedValueChannelMute (DLNA/UPnP stack, not served).
package org.fourthline.cling.support.renderingcontrol.lastchange;

import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.ChannelMute;

public class EventedValueChannelMute extends EventedValue<ChannelMute> {
    public EventedValueChannelMute(ChannelMute value) {
        super(value);
    }
}
