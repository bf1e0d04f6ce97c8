/*
 * Fills the comic details views from three inputs, each with its own dirty bit: searchRule 0x1,
 * shelfLabel 0x2 and chapterName 0x4, with 0x8 forcing all of them. searchRule is registered as
 * observable local field 0, so a whole-object change from it also sets 0x1 through onFieldChange.
 * executeBindings copies and clears the flags, then updates only the groups whose bit or 0x8 is
 * set. The rule drives cover, title, author, intro and source; the chapter name drives the chapter
 * text; the label drives the shelf view.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchRuleData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityComicDetailsBindingImpl extends ActivityComicDetailsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comic_bar, 8);
        sViewsWithIds.put(R.id.ll_chapter, 9);
        sViewsWithIds.put(R.id.state_comic, 10);
        sViewsWithIds.put(R.id.recycler_comic, 11);
        sViewsWithIds.put(R.id.tv_add_shelf, 12);
    }
    /**
     * These views are bound by expressions but not exposed by the base type. Their slots in the
     * bindings array are 1, 4, 5 and 6.
     */
    @NonNull
    public final AppCompatImageView comicCover;
    @NonNull
    public final AppCompatTextView sourceText;
    @NonNull
    public final AppCompatTextView introText;
    @NonNull
    public final AppCompatTextView chapterText;

    public ActivityComicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has thirteen slots: 0 is the root, 1 to 7 are views with expressions, and 8 to
        // 12 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityComicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TitleBar) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[11]
            , (StateLayout) bindings[10]
            , (ShapeTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (ShapeTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.comicCover = (AppCompatImageView) bindings[1];
        this.comicCover.setTag(null);
        this.sourceText = (AppCompatTextView) bindings[4];
        this.sourceText.setTag(null);
        this.introText = (AppCompatTextView) bindings[5];
        this.introText.setTag(null);
        this.chapterText = (AppCompatTextView) bindings[6];
        this.chapterText.setTag(null);
        this.titleText.setTag(null);
        this.shelfView.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 so every group runs on the first pass, before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type makes the cast throw.
        if (30 == variableId) {
            setShelfLabel((String) variable);
        }
        else if (4 == variableId) {
            setChapterName((String) variable);
        }
        else if (26 == variableId) {
            setSearchRule((SearchRuleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSearchRule(@Nullable SearchRuleData SearchRule) {
        // Moves the change listener from the previous rule object to the new one before storing
        // it, so later notifications come only from the current object.
        updateRegistration(0, SearchRule);
        this.mSearchRule = SearchRule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public final void setShelfLabel(@Nullable String ShelfLabel) {
        this.mShelfLabel = ShelfLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setChapterName(@Nullable String ChapterName) {
        this.mChapterName = ChapterName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the search rule registered in setSearchRule. Other ids return
                // false.
                return onChangeSearchRule((SearchRuleData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchRule(SearchRuleData SearchRule, int fieldId) {
        // Only field id 0, the whole-object notification, marks the rule dirty. A change reported
        // for a single property id returns false and causes no rebind.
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
            mDirtyFlags = 0;
        }
        String shelfLabel = mShelfLabel;
        String chapterName = mChapterName;
        // Each input is read once into a local. A setter running after this point sets its bit
        // again, so its value is applied on the next pass.
        SearchRuleData searchRule = mSearchRule;
        String searchRuleAuthor = null;
        String searchRuleIntro = null;
        String searchRuleTitle = null;
        String searchRuleSourceName = null;
        String searchRuleImg = null;
        String authorLabel = null;
        String introLabel = null;
        String sourceLabel = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // A null rule leaves all five parts null. The labels below are still formatted and the
            // cover still gets the drawable, replacing text from an earlier rule.
            if (searchRule != null) {
                searchRuleAuthor = searchRule.getAuthor();
                searchRuleIntro = searchRule.getIntro();
                searchRuleTitle = searchRule.getTitle();
                searchRuleSourceName = searchRule.getSourceName();
                searchRuleImg = searchRule.getImg();
            }
            authorLabel = authorText.getResources().getString(R.string.author, searchRuleAuthor);
            introLabel = introText.getResources().getString(R.string.intro, searchRuleIntro);
            sourceLabel = sourceText.getResources().getString(R.string.source, searchRuleSourceName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Passes the image URL to the adapter together with the icon_book_empty drawable.
            BindingAdapters.loadImage(this.comicCover, searchRuleImg,
                    AppCompatResources.getDrawable(comicCover.getContext(), R.drawable.icon_book_empty), 6);
            BindingAdapters.setStringText(this.sourceText, sourceLabel);
            BindingAdapters.setStringText(this.introText, introLabel);
            BindingAdapters.setStringText(this.titleText, searchRuleTitle);
            BindingAdapters.setStringText(this.authorText, authorLabel);
        }
        // 0xc is chapterName 0x4 plus invalidate-all 0x8. For example, setChapterName alone gives
        // flags 0x4, which passes here but fails the 0x9 test above, so the rule views stay
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setStringText(this.chapterText, chapterName);
        }
        // 0xa is shelfLabel 0x2 plus invalidate-all 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setStringText(this.shelfView, shelfLabel);
        }
    }
    // dirty flags: 0x1 searchRule, 0x2 shelfLabel, 0x4 chapterName, 0x8 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
