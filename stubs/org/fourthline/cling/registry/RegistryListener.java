// Stand-in for Cling's org.fourthline.cling.registry.RegistryListener (DLNA/UPnP stack, not served):
// told when a remote device enters or leaves the registry.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

public interface RegistryListener {
    void remoteDeviceAdded(Registry registry, RemoteDevice device);

    void remoteDeviceRemoved(Registry registry, RemoteDevice device);
}
