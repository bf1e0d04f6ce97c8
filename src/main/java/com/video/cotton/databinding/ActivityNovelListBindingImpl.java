/*
 * Binds the novel list layout, which has no variables, so its binding cycle only clears flags. The
 * constructor maps 7 view slots, passes slots 5, 2 and 1 to the parent, clears the root tag and
 * queues one initial pass. executeBindings then resets mDirtyFlags to zero, so hasPendingBindings
 * reports false afterwards.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.app.R;

public class ActivityNovelListBindingImpl extends ActivityNovelListBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Each layout id gets its own slot from 1 to 6; slot 0 is the root, located through its
        // binding tag.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ll_top_novel, 1);
        viewIdMap.put(R.id.llSearch, 2);
        viewIdMap.put(R.id.iv_search, 3);
        viewIdMap.put(R.id.tv_home_search, 4);
        viewIdMap.put(R.id.iv_history, 5);
        viewIdMap.put(R.id.fr_novel_container, 6);
    }

    public ActivityNovelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private ActivityNovelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to draw, so clearing the flags under the lock is the whole pass and
        // keeps hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
