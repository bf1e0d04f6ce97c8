/*
 * Concrete binding for the intro popup: the title bar is found by id at slot 5, while four text
 * views at slots 1 to 4 receive fields of the bound Detail. setDetail, or setVariable with id 1,
 * stores the Detail, raises bit 0 of mDirtyFlags and requests a rebind; invalidateAll raises bit
 * 1. executeBindings takes and clears the flags, then reads tag, actor, director and blurb from
 * the Detail. It trims the blurb into the intro string resource and writes all four texts in one
 * pass.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class PopupIntroBindingImpl extends PopupIntroBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar has an id mapping; slots 1 to 4 are filled by mapBindings from
        // binding tags, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public PopupIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four text views and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PopupIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.hjq.bar.TitleBar) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Each text view's binding tag is cleared after the view is captured.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; executeBindings treats it like bit 0 because its mask covers
                // both.
                mDirtyFlags = 0x2L;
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
        // Only id 1 maps to setDetail; any other id returns false.
        if (1 == variableId) {
            setDetail((com.video.cotton.bean.Detail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDetail(@Nullable com.video.cotton.bean.Detail Detail) {
        // Written outside the lock; only the flag OR is synchronized.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setDetail during binding raise a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts as null, so a null Detail leaves every source string null.
        java.lang.String mDetailMMDirector = null;
        java.lang.String mDetailMMActor = null;
        java.lang.String mDetailBlurb = null;
        com.video.cotton.bean.Detail detail = mDetail;
        java.lang.String tvTagAndroidStringIntroMDetailBlurbTrim = null;
        java.lang.String mDetailBlurbTrim = null;
        java.lang.String mDetailTag = null;

        // Either bit triggers the full read, so after invalidateAll the same Detail is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null Detail no getter runs, and tag, actor, director and blurb all stay
                // null.
                if (detail != null) {
                    // read detail.MDirector
                    mDetailMMDirector = detail.getMDirector();
                    // read detail.MActor
                    mDetailMMActor = detail.getMActor();
                    // read detail.blurb
                    mDetailBlurb = detail.getBlurb();
                    // read detail.tag
                    mDetailTag = detail.getTag();
                }


                // Trim runs only on a non-null blurb; for example "  A story " becomes "A story",
                // while a null blurb stays null and is still passed to the intro format.
                if (mDetailBlurb != null) {
                    // read detail.blurb.trim()
                    mDetailBlurbTrim = mDetailBlurb.trim();
                }

                // read R.string.intro(detail.blurb.trim())
                tvTagAndroidStringIntroMDetailBlurbTrim = mboundView4.getResources().getString(R.string.intro, mDetailBlurbTrim);
        }
        // Writes tag to slot 1, actor to slot 2, director to slot 3 and the formatted intro to
        // slot 4, all under the same mask as the reads.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.mboundView1, mDetailTag);
            BindingAdapters.setStringText(this.mboundView2, mDetailMMActor);
            BindingAdapters.setStringText(this.mboundView3, mDetailMMDirector);
            BindingAdapters.setStringText(this.mboundView4, tvTagAndroidStringIntroMDetailBlurbTrim);
        }
    }
    // dirty flag: bit 0 = detail changed, bit 1 = everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
