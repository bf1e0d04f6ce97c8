/*
 * Shows one DBBookChapter as a single text view whose selected state and text come from the
 * chapter. setVariable observes the chapter in slot 0, stores it and sets bit 0x1. An
 * all-properties change notice from the chapter sets the same bit, and invalidateAll sets bit 0x2.
 * executeBindings reads selected and title once per pass and applies both to that one view.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.novel.DBBookChapter;

import app.binding.BindingAdapters;

public class NovelChapterItemBindingImpl extends NovelChapterItemBinding  {

    @NonNull
    public final ShapeTextView mboundView1;

    public NovelChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots by binding tag: 0 the root LinearLayout and 1 the chapter text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private NovelChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            if (26 == variableId) {
                DBBookChapter chapter = (DBBookChapter) variable;
                // Moves the listener from any previous chapter to this one before the field is
                // replaced; passing null only removes the old listener.
                updateRegistration(0, chapter);
                this.chapter = chapter;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot and belongs to the chapter registered in
                // setVariable.
                return onChangeChapter((DBBookChapter) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks ViewDataBinding to schedule a rebind. A notice that names one property
     * returns false and changes nothing, so a selection change on the same chapter reaches the
     * view through this path only as an all-properties notice.
     */
    private boolean onChangeChapter(DBBookChapter Chapter, int fieldId) {
        // field id 0 stands for any property of the bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change notice that arrives mid-pass set fresh bits
            // and cause another pass.
            mDirtyFlags = 0;
        }
        boolean chapterSelected = false;
        String chapterTitle = null;
        DBBookChapter chapter = this.chapter;

        // A null chapter gives selected false and a null title, clearing the view's selected
        // state.
        if ((dirtyFlags & 0x3L) != 0) {
                if (chapter != null) {
                    // read chapter.selected
                    chapterSelected = chapter.getSelected();
                    // read chapter.title
                    chapterTitle = chapter.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Selected state is applied before the text, and both go to the same view.
            this.mboundView1.setSelected(chapterSelected);
            BindingAdapters.setText(this.mboundView1, chapterTitle);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): null
    flag mapping end*/
}
