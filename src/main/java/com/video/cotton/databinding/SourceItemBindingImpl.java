/*
 * Fills a source row's three text views from a DBBook, a title string and a text colour Integer.
 * Each setter ORs its own bit into mDirtyFlags (0x1 book, 0x2 title, 0x4 colour, 0x8 full refresh)
 * and requests a rebind. executeBindings then rewrites only the views tied to the set bits. The
 * book is observed, so its change notifications also set bit 0x1.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBook;

import app.binding.BindingAdapters;

public class SourceItemBindingImpl extends SourceItemBinding  {

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;

    public SourceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout and slots 1 to 3 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SourceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask tested in executeBindings (0x9, 0xa, 0xc), so one
                // full pass writes every view.
                mDirtyFlags = 0x8L;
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
        // Ids 24, 1 and 7 map to title, book and colour; any other id returns false.
        boolean variableSet = true;
        if (24 == variableId) {
            setTitle((String) variable);
        }
        else if (1 == variableId) {
            DBBook Book = (DBBook) variable;
            // Registers the book in local slot 0, the slot onFieldChange sends to onChangeBook.
            updateRegistration(0, Book);
            this.mBook = Book;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (7 == variableId) {
            setTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setTextColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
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
    /**
     * A change with fieldId 0 marks the book dirty and returns true; any other field id returns
     * false without touching the flags.
     */
    private boolean onChangeBook(DBBook Book, int fieldId) {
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
        // Taking and clearing the bits under the lock lets a setter that races with this pass
        // queue a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String bookSourceName = null;
        int textColorSafeUnboxints = 0;
        DBBook book = mBook;
        Integer textColor = mTextColor;
        String bookBookUrl = null;

        // A null book leaves source name and url null, and they are still written to views 1 and
        // 3.
        if ((dirtyFlags & 0x9L) != 0) {
                if (book != null) {
                    // read book.sourceName
                    bookSourceName = book.getSourceName();
                    // read book.bookUrl
                    bookBookUrl = book.getBookUrl();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read safeUnbox(textColor)
                textColorSafeUnboxints = ViewDataBinding.safeUnbox(textColor);
        }
        // The colour is applied to all three views whenever bit 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setTextColor(textColorSafeUnboxints);
            this.mboundView2.setTextColor(textColorSafeUnboxints);
            this.mboundView3.setTextColor(textColorSafeUnboxints);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setStringText(this.mboundView1, bookSourceName);
            BindingAdapters.setStringText(this.mboundView3, bookBookUrl);
        }
        // Example: setTitle alone leaves bits 0x2, which passes only the 0xa mask, so view 2 gets
        // the new title while views 1 and 3 and the colours are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setStringText(this.mboundView2, title);
        }
    }
}
