// Stand-in for Cling's org.fourthline.cling.support.avtransport.lastchange.AVTransportVariable
// (DLNA/UPnP stack, not served): the evented AVTransport values the app reads.
package org.fourthline.cling.support.avtransport.lastchange;

import org.fourthline.cling.support.lastchange.EventedValue;

public class AVTransportVariable {
    public static class TransportState extends EventedValue<org.fourthline.cling.support.model.TransportState> {
        public TransportState(org.fourthline.cling.support.model.TransportState value) {
            super(value);
        }
    }
}
