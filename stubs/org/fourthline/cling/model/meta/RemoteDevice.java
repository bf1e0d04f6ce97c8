// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteDevice (DLNA/UPnP stack, not served):
// a renderer on the network, identified by its UDN.
package org.fourthline.cling.model.meta;

public class RemoteDevice extends Device<String, RemoteDevice, Object> {
    public RemoteDevice(String udn, DeviceDetails details) {
        super(udn, details);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RemoteDevice && getIdentity().equals(((RemoteDevice) o).getIdentity());
    }

    @Override
    public int hashCode() {
        return getIdentity().hashCode();
    }
}
