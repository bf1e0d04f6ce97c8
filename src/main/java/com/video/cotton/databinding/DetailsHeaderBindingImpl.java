/*
 * Binds a DetailsBean to a header layout. The public constructor maps the inflated view tree into
 * a 20-slot array. The private constructor hands the views to the DetailsHeaderBinding base and
 * marks everything dirty. setVariable stores the bean and sets a dirty bit, and invalidateAll sets
 * the full-rebind bit; both call requestRebind, which leads to executeBindings. executeBindings
 * consumes and clears dirtyFlags under the instance lock, then pushes the bean's flag name and
 * title into two text views and a fixed color into the background view. The bean is not observed,
 * so edits made inside it show only after another setVariable or invalidateAll.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cotton.app.R;
import com.video.cotton.bean.Detail;

import app.binding.BindingAdapters;

public class DetailsHeaderBindingImpl extends DetailsHeaderBinding  {

    /**
     * Maps layout view ids to slots 4–19 of the bindings array; slots 0–3 are absent here and are
     * filled from the views' binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_cui, 4);
        viewIdMap.put(R.id.tv_dm, 5);
        viewIdMap.put(R.id.cb_dm, 6);
        viewIdMap.put(R.id.rl_intro, 7);
        viewIdMap.put(R.id.ll_change, 8);
        viewIdMap.put(R.id.ll_collect, 9);
        viewIdMap.put(R.id.iv_collect, 10);
        viewIdMap.put(R.id.ll_download, 11);
        viewIdMap.put(R.id.ll_share, 12);
        viewIdMap.put(R.id.ll_feedback, 13);
        viewIdMap.put(R.id.rl_item, 14);
        viewIdMap.put(R.id.tv_source_name, 15);
        viewIdMap.put(R.id.iv_r, 16);
        viewIdMap.put(R.id.recycler_series, 17);
        viewIdMap.put(R.id.fr_container, 18);
        viewIdMap.put(R.id.tv_yp, 19);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView flagNameView;
    // dirty flags: 0x1 detailsBean, 0x2 invalidate all
    public long dirtyFlags = -1L;

    /**
     * The slot count 20 covers indices 0–19, the highest id slot plus the tagged slots below it.
     */
    public DetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, null, viewIdMap));}

    private DetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only views with a field in the base class are passed on; slots 4, 7–9, 11–14, 16 and 19
        // are located but not kept.
        super(bindingComponent, view, (AppCompatImageView) bindings[6], (FrameLayout) bindings[18],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[3], (RecyclerView) bindings[17],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[1]);
        // Tags on these views served only to locate them, so they are reset to null once the views
        // are held.
        this.backgroundView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.flagNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.flagNameView.setTag(null);
        this.titleView.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then sets dirtyFlags
        // to 2 so the first executeBindings applies the background color as well as the text.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The plain assignment drops any pending 0x1 bit, which loses nothing because 0x2 alone
        // passes every check in executeBindings.
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // dirtyFlags starts at -1, so the binding counts as pending even before invalidateAll
        // runs; it returns to 0 only inside executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id leaves the fields alone and returns false
        // so the caller can tell it was ignored.
        if (26 == variableId) {
            this.detailsBean = (com.video.cotton.bean.DetailsBean) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // notifyPropertyChanged informs listeners of this binding, and requestRebind schedules
            // executeBindings to apply the 0x1 bit.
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
        // Always false because setVariable never registers the bean for change callbacks, so no
        // observed field can report here.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a change that arrives
        // mid-binding sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Detail detailsBeanDetail = null;
        CharSequence detailsBeanDetailFlagName = null;
        String detailsBeanDetailTitle = null;
        com.video.cotton.bean.DetailsBean detailsBean = this.detailsBean;

        // Either bit rereads the text. For example, flags 0x1 after setVariable update title and
        // flag name, while a null bean or null detail leaves both values null and the views
        // receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detailsBean != null) {
                // read detailsBean.detail
                detailsBeanDetail = detailsBean.getDetail();
            }


            if (detailsBeanDetail != null) {
                // read detailsBean.detail.flag_name
                detailsBeanDetailFlagName = detailsBeanDetail.getFlagName();
                // read detailsBean.detail.title
                detailsBeanDetailTitle = detailsBeanDetail.getTitle();
            }
        }
        // Only a full invalidate sets 0x2, so the color_333 background is applied on the first
        // pass and after invalidateAll, never on a bean change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setBackgroundHintColor(this.backgroundView, getColorFromResource(backgroundView, R.color.color_333));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flagNameView, detailsBeanDetailFlagName);
            BindingAdapters.setStringText(this.titleView, detailsBeanDetailTitle);
        }
    }
}
