// Stand-in for Cling's org.fourthline.cling.registry.Registry (DLNA/UPnP stack, not served): the
// known devices; nothing is discovered, a device is there only once it is added.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<RemoteDevice> remoteDevices = new CopyOnWriteArrayList<>();

    public void addDevice(RemoteDevice device) {
        if (!remoteDevices.contains(device)) {
            remoteDevices.add(device);
        }
    }

    public boolean removeDevice(RemoteDevice device) {
        return remoteDevices.remove(device);
    }

    public void removeAllRemoteDevices() {
        remoteDevices.clear();
    }

    public Collection<RemoteDevice> getRemoteDevices() {
        return new ArrayList<>(remoteDevices);
    }

    public Collection<Device> getDevices() {
        return new ArrayList<Device>(remoteDevices);
    }
}
