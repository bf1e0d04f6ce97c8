/*
 * Binds a NoticeDataItem to a left-aligned message row: gbook_content goes to contentView,
 * gbook_name to nameView and time to timeView. The static id map lets mapBindings find the avatar
 * at slot 4, though no value is bound to it. setVariable and invalidateAll set dirty bits 1 and 2
 * and request a rebind. executeBindings copies and clears the bits under the lock and writes the
 * three strings. The item is not observed, so onFieldChange always returns false.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.NoticeData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ItemMsgLeftBindingImpl extends ItemMsgLeftBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivAvatar, 4);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeView;
    public long pendingFlags = -1L;

    public ItemMsgLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: root 0, name 1, content 2, time 3, and the avatar at 4 through viewIdMap.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // The views are mapped once and handed over to the constructor that binds them.
    private ItemMsgLeftBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order must follow the base constructor: root, nameView, then contentView.
        super(bindingComponent, view, (ShapeRelativeLayout) bindings[0],
            (AppCompatTextView) bindings[1], (ShapeTextView) bindings[2]);
        AppCompatImageView avatarView = (AppCompatImageView) bindings[4];
        this.root.setTag(null);
        this.nameView.setTag(null);
        this.contentView.setTag(null);
        this.timeView = (AppCompatTextView) bindings[3];
        this.timeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Binds the variables using a new data source.
     */
    @Override
    public final void executeBindings() {
        long localFlags;
        String boundName = null;
        String boundTime = null;
        String boundText = null;
        synchronized (this) {
            localFlags = pendingFlags;
            pendingFlags = 0L;

        }
        NoticeData.NoticeDataItem data = mItem;
        String dataText = null;
        String dataTime = null;
        String dataName = null;
        // Mask 3 covers both dirty bits; a setVariable call leaves 1, and 1 & 3 = 1, so all three
        // texts rebind.
        final long dataMask = localFlags & 3;
        if (dataMask != 0) {

            if (data != null) {
                // read item.gbook_content
                dataText = data.getGbook_content();
                // read item.time
                dataTime = data.getTime();
                // read item.gbook_name
                dataName = data.getGbook_name();
            }

            // With a null item all three values stay null and are still passed to setStringText.
            boundText = dataText;
            boundTime = dataTime;
            boundName = dataName;
        }

        if ((dataMask) != 0) {
            BindingAdapters.setStringText(this.contentView, boundText);
            BindingAdapters.setStringText(this.nameView, boundName);
            BindingAdapters.setStringText(this.timeView, boundTime);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright; since bit 2 lies in the mask of 3, a refresh still binds every
            // view.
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
            this.mItem = (NoticeData.NoticeDataItem) variable;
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
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }
}
