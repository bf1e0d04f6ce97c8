/*
 * Fills a book list row from a DBBook and a chapter string. setVariable routes each value to its
 * setter, which stores it and sets a dirty bit. executeBindings later copies and clears those bits
 * and rewrites only the views whose inputs changed. The book is also observed, so a whole-object
 * change notice from it sets the same bit as setBook. All dirty-bit access happens under the
 * instance lock.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.novel.DBBook;

import app.binding.BindingAdapters;

public class NovelItemBindingImpl extends NovelItemBinding {

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatTextView lastChapterView;
    @NonNull
    public final AppCompatTextView checkView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public NovelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: the FrameLayout root at index 0 and the child views
        // at 1 to 5, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private NovelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[1];
        this.coverImage.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.lastChapterView = (AppCompatTextView) bindings[4];
        this.lastChapterView.setTag(null);
        this.checkView = (AppCompatTextView) bindings[5];
        this.checkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone passes both masks in
                // executeBindings and every view is rewritten.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong type for id 26 or 37
        // throws ClassCastException at the cast.
        if (26 == variableId) {
            setBook((DBBook) variable);
        }
        else if (37 == variableId) {
            setChapterText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private void setBook(@Nullable DBBook Book) {
        // Moves the slot-0 listener from the previous book to this one so its notices reach
        // onFieldChange; a null book leaves the slot empty.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    private void setChapterText(@Nullable String ChapterText) {
        this.mChapterText = ChapterText;
        // The lock pairs with executeBindings, which reads and zeroes the flags under the same
        // lock, so a bit set between that read and the reset is not lost.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBook((DBBook) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBook(DBBook Book, int fieldId) {
        // Only field id 0, a whole-object change, marks the book dirty and returns true to request
        // a rebind; a notice naming any single property returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bookReadChapter = null;
        boolean bookShowCheck = false;
        String bookCoverUrl = null;
        String bookTitle = null;
        boolean bookChecked = false;
        DBBook book = mBook;
        String chapterText = mChapterText;

        // Example: after only setChapterText the flags are 0x2, so 0x2 & 0x5 is 0 and both book
        // blocks are skipped, while 0x2 & 0x6 is 2 and only the subtitle is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null book the locals keep null and false, and the block below still runs:
                // it writes null text and a null cover URL and clears the check view's selected
                // state.
                if (book != null) {
                    // read book.checked
                    bookChecked = book.getChecked();
                    // read book.readChapter
                    bookReadChapter = book.getReadChapter();
                    // read book.showCheck
                    bookShowCheck = book.getShowCheck();
                    // read book.img
                    bookCoverUrl = book.getImg();
                    // read book.title
                    bookTitle = book.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.coverImage, bookCoverUrl, null, 6);
            BindingAdapters.setStringText(this.titleView, bookTitle);
            BindingAdapters.setStringText(this.lastChapterView, bookReadChapter);
            this.checkView.setSelected(bookChecked);
            BindingAdapters.setGone(this.checkView, bookShowCheck);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setStringText(this.subtitleView, chapterText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): chapterText
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
