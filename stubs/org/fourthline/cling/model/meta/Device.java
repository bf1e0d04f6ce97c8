// Stand-in for Cling's org.fourthline.cling.model.meta.Device (DLNA/UPnP stack, not served).
package org.fourthline.cling.model.meta;

/**
 * Unlike Cling's Device, this stub keeps no type, version, icons or services.
 */
public abstract class Device<DI, D extends Device, S> {
    private final DI identity;
    private final DeviceDetails details;

    protected Device(DI identity, DeviceDetails details) {
        this.identity = identity;
        this.details = details;
    }

    public DI getIdentity() {
        return identity;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
