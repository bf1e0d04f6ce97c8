/*
 * Binds the play layout, which draws no values: the constructor maps 8 slots and hands six views
 * to the parent, and executeBindings only clears mDirtyFlags. setVariable accepts id 16 without
 * storing it, so setting that variable never schedules a rebind.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.app.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Seven ids take slots 1 to 7; slot 0 is the root, located through its binding tag, and
        // slot 7 is mapped without being stored in a field.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.status, 1);
        viewIdMap.put(R.id.video_view, 2);
        viewIdMap.put(R.id.ll_invite, 3);
        viewIdMap.put(R.id.tv_content, 4);
        viewIdMap.put(R.id.tv_count, 5);
        viewIdMap.put(R.id.tv_share, 6);
        viewIdMap.put(R.id.fr_player, 7);
    }

    public ActivityPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private ActivityPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.core.video.videoplayer.player.VideoView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag defined, and the next pass just clears it.
                mDirtyFlags = 0x2L;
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
        if (16 == variableId) {
            // count is accepted but not bound to any view
        }
        else {
            // Any id other than 16 returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass, so hasPendingBindings stays false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
