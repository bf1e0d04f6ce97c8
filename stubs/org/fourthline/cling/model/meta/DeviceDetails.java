// Stand-in for Cling's org.fourthline.cling.model.meta.DeviceDetails (DLNA/UPnP stack, not served):
// the device's name and the base URL its description and services are reached from (null if none).
package org.fourthline.cling.model.meta;

import java.net.URL;

public class DeviceDetails {
    private final URL baseURL;
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this(null, friendlyName);
    }

    public DeviceDetails(URL baseURL, String friendlyName) {
        this.baseURL = baseURL;
        this.friendlyName = friendlyName;
    }

    public URL getBaseURL() {
        return baseURL;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
