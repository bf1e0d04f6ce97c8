// Stand-in for Cling's org.fourthline.cling.registry.Registry (DLNA/UPnP stack, not served): the
// known devices; nothing is discovered, a device is there only once it is added. Listeners are told
// of every device added or removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<RemoteDevice> remoteDevices = new CopyOnWriteArrayList<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public Collection<RegistryListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public void addDevice(RemoteDevice device) {
        if (!remoteDevices.contains(device)) {
            remoteDevices.add(device);
            for (RegistryListener listener : listeners) {
                // Listeners run here on the calling thread, before addDevice returns, where Cling
                // hands each notification to its registry listener executor.
                listener.remoteDeviceAdded(this, device);
            }
        }
    }

    public boolean removeDevice(RemoteDevice device) {
        boolean removed = remoteDevices.remove(device);
        if (removed) {
            for (RegistryListener listener : listeners) {
                listener.remoteDeviceRemoved(this, device);
            }
        }
        return removed;
    }

    public void removeAllRemoteDevices() {
        for (RemoteDevice device : remoteDevices) {
            removeDevice(device);
        }
    }

    public Collection<RemoteDevice> getRemoteDevices() {
        return new ArrayList<>(remoteDevices);
    }

    public Collection<Device> getDevices() {
        return new ArrayList<Device>(remoteDevices);
    }
}
