/*
 * Binds a SearchRuleData entry and a separate name string onto a FrameLayout row with one image
 * view and four text views. Setting either variable, or a property change reported by the
 * registered SearchRuleData, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose masks they hit.
 * The image, title and author line follow the rule object as a whole, while mboundView5's selected
 * state and visibility follow its checked and show-check properties on their own.
 */
package com.video.cotton.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.SearchRuleData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ItemComicRecordBindingImpl extends ItemComicRecordBinding {

    // 0x1: searchRule, 0x2: name, 0x4: checked, 0x8: showCheck, 0x10: full rebind
    public long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView mboundView4;
    @NonNull
    public final AppCompatTextView mboundView5;

    /**
     * mapBindings walks root and collects six views into an array indexed by binding slot, which
     * the private constructor unpacks.
     */
    public ItemComicRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemComicRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the FrameLayout root; slots 1 to 5 are the image and the four text views in
        // index order.
        super(bindingComponent, root, (FrameLayout) bindings[0]
        );
        this.rootLayout.setTag(null);

        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first pass that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x10 is in every mask that executeBindings tests, so
            // the next pass refreshes all five views whatever else was pending.
            mDirtyFlags = 0x10L;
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
        // Variable id 26 carries the SearchRuleData and id 37 the name; any other id is left alone
        // and reported as not set by returning false.
        if (26 == variableId) {
            SearchRuleData searchRule = (SearchRuleData) variable;
            // Registers the new object in observed slot 0, dropping the listener on any previous
            // one, so its property changes arrive in onFieldChange with localFieldId 0.
            updateRegistration(0, searchRule);
            this.searchRule = searchRule;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else if (37 == variableId) {
            this.name = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change from any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchRule((SearchRuleData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchRule(SearchRuleData SearchRule, int fieldId) {
        // Field id 0 marks the whole rule dirty, which through executeBindings' masks reaches
        // every rule-driven view. Ids 6 and 35 set only the narrower bits, so toggling one of
        // those properties touches just mboundView5 without reloading the image or texts.
        // Returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter or field change that lands while views
            // are being written sets fresh bits and is handled by a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchRuleData searchRule = this.searchRule;
        String name = this.name;
        String searchRuleUrl;
        String searchRuleTitle;
        String authorText;
        boolean hasAuthor;
        boolean searchRuleChecked;
        boolean searchRuleShowCheck = false;

        // 0x1d is 0x1|0x4|0x8|0x10, every bit that involves the rule. A name-only change (0x2)
        // goes straight to the else branch, and only the 0x12 block below runs.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                String searchRuleAuthor;
                // A null rule yields a null author, title and image URL, which are still pushed to
                // the views and blank them.
                if (searchRule != null) {
                    searchRuleAuthor = searchRule.getAuthor();
                    searchRuleTitle = searchRule.getTitle();
                    searchRuleUrl = searchRule.getImg();
                } else {
                    searchRuleAuthor = null;
                    searchRuleTitle = null;
                    searchRuleUrl = null;
                }
                Resources resources = this.mboundView4.getResources();
                authorText = resources.getString(R.string.author, searchRuleAuthor);
                // A null or empty author gives false; an author such as "abc" has length 3, and 3
                // > 0 gives true. The flag is then passed to setGone for mboundView4.
                hasAuthor = (searchRuleAuthor != null ? searchRuleAuthor.length() : 0) > 0;
            } else {
                hasAuthor = false;
                authorText = null;
                searchRuleTitle = null;
                searchRuleUrl = null;
            }
            // checked is read only when bit 0x1, 0x4 or 0x10 is set and the rule is non-null;
            // otherwise it is false.
            searchRuleChecked = (dirtyFlags & 0x15L) != 0 && searchRule != null ? searchRule.getChecked() : false;
            if ((dirtyFlags & 0x19L) != 0 && searchRule != null) {
                searchRuleShowCheck = searchRule.getShowCheck();
            }
        } else {
            searchRuleChecked = false;
            hasAuthor = false;
            authorText = null;
            searchRuleTitle = null;
            searchRuleUrl = null;
        }

        // Example: a change to field id 6 leaves dirtyFlags at 0x4, so only the 0x15 test below
        // passes and mboundView5's selected state is the single view written.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, searchRuleUrl, null, 6);
            BindingAdapters.setStringText(this.mboundView3, searchRuleTitle);
            BindingAdapters.setGone(this.mboundView4, hasAuthor);
            BindingAdapters.setStringText(this.mboundView4, authorText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setStringText(this.mboundView2, name);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView5.setSelected(searchRuleChecked);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setGone(this.mboundView5, searchRuleShowCheck);
        }
    }
}
