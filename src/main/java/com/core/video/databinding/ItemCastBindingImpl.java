/*
 * Binds a device's friendly name into the item_cast text view. setVariable stores the device, sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under
 * the lock, then walks from the device to its inner device and its details. The name, or null if
 * any link is missing, goes to the shared string text adapter.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.video.upnp.entity.ClingDevice;
import com.hjq.shape.view.ShapeTextView;

import app.binding.BindingAdapters;

public class ItemCastBindingImpl extends ItemCastBinding {

    /**
     * Bit 1 marks the device as changed and bit 2 marks a full refresh. Starting at -1 sets every
     * bit until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (ShapeTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.deviceNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only bit 2, and executeBindings tests mask 3, so either bit
            // alone causes the text update.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only id this binding accepts; any other id returns false so the caller knows
        // nothing was stored.
        if (26 == variableId) {
            this.mDevice = (ClingDevice) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a change made during
            // binding sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.core.video.upnp.entity.ClingDevice device = mDevice;
        java.lang.String deviceDetailsFriendlyName = null;
        org.fourthline.cling.model.meta.DeviceDetails deviceDetails = null;
        org.fourthline.cling.model.meta.Device device1 = null;

        if ((dirtyFlags & 3) != 0) {


            // Each link is null-checked, so a missing device, inner device or details leaves the
            // name null, and the adapter receives null.
            if (device != null) {
                // read device.device
                device1 = device.getDevice();
            }


            if (device1 != null) {
                // read device.device.details
                deviceDetails = device1.getDetails();
            }


            if (deviceDetails != null) {
                // read device.device.details.friendlyName
                deviceDetailsFriendlyName = deviceDetails.getFriendlyName();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            BindingAdapters.setStringText(this.deviceNameView, deviceDetailsFriendlyName);
        }
    }
}
