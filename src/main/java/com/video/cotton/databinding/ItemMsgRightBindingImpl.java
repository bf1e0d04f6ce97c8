/*
 * Binds a NoticeDataItem to a right-aligned message row. The constructor hands slot 1 to the base
 * as timeView and keeps slot 3 in timeView2. executeBindings writes the item's time into
 * timeView2, gbook_name into timeView and gbook_content into contentView. Dirty bits work as in
 * the other rows: setVariable sets 1, invalidateAll sets 2, and the bind pass copies and clears
 * them under the lock. The item is not observed, so changes inside it show only after it is set
 * again.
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

public class ItemMsgRightBindingImpl extends ItemMsgRightBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivAvatar, 4);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeView2;
    public long pendingFlags = -1L;

    public ItemMsgRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slots: root 0, base timeView 1, content 2, timeView2 3, and the avatar at 4 through
        // viewIdMap.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // The views are mapped once and handed over to the constructor that binds them.
    private ItemMsgRightBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order must follow the base constructor: root, avatar from slot 4, timeView from slot
        // 1, contentView from slot 2.
        super(bindingComponent, view, (ShapeRelativeLayout) bindings[0], (AppCompatImageView) bindings[4],
            (AppCompatTextView) bindings[1], (ShapeTextView) bindings[2]);
        this.root.setTag(null);
        this.timeView2 = (AppCompatTextView) bindings[3];
        this.timeView2.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Binds the variables using a new data source.
     */
    @Override
    public final void executeBindings() {
        long localFlags;
        String boundText = null;
        String boundTime = null;
        String boundTimeBis = null;
        synchronized (this) {
            localFlags = pendingFlags;
            pendingFlags = 0L;

        }
        NoticeData.NoticeDataItem data = mItem;
        String dataText = null;
        String dataTime = null;
        String dataTimeBis = null;
        // Mask 3 takes either dirty bit; after invalidateAll, 2 & 3 = 2, so all three texts bind.
        final long dataMask = localFlags & 3;
        if (dataMask != 0) {

            // A null item leaves all three values null, and they are still written below.
            if (data != null) {
                // read item.gbook_content
                dataText = data.getGbook_content();
                // read item.time
                dataTime = data.getTime();
                // read item.gbook_name
                dataTimeBis = data.getGbook_name();
            }

            boundText = dataText;
            boundTime = dataTime;
            boundTimeBis = dataTimeBis;
        }

        if ((dataMask) != 0) {
            // The values go by their local names: time to timeView2, gbook_name to the base
            // timeView.
            BindingAdapters.setStringText(this.timeView2, boundTime);
            BindingAdapters.setStringText(this.timeView, boundTimeBis);
            BindingAdapters.setStringText(this.contentView, boundText);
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
        // No field is observed, so this never marks the binding dirty.
        return false;
    }
}
