/*
 * Binds one DBCollectData to a row with a check mark, picture, title, blurb and a coloured type
 * label, and listens to the object so a single property change redraws only its views. setVariable
 * registers the object as observed field 0 and marks bit 0x1. onFieldChange maps a whole-object
 * change to 0x1, property 35 to 0x2 and property 6 to 0x4, and invalidateAll marks 0x8.
 * executeBindings swaps out the bits, reads only the values the set bits need, then updates just
 * the matching views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBCollectData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ItemCollectBindingImpl extends ItemCollectBinding  {

    // 0x1: collectData, 0x2: showCheck, 0x4: checked, 0x8: full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView checkView;
    @NonNull
    public final AppCompatImageView picView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView blurbView;

    public ItemCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 the check view, 2 the picture, 3 the type label
        // (passed to the parent with the root), 4 the title and 5 the blurb.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (ShapeTextView) bindings[3]
            );
        // initialize components
        this.checkView = (AppCompatTextView) bindings[1];
        this.checkView.setTag(null);
        this.picView = (AppCompatImageView) bindings[2];
        this.picView.setTag(null);
        // rootLayout and typeNameView are the parent fields filled by the super call, so their
        // tags can only be cleared after it.
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[4];
        this.titleView.setTag(null);
        this.blurbView = (AppCompatTextView) bindings[5];
        this.blurbView.setTag(null);
        this.typeNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the generated id of the bound variable
        if (26 == variableId) {
            DBCollectData collectData = (DBCollectData) variable;
            // Moves the observer for local field 0 onto the new object, so its later property
            // changes arrive in onFieldChange; a null value leaves nothing observed.
            updateRegistration(0, collectData);
            this.mCollectData = collectData;
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
        // Only local field 0 exists, matching the one field the parent declared; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCollectData((DBCollectData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the library a bound value changed, so it schedules a rebind; an unknown
     * property id returns false and leaves the views as they are.
     */
    private boolean onChangeCollectData(DBCollectData CollectData, int fieldId) {
        // 0 is the whole object, 35 and 6 are generated property ids
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step; the extra bits 0x10 to 0x80 set below live only
        // in this local copy.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean collectDataChecked = false;
        int typeNameColor = 0;
        DBCollectData collectData = this.mCollectData;
        String collectDataPic = null;
        Integer collectDataType = null;
        boolean collectDataShowCheck = false;
        int collectDataTypeInt1 = 1;
        String collectDataTypeName = null;
        int collectDataTypeJavaLangObjectNullCollectDataTypeInt1CollectDataTypeInt10 = 0;
        String collectDataBlurb = null;
        String collectDataTitle = null;

        // The masks select work by need. 0x9 (item or full) reads the picture, type, type name,
        // blurb and title; 0xd (item, checked or full) reads checked; 0xb (item, showCheck or
        // full) reads showCheck. For example, property 6 alone gives 0x4, so only checked is read
        // and only checkView.setSelected runs.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (collectData != null) {
                    // read collectData.pic
                    collectDataPic = collectData.getPic();
                    // read collectData.type
                    collectDataType = collectData.getType();
                    // read collectData.typeName
                    collectDataTypeName = collectData.getTypeName();
                    // read collectData.blurb
                    collectDataBlurb = collectData.getBlurb();
                    // read collectData.title
                    collectDataTitle = collectData.getTitle();
                }

                // read (collectData.type) != (null)
                collectDataTypeJavaLangObjectNullCollectDataTypeInt1CollectDataTypeInt10 = (((collectDataType) != (null)) ? (1) : (0));
                // The null test is kept as bit 0x20 (type set) or 0x10 (type null), so the later
                // comparison with 1 unboxes only a present value.
                if (collectDataTypeJavaLangObjectNullCollectDataTypeInt1CollectDataTypeInt10 != 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (collectData != null) {
                    // read collectData.checked
                    collectDataChecked = collectData.getChecked();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (collectData != null) {
                    // read collectData.showCheck
                    collectDataShowCheck = collectData.getShowCheck();
                }
            }
        }
        // read (collectData.type) == (1), only once the type is known to be set
        if ((dirtyFlags & 0x20L) == 0 || ViewDataBinding.safeUnbox(collectDataType) != 1) {
            // collectDataTypeInt1 starts at 1 and drops to 0 here: type 1 keeps 1, while type 2 or
            // a null type gives 0. It also becomes 0 on passes without 0x9, where it is not read.
            collectDataTypeInt1 = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // typeIsOne is 1 only for a non-null type equal to 1. Type 1 then picks
            // R.color.color_1EAEAC, and type 2 or null picks R.color.text_red, resolved through
            // typeNameView.
            int typeIsOne = 0;
            if (collectDataTypeJavaLangObjectNullCollectDataTypeInt1CollectDataTypeInt10 != 0) {
                typeIsOne = collectDataTypeInt1;
            }
            if (typeIsOne != 0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // type 1 ? R.color.color_1EAEAC : R.color.text_red
            typeNameColor = ViewDataBinding.getColorFromResource(typeNameView,
                    typeIsOne != 0 ? R.color.color_1EAEAC : R.color.text_red);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // showCheck sets the check view's visibility, while checked only toggles its selected
            // state, so the two change independently.
            BindingAdapters.setVisible(this.checkView, collectDataShowCheck);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.checkView.setSelected(collectDataChecked);
        }
        // Picture, texts and label colour are redone together when the item changes or a full
        // rebind runs, but never on a lone checked or showCheck change.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.loadImage(this.picView, collectDataPic, null, 6);
            BindingAdapters.setStringText(this.titleView, collectDataTitle);
            BindingAdapters.setStringText(this.blurbView, collectDataBlurb);
            BindingAdapters.setStringText(this.typeNameView, collectDataTypeName);
            this.typeNameView.setTextColor(typeNameColor);
        }
    }
}
