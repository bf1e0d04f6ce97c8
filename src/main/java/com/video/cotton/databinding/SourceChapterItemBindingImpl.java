/*
 * Keeps a chapter row's three text views in step with a DBBookChapter and an Integer set through
 * setChapterIndex. Setters and callbacks from the observed chapter only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and rewrites just the
 * views whose inputs changed. Bit 0x1 stands for the chapter, 0x2 for the index and 0x4 for a full
 * refresh.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBookChapter;

import app.binding.BindingAdapters;

public class SourceChapterItemBindingImpl extends SourceChapterItemBinding  {

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass, even though
     * the constructor then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;

    public SourceChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root LinearLayout and 1 to 3 are the text views, matching the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SourceChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // Each mapped view has the tag that located it cleared once it is held in a field.
        this.container.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already satisfies both the 0x5 and 0x6
                // tests in executeBindings.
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
        if (1 == variableId) {
            DBBookChapter Chapter = (DBBookChapter) variable;
            // Watches the new chapter in local slot 0, which is the slot onFieldChange routes to
            // onChangeChapter.
            updateRegistration(0, Chapter);
            this.mChapter = Chapter;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (7 == variableId) {
            setChapterIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChapterIndex(@Nullable Integer ChapterIndex) {
        this.mChapterIndex = ChapterIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChapter((DBBookChapter) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the chapter dirty and returns true. Any other id returns false and
     * leaves the flags as they were, so no rebind follows.
     */
    private boolean onChangeChapter(DBBookChapter Chapter, int fieldId) {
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
        // Snapshots and clears the bits under the lock, so a setter called during the pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String chapterTitle = null;
        String chapterSourceName = null;
        DBBookChapter chapter = mChapter;
        String chapterUrl = null;
        Integer chapterIndex = mChapterIndex;
        int chapterIndexSafeUnboxints = 0;

        // Example: after only setChapterIndex the bits are 0x2, and 0x2 & 0x5 is 0, so the chapter
        // getters and text writes are skipped, while 0x2 & 0x6 is 2 and the colours are reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null chapter the three strings stay null and are still passed to
                // setStringText.
                if (chapter != null) {
                    // read chapter.url
                    chapterUrl = chapter.getUrl();
                    // read chapter.title
                    chapterTitle = chapter.getTitle();
                    // read chapter.sourceName
                    chapterSourceName = chapter.getSourceName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(chapterIndex)
                chapterIndexSafeUnboxints = ViewDataBinding.safeUnbox(chapterIndex);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setStringText(this.mboundView1, chapterTitle);
            BindingAdapters.setStringText(this.mboundView2, chapterSourceName);
            BindingAdapters.setStringText(this.mboundView3, chapterUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setTextColor(chapterIndexSafeUnboxints);
            this.mboundView2.setTextColor(chapterIndexSafeUnboxints);
            this.mboundView3.setTextColor(chapterIndexSafeUnboxints);
        }
    }
}
