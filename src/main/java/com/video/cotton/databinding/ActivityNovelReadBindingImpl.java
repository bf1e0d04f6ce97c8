/*
 * Binds the novel reading layout to a novel object and a page tip string. The novel's title feeds
 * two text views, and the tip string sets both the text of a tagged view and its visibility. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits under a lock, then updates only the views whose own bit or the
 * full-refresh bit 0x8 is set. Neither variable is observed, so changes inside the novel object
 * show up only after setNovel is called again.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.app.R;

import app.binding.BindingAdapters;

public class ActivityNovelReadBindingImpl extends ActivityNovelReadBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Ids without expressions take slot 4 and slots 5 to 20; slots 0 to 3 hold the root and
        // the views located through their binding tags.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.relBack, 4);
        viewIdMap.put(R.id.readPage, 5);
        viewIdMap.put(R.id.read_tv_page_tip, 6);
        viewIdMap.put(R.id.readBarBack, 7);
        viewIdMap.put(R.id.readBack, 8);
        viewIdMap.put(R.id.read_ll_bottom_menu, 9);
        viewIdMap.put(R.id.read_tv_pre_chapter, 10);
        viewIdMap.put(R.id.read_sb_chapter_progress, 11);
        viewIdMap.put(R.id.read_tv_next_chapter, 12);
        viewIdMap.put(R.id.read_tv_category, 13);
        viewIdMap.put(R.id.read_tv_change, 14);
        viewIdMap.put(R.id.read_tv_night_mode, 15);
        viewIdMap.put(R.id.read_tv_setting, 16);
        viewIdMap.put(R.id.llChapterBack, 17);
        viewIdMap.put(R.id.ivEnd, 18);
        viewIdMap.put(R.id.chapterLine, 19);
        viewIdMap.put(R.id.readRecycler, 20);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ActivityNovelReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }
    private ActivityNovelReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lanrorex.novel.page.PageView) bindings[5]
            , (com.lanrorex.novel.weight.layout.FastScrollRecyclerView) bindings[20]
            , (android.widget.SeekBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 0 is the drawer layout itself, so the root's tag is cleared through that parent
        // field rather than through a cast of slot 0.
        this.drawerLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvReadTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which lies in both masks (0x9 and 0xc), so the
                // next pass redraws the titles and the tip.
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setNovel((com.lanrorex.novel.bean.NovelBean) variable);
        }
        else if (47 == variableId) {
            // pageTipVisibility is accepted but not bound to any view
        }
        else if (5 == variableId) {
            setPageTipText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNovel(@Nullable com.lanrorex.novel.bean.NovelBean Novel) {
        this.novel = Novel;
        synchronized(this) {
            // 0x1 lies only in mask 0x9, so both title views refresh while the tip does not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPageTipVisibility() {
    }
    @Override
    public void setPageTipText(@Nullable java.lang.String PageTipText) {
        this.pageTipText = PageTipText;
        synchronized(this) {
            // 0x4 lies only in mask 0xc, so a new tip string reaches only the tip view and leaves
            // the titles alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit set by a setter during the update
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrorex.novel.bean.NovelBean novel = this.novel;
        boolean pageTipVisibility = false;
        java.lang.String novelTitle = null;
        java.lang.String pageTipText = this.pageTipText;

        if ((dirtyFlags & 0x9L) != 0) {

                // With a null novel the title stays null, and both title views are set to null.
                if (novel != null) {
                    // read novel.title
                    novelTitle = novel.getTitle();
                }
        }
        // Null counts as length 0, so null and "" both yield false while a two-character tip
        // yields true; in passes where mask 0xc is clear the flag stays false but is not used.
        if ((dirtyFlags & 0xcL) != 0) {

                // true when there is tip text
                pageTipVisibility = (pageTipText != null ? pageTipText.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setStringText(this.tvTitle, novelTitle);
            BindingAdapters.setStringText(this.tvReadTitle, novelTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility is applied before the text, both taken from the same snapshot of
            // pageTipText.
            BindingAdapters.setGone(this.mboundView2, pageTipVisibility);
            BindingAdapters.setStringText(this.mboundView2, pageTipText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): novel
        flag 2 (0x4L): pageTipText
        flag 3 (0x8L): null
    flag mapping end*/
}
