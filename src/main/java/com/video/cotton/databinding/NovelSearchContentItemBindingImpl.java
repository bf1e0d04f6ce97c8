/*
 * Fills a search result row from one DBBook. setBook stores and observes the book and sets bit
 * 0x1. executeBindings copies and clears the dirty bits and, when the book or invalidate-all bit
 * is set, reads the cover, title, author, source and trimmed introduction and writes them into the
 * five child views. A whole-object change notice from the observed book sets the same bit as
 * setBook.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.novel.DBBook;

import app.binding.BindingAdapters;

public class NovelSearchContentItemBindingImpl extends NovelSearchContentItemBinding {

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView introView;
    @NonNull
    public final AppCompatTextView authorView;
    @NonNull
    public final AppCompatTextView sourceView;
    @NonNull
    public final AppCompatImageView coverImage;
    public long dirtyFlags = -1L;

    public NovelSearchContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the root at index 0; the constructor picks each
        // child by slot number, so cover is 1, title 2, author 3, source 4 and introduction 5,
        // whatever order the fields are assigned in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private NovelSearchContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[1];
        this.coverImage.setTag(null);
        this.introView = (AppCompatTextView) bindings[5];
        this.introView.setTag(null);
        this.sourceView = (AppCompatTextView) bindings[4];
        this.sourceView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.authorView = (AppCompatTextView) bindings[3];
        this.authorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests 0x3, so this single bit
                // rewrites every view.
                dirtyFlags = 0x2L;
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
        // Only id 26 is accepted; other ids return false, and a non-DBBook value for 26 throws
        // ClassCastException.
        if (26 == variableId) {
            setBook((DBBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private void setBook(@Nullable DBBook Book) {
        // Switches observation to the new book so its change notices arrive as local field 0 in
        // onFieldChange; a null book stops observing.
        updateRegistration(0, Book);
        this.mBook = Book;
        // Uses the same lock as executeBindings, so setting this bit cannot interleave with that
        // method's read-and-clear of the flags.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
        // Only field id 0, a change to the whole object, requests a rebind; notices for single
        // properties return false.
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
        String bookSourceName = null;
        String bookAuthor = null;
        String bookTitle = null;
        String bookCoverUrl = null;
        String bookIntroduceTrim = null;
        String bookIntroduce = null;
        DBBook book = mBook;

        // Example: an introduction of "  A tale.\n" is shown as "A tale.", and a null introduction
        // stays null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null book leaves every local null, so all five views are still rewritten, with
                // null text and a null cover URL.
                if (book != null) {
                    // read book.sourceName
                    bookSourceName = book.getSourceName();
                    // read book.author
                    bookAuthor = book.getAuthor();
                    // read book.title
                    bookTitle = book.getTitle();
                    // read book.img
                    bookCoverUrl = book.getImg();
                    // read book.introduce
                    bookIntroduce = book.getIntroduce();

                    // read book.introduce.trim()
                    bookIntroduceTrim = (bookIntroduce) != null ? (bookIntroduce).trim() : null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.coverImage, bookCoverUrl, null, 6);
            BindingAdapters.setStringText(this.introView, bookIntroduceTrim);
            BindingAdapters.setStringText(this.sourceView, bookSourceName);
            BindingAdapters.setStringText(this.titleView, bookTitle);
            BindingAdapters.setStringText(this.authorView, bookAuthor);
        }
    }

    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
