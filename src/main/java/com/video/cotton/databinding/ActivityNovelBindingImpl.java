/*
 * Formats two counts into text views: mCollectCount goes into collectText through the
 * collect_novel string resource, and mDeleteCount into deleteText through video_del_count. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the mask, formats only the strings whose own bit or the full-invalidation bit is set,
 * then writes them.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

/**
 * Dirty bits are 0x1 for the collect count, 0x2 for the delete count and 0x4 for full
 * invalidation.
 */
public class ActivityNovelBindingImpl extends ActivityNovelBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.novel_bar, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.novel_status, 5);
        sViewsWithIds.put(R.id.recycler_novel, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView collectText;

    public ActivityNovelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is collectText, 2 is deleteText, and 3 to 6 are the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the base class's deleteText and slot 4 its editText; collectText (slot 1)
        // exists only in this class.
        super(bindingComponent, root
            , (com.hjq.bar.TitleBar) bindings[3]
            , (com.drake.brv.PageRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.collectText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.collectText.setTag(null);
        this.deleteText.setTag(null);
        setRootTag(root);
        // The mask 0x4 makes the first pass format and show both strings even before any count is
        // set, in which case String.format receives a null argument.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 and 15 are the ids of collectCount and deleteCount; any other id returns false.
        if (9 == variableId) {
            setCollectCount((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setDeleteCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCollectCount(@Nullable Integer CollectCount) {
        // Sets bit 0x1 and notifies property 9; the text is only rewritten when executeBindings
        // runs.
        this.mCollectCount = CollectCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setDeleteCount(@Nullable Integer DeleteCount) {
        // Sets bit 0x2 and notifies property 15, mirroring setCollectCount.
        this.mDeleteCount = DeleteCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
        // localize variables for thread safety
        java.lang.Integer collectCount = mCollectCount;
        java.lang.Integer deleteCount = mDeleteCount;
        java.lang.String collectCountCollectTextAndroidStringCollectNovelJavaLangObjectCollectCount = null;
        java.lang.String deleteCountDeleteTextAndroidStringVideoDelCountJavaLangObjectDeleteCount = null;

        // 0x5 is 0x1 | 0x4. For example, setCollectCount(3) gives mask 0x1; 0x1 & 0x5 is nonzero,
        // so collect_novel is formatted with 3, while 0x1 & 0x6 is zero, so deleteText keeps its
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

                // String.format uses the default locale and throws if the resource's placeholders
                // need more than the single count argument.
                collectCountCollectTextAndroidStringCollectNovelJavaLangObjectCollectCount = java.lang.String.format(collectText.getResources().getString(R.string.collect_novel), collectCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                deleteCountDeleteTextAndroidStringVideoDelCountJavaLangObjectDeleteCount = java.lang.String.format(deleteText.getResources().getString(R.string.video_del_count), deleteCount);
        }
        // Both strings are formatted before any view is written; the same masks decide both steps.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setStringText(this.collectText, collectCountCollectTextAndroidStringCollectNovelJavaLangObjectCollectCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setStringText(this.deleteText, deleteCountDeleteTextAndroidStringVideoDelCountJavaLangObjectDeleteCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
