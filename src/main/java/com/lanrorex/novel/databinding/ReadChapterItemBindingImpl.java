/*
 * Binding for a chapter list row in which the title text is the only bound view. setVariable with
 * id 26 stores the chapter, sets a dirty bit and schedules a rebind. executeBindings then reads
 * the chapter's title and passes it to BindingAdapters.setStringText. The root container and the
 * title text carry layout tags, which are cleared once the views are mapped.
 */
package com.lanrorex.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;

import com.lanrorex.novel.R;
import com.lanrorex.novel.bean.NovelTxtChapter;

public class ReadChapterItemBindingImpl extends ReadChapterItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the views without expressions are listed. The title in slot 1 and the root in slot
        // 0 are found by mapBindings through their binding tags instead.
        sViewsWithIds.put(R.id.iv_tag, 2);
        sViewsWithIds.put(R.id.line, 3);
    }

    public ReadChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the container, the title, the tag icon and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ReadChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        // Clears the binding tag that mapBindings used to find the title view.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings masks with 0x3, so this still
                // refreshes the title.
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
        // Any other id leaves mChapter unchanged and returns false.
        if (26 == variableId) {
            this.mChapter = (NovelTxtChapter) variable;
            synchronized(this) {
                // ORing keeps a full rebind that is already pending, instead of replacing it.
                mDirtyFlags |= 0x1L;
            }
            // Tells property observers that variable 26 changed before the rebind is scheduled.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Reads and clears the flags under the lock. A setVariable call during the pass then sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String chapterTitle = null;
        NovelTxtChapter chapter = mChapter;
        // After a setVariable call alone the flags are 0x1, and 0x1 & 0x3 is 1, so the title is
        // read. If the flags are 0, the title view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null chapter leaves chapterTitle null, and that null is still passed to the
                // adapter.
                if (chapter != null) {
                    chapterTitle = chapter.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.titleText, chapterTitle);
        }
    }

    // bit 0: chapter changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
