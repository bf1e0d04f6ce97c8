/*
 * Binds one chapter item: setVariable stores a SearchRuleChapterData and flags a rebind.
 * executeBindings then loads the chapter image into the cover and writes the title. All three
 * views are found by their layout tags, so no id map is needed.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchRuleChapterData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ChapterItemBindingImpl extends ChapterItemBinding {

    /**
     * Bit 0x1 means the chapter changed and 0x2 means a full invalidation. Mask 3 in
     * executeBindings responds to either bit, and the initial -1 sets both.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView coverImage;

    public ChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for the id map means every slot is filled from the views' tags: 0 is the
        // root layout, 1 the cover image and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[0]
                , (ShapeTextView) bindings[2]
        );
        this.chapterLayout.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 26 carries the chapter; other ids are reported as not set and leave the flags
        // untouched.
        if (26 == variableId) {
            this.mChapter = (SearchRuleChapterData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchRuleChapterData chapter = mChapter;
        // Both values stay null when the chapter is null, so the adapters receive null for the
        // image and the title.
        String chapterImg = null;
        String chapterChapterTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (chapter != null) {
                // read chapter.chapterTitle
                chapterChapterTitle = chapter.getChapterTitle();
                // read chapter.img
                chapterImg = chapter.getImg();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image url, the icon_book_empty drawable resolved from the cover's own context,
            // and 6 are passed to loadImage as they are.
            BindingAdapters.loadImage(this.coverImage, chapterImg, AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_book_empty), 6);
            BindingAdapters.setStringText(this.titleView, chapterChapterTitle);
        }
    }
}
