// Stand-in for Cling's org.fourthline.cling.model.gena.GENASubscription (DLNA/UPnP stack, not served).
package org.fourthline.cling.model.gena;

public abstract class GENASubscription<S> {
    protected String subscriptionId;

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
