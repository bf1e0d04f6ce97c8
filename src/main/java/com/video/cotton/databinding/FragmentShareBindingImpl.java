/*
 * Applies two values to the share layout: codeVisible drives the code row, the invite text and the
 * bind button, and adCount fills a formatted count text. Each setter stores its value, sets its
 * own dirty bit (0x1 or 0x2) and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * snapshots the bits and updates only the view groups whose own bit, or 0x4, is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class FragmentShareBindingImpl extends FragmentShareBinding {

    /**
     * Maps the six superclass views that have no binding expression to slots 5 to 10. Slots 1 to 4
     * hold the four views that executeBindings writes, and two of those are also superclass
     * fields.
     */
    @Nullable
    public static final android.util.SparseIntArray shareViewIndexMap;
    static {
        shareViewIndexMap = new android.util.SparseIntArray();
        shareViewIndexMap.put(R.id.title_bar, 5);
        shareViewIndexMap.put(R.id.iv_code, 6);
        shareViewIndexMap.put(R.id.tv_code, 7);
        shareViewIndexMap.put(R.id.tv_copy_code, 8);
        shareViewIndexMap.put(R.id.tv_share, 9);
        shareViewIndexMap.put(R.id.recycler_ad, 10);
    }
    @NonNull
    public final android.widget.LinearLayout llCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAdCount;

    public FragmentShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 11: the root plus indices 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, shareViewIndexMap));
    }
    private FragmentShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.llCode = (android.widget.LinearLayout) bindings[2];
        this.llCode.setTag(null);
        this.tvAdCount = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvAdCount.setTag(null);
        // tvInvite and tvBind were already assigned by the superclass from slots 1 and 3, so only
        // their tags are cleared here.
        this.tvInvite.setTag(null);
        this.tvBind.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks used by executeBindings (0x5 and 0x6), so a
                // single invalidation refreshes both the visibility and the count text.
                mDirtyFlags = 0x4L;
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
        if (23 == variableId) {
            setCodeVisible((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setAdCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCodeVisible(@Nullable java.lang.Boolean CodeVisible) {
        this.mCodeVisible = CodeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setAdCount(@Nullable java.lang.Integer AdCount) {
        this.mAdCount = AdCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read after the flags are cleared. A setter that lands in between sets
        // its bit again and causes another pass.
        java.lang.Boolean codeVisible = mCodeVisible;
        java.lang.Integer adCount = mAdCount;
        boolean codeVisibleUnboxed = false;
        java.lang.String tvAdCountAndroidStringTextAdCountAdCount = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // safeUnbox maps a null Boolean to false, so setCodeVisible(null) is applied as
                // false.
                codeVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(codeVisible);
        }
        // For example, after setAdCount(3) the flags are 0x2. Since 0x2 & 0x5 = 0, the visibility
        // block is skipped, and since 0x2 & 0x6 = 0x2, the count is formatted with 3 as the
        // argument.
        if ((dirtyFlags & 0x6L) != 0) {



                // read tvAdCount.getResources().getString(R.string.look_ad_count, adCount)
                tvAdCountAndroidStringTextAdCountAdCount = this.tvAdCount.getResources().getString(R.string.look_ad_count, adCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same unboxed value drives all three views, so they change together on every pass
            // that reaches this block.
            BindingAdapters.setGone(this.llCode, codeVisibleUnboxed);
            BindingAdapters.setGone(this.tvInvite, codeVisibleUnboxed);
            BindingAdapters.setGone(this.tvBind, codeVisibleUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setStringText(this.tvAdCount, tvAdCountAndroidStringTextAdCountAdCount);
        }
    }
    /**
     * Stays all ones until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codeVisible
        flag 1 (0x2L): adCount
        flag 2 (0x4L): null
    flag mapping end*/
}
