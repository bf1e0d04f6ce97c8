/*
 * Binds a Gues item to a row with a cover image and a title. setVariable stores the item and sets
 * dirty bit 1, and invalidateAll sets bit 2; both request a rebind. executeBindings copies and
 * clears the bits under the lock, reads title and pic, and hands them to setStringText and
 * loadImage. The item is never registered for changes, so onFieldChange always returns false.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.Gues;

import app.binding.BindingAdapters;

public class ItemRecommendBindingImpl extends ItemRecommendBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView coverView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Bit 1 means the item changed and bit 2 means a full refresh; -1 marks every bit so the first
     * pass binds.
     */
    public long pendingFlags = -1L;

    public ItemRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: root 0, cover 1, title 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    // The views are mapped once and handed over to the constructor that binds them.
    private ItemRecommendBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.coverView = (AppCompatImageView) bindings[1];
        this.coverView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Binds the variables using a new data source.
     */
    @Override
    public final void executeBindings() {
        long localFlags;
        String boundTitle = null;
        String boundImage = null;
        synchronized (this) {
            localFlags = pendingFlags;
            pendingFlags = 0L;

        }
        Gues data = mItem;
        String dataTitle;
        dataTitle = null;
        String dataImage = null;
        // Mask 3 takes either bit; after setVariable, 1 & 3 = 1, so both views rebind.
        final long dataMask = localFlags & 3;
        if (dataMask != 0) {

            // A null item leaves title and pic null, and both are still passed to the adapters.
            if (data != null) {
                // read item.title
                dataTitle = data.getTitle();
                // read item.pic
                dataImage = data.getPic();
            }

            boundTitle = dataTitle;
            boundImage = dataImage;
        }

        if ((dataMask) != 0) {
            BindingAdapters.setStringText(this.titleView, boundTitle);
            BindingAdapters.loadImage(this.coverView, boundImage, null, 6);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright; bit 2 alone passes the mask of 3.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the id of the bound item variable
        if (26 == variableId) {
            // The cast throws ClassCastException if id 26 is given any other type.
            this.mItem = (Gues) variable;
            synchronized (this) {
                pendingFlags |= 1L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes inside the item appear only after it is set again.
        return false;
    }
}
