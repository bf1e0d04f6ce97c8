/*
 * Binds a NoticeDataItem to a message row: gbook_content goes to titleView, time to timeView, and
 * the user_read value decides the boolean handed to setGone for the avatar. setVariable stores the
 * item and sets dirty bit 1, invalidateAll sets bit 2, and both request a rebind. executeBindings
 * copies and clears those bits under the lock before reading the item. The item is never
 * registered as an observable, so onFieldChange always returns false and only setVariable or
 * invalidateAll leads to a rebind.
 */
package com.video.cotton.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lanrorex.novel.weight.QCircleImageView;
import com.video.cotton.bean.NoticeData;

import app.binding.BindingAdapters;

public class ItemMsgBindingImpl extends ItemMsgBinding {

    @NonNull
    public final QCircleImageView avatarView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Bit 1 means the item changed and bit 2 means a full refresh; -1 marks every bit so the first
     * pass binds.
     */
    public long pendingFlags = -1L;

    public ItemMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots are mapped: root at 0, title at 1, avatar at 2 and time at 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
    }

    // The views are mapped once and handed over to the constructor that binds them.
    private ItemMsgBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ShapeLinearLayout) bindings[0]);
        this.root.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.avatarView = (QCircleImageView) bindings[2];
        this.avatarView.setTag(null);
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
        boolean boundNoRead = false;
        String boundTime = null;
        String boundTitle = null;
        synchronized (this) {
            localFlags = pendingFlags;
            pendingFlags = 0L;

        }
        NoticeData.NoticeDataItem data = mItem;
        String dataNoRead = null;
        String dataTime = null;
        String dataTitle = null;
        // Mask 3 takes either bit; for example, setVariable leaves 1, and 1 & 3 = 1, so all three
        // views rebind.
        final long dataMask = localFlags & 3;
        if (dataMask != 0) {

            if (data != null) {
                // read item.gbook_content
                dataTitle = data.getGbook_content();
                // read item.time
                dataTime = data.getTime();
                // read item.user_read
                dataNoRead = data.getUser_read();
            }

            // TextUtils.equals accepts null, so a null item or a null user_read gives false; only
            // the exact string "no" gives true.
            boundNoRead = TextUtils.equals(dataNoRead, "no");
            boundTime = dataTime;
            boundTitle = dataTitle;
        }

        if ((dataMask) != 0) {
            BindingAdapters.setStringText(this.titleView, boundTitle);
            BindingAdapters.setGone(this.avatarView, boundNoRead);
            BindingAdapters.setStringText(this.timeView, boundTime);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright; the mask of 3 still lets a refresh bind every view.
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
        // No field is observed, so a change inside the item shows only after the item is set again
        // or the binding is invalidated.
        return false;
    }
}
