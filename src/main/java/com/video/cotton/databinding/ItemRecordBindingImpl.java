/*
 * Binds one DBVideoData to a list row: the first text view's visibility and selection follow
 * showCheck and checked, and the item also fills a cover image, a title, a series label and a
 * colored type label. setVariable and the item's property callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes those bits and reads only the item properties their
 * masks cover, and updates only the matching views. Every read and write of mDirtyFlags holds the
 * instance lock, so a bind pass and a change callback never interleave on the flags.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.weight.NumberProgressBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBVideoData;
import com.cotton.app.R;

import app.binding.BindingAdapters;

public class ItemRecordBindingImpl extends ItemRecordBinding {

    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array:
     * number_pro to slot 6 and tv_time to slot 7. mapBindings finds these views by id rather than
     * by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_pro, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }
    /**
     * These bound views are kept only in this class, and each one's field suffix matches its slot
     * in the bindings array.
     */
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView4;

    /**
     * mapBindings walks the root's hierarchy and fills an 8-slot array, one slot for each tagged
     * or listed view, so each index below always names the same view.
     */
    public ItemRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 5, 3 and 7 go to the base class; slot 7 is tv_time, located through
        // sViewsWithIds.
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (ShapeTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        NumberProgressBar progressBar = (NumberProgressBar) bindings[6];
        // Clearing each bound view's tag removes the layout tag that mapBindings used to locate
        // it.
        this.root.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.labelView.setTag(null);
        this.actionView.setTag(null);
        // setRootTag attaches this binding to the root so it can be fetched from the view later,
        // and invalidateAll then schedules the first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because bit 3 alone satisfies every
                // mask in executeBindings, which makes any other pending bit redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 26 is the variable id of the bound item
            if (26 == variableId) {
                DBVideoData item = (DBVideoData) variable;
                // Registering the item at local field 0 routes its property-change callbacks to
                // onFieldChange with that local id.
                updateRegistration(0, item);
                this.mItem = item;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(26);
                super.requestRebind();
            }
            else {
                // Any other variable id is left unhandled, so the caller sees false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemField((DBVideoData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemField(DBVideoData Item, int fieldId) {
        // Field id 0 means any property may have changed, so the whole item is marked dirty; an id
        // not listed here returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // showCheck changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // checked changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DBVideoData item = mItem;
        boolean itemTypeIsOne = true;
        int typeColor = 0;
        Integer itemType = null;
        String seriesText = null;
        boolean hasType = false;
        boolean checked = false;
        boolean showCheck = false;
        String itemTypeName = null;
        String itemTitle = null;
        String itemPic = null;

        // The masks decide which inputs are read: 0x9 covers the item or a full rebind, 0xd adds
        // checked, and 0xb adds showCheck. If only checked changed, the flags are 0x4, so only 0xd
        // matches and only the selection state is reread.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                String itemSeriesName = null;
                if (item != null) {
                    itemSeriesName = item.getSeriesName();
                    itemTypeName = item.getTypeName();
                    itemTitle = item.getTitle();
                    itemPic = item.getPic();
                    itemType = item.getType();
                }
                // When item is null, itemSeriesName stays null and is still passed to format with
                // the juji string.
                seriesText = String.format(labelView.getResources().getString(R.string.juji), itemSeriesName);
                hasType = itemType != null;
                if (hasType) {
                        // 0x20 and 0x10 are local bits that record whether type was present; they
                        // never reach mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            checked = (dirtyFlags & 0xdL) != 0 && item != null ? item.getChecked() : false;
            showCheck = (dirtyFlags & 0xbL) != 0 && item != null ? item.getShowCheck() : false;
        }
        // itemTypeIsOne is true only when type is present and unboxes to 1. Outside a 0x9 pass,
        // 0x20 is unset and the value is false, but it is only read inside such a pass.
        if ((dirtyFlags & 0x20L) == 0 || ViewDataBinding.safeUnbox(itemType) != 1) {
            itemTypeIsOne = false;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // the type label is highlighted only for type 1
            boolean highlight = hasType && itemTypeIsOne;
            dirtyFlags |= highlight ? 0x80L : 0x40L;
            // For example, type 1 gives color_1EAEAC, while type 2 or a null type gives text_red.
            typeColor = getColorFromResource(actionView, highlight ? R.color.color_1EAEAC : R.color.text_red);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility follows showCheck and selection follows checked. Each refreshes only when
            // its own bit, the item bit or the full-rebind bit is set.
            BindingAdapters.setGone(this.mboundView1, showCheck);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setSelected(checked);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The image, title, series label and type label share the item-or-full mask, so a
            // field id 0 change redraws all four.
            BindingAdapters.loadImage(this.mboundView2, itemPic, null, 6);
            BindingAdapters.setStringText(this.mboundView4, itemTitle);
            BindingAdapters.setStringText(this.labelView, seriesText);
            BindingAdapters.setStringText(this.actionView, itemTypeName);
            this.actionView.setTextColor(typeColor);
        }
    }
    // bit 0: item, bit 1: item.showCheck, bit 2: item.checked, bit 3: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
