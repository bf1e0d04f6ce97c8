/*
 * Binds the novel detail layout to a book object and a book id string. Construction maps the
 * layout's views into a 14-slot array, hands the id-mapped views to the parent binding, keeps the
 * tagged views as fields, then queues a full refresh. Each setter and each book change
 * notification sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the same lock and refreshes only the views that depend on them.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.video.app.R;

import app.binding.BindingAdapters;

public class ActivityNovelDetailBindingImpl extends ActivityNovelDetailBinding  {

    /**
     * Maps each layout view id that has no expression to its slot in the bindings array, so slots
     * 7 to 13 come from here, while slots 0 to 6 hold the root and the views located through their
     * binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.iv_detail_back, 7);
        viewIdMap.put(R.id.title_bar, 8);
        viewIdMap.put(R.id.topic_statue, 9);
        viewIdMap.put(R.id.recycler_novel_chapter, 10);
        viewIdMap.put(R.id.add_shelf, 11);
        viewIdMap.put(R.id.iv_add_shelf, 12);
        viewIdMap.put(R.id.tv_add_shelf, 13);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvAuthor;
    @NonNull
    public final AppCompatTextView tvSource;
    @NonNull
    public final AppCompatTextView tvIntroduce;

    public ActivityNovelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, indices 0 to 13, which matches the largest index read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }
    private ActivityNovelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.lanrorex.novel.weight.layout.FastScrollRecyclerView) bindings[10]
            , (com.hjq.bar.TitleBar) bindings[8]
            , (com.drake.statelayout.StateLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        // Clears the binding tag once the view has been located; the same step follows for each
        // tagged view below.
        this.mboundView1.setTag(null);
        this.tvTitle = (AppCompatTextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvAuthor = (AppCompatTextView) bindings[3];
        this.tvAuthor.setTag(null);
        this.tvSource = (AppCompatTextView) bindings[4];
        this.tvSource.setTag(null);
        this.tvIntroduce = (AppCompatTextView) bindings[5];
        this.tvIntroduce.setTag(null);
        this.readButton.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the one bit both masks in
                // executeBindings include, so the next pass refreshes the book views (0x4 & 0x5)
                // and the read button (0x4 & 0x6).
                mDirtyFlags = 0x4L;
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
        // Dispatches by variable id; each branch casts without checking, so a value of the wrong
        // type throws ClassCastException, and an id matching neither branch returns false.
        if (30 == variableId) {
            setBookId((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBook((com.video.cotton.bean.novel.DBBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookId(@Nullable java.lang.String BookId) {
        this.mBookId = BookId;
        synchronized(this) {
            // Bit 0x2 falls only inside the 0x6 mask, so a new id redraws the read button text
            // without touching the book views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.video.cotton.bean.novel.DBBook Book) {
        // Registers the book as observable field 0, which is why its change events arrive at
        // onFieldChange case 0.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x1 falls only inside the 0x5 mask: cover, author, intro, source and title
            // refresh, the read button does not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBook((com.video.cotton.bean.novel.DBBook) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBook(com.video.cotton.bean.novel.DBBook Book, int fieldId) {
        // Only field id 0 marks the book dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a setter that runs while the
            // views are being updated leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookId = this.mBookId;
        com.video.cotton.bean.novel.DBBook book = this.mBook;
        java.lang.String bookAuthor = null;
        java.lang.String bookCover = null;
        java.lang.String bookName = null;
        String bookSourceName = null;
        java.lang.String bookInfo = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null book leaves all five strings null, and the views are still updated, with
                // null values.
                if (book != null) {
                    // read book.author
                    bookAuthor = book.getAuthor();
                    // read book.img
                    bookCover = book.getImg();
                    // read book.title
                    bookName = book.getTitle();
                    // read book.sourceName
                    bookSourceName = book.getSourceName();
                    // read book.introduce
                    bookInfo = book.getIntroduce();
                }

                // read book.introduce.trim()
                if(bookInfo != null){
                    // Trimming only after the null check keeps a null intro null instead of
                    // throwing.
                    bookInfo = bookInfo.trim();
                }

        }
        // Same mask as the read step, so the strings are applied only in the pass where they were
        // read.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, bookCover, null, null);
            BindingAdapters.setStringText(this.tvAuthor, bookAuthor);
            BindingAdapters.setStringText(this.tvIntroduce, bookInfo);
            BindingAdapters.setStringText(this.tvSource, bookSourceName);
            BindingAdapters.setStringText(this.tvTitle, bookName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Puts the book id string itself on the button as its text.
            BindingAdapters.setStringText(this.readButton, bookId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): bookId
        flag 2 (0x4L): null
    flag mapping end*/
}
