// Stand-in for Cling's org.fourthline.cling.UpnpServiceImpl (DLNA/UPnP stack, not served): it does
// not go on the network, so its registry holds only the devices that are given to it.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class UpnpServiceImpl implements UpnpService {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint();

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    @Override
    public void shutdown() {
        registry.removeAllRemoteDevices();
    }
}
