// Stand-in for Cling's org.fourthline.cling.support.lastchange.EventedValue (DLNA/UPnP stack, not served).
package org.fourthline.cling.support.lastchange;

public abstract class EventedValue<V> {
    protected final V value;

    protected EventedValue(V value) {
        this.value = value;
    }

    public V getValue() {
        return value;
    }
}
