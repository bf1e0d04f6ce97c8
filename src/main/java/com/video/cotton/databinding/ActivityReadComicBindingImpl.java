/*
 * Binds the comic reader layout: it locates nineteen views, hands seventeen of them to the
 * parent's fields, keeps the title text view for itself and shows the title string there. setTitle
 * or setVariable sets a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the instance lock, then writes the title with BindingAdapters.setStringText. The
 * constructor ends with invalidateAll so the first pass runs even if no title is ever set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.app.R;

import app.binding.BindingAdapters;

public class ActivityReadComicBindingImpl extends ActivityReadComicBinding {

    /**
     * Fills slots 2 to 18 by view id. Slot 0 is the root RelativeLayout and slot 1 the title view,
     * and neither needs an entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_comic, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.tv_comic_pro, 4);
        sViewsWithIds.put(R.id.top_menu, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.bottom_menu, 7);
        sViewsWithIds.put(R.id.ll_chapter, 8);
        sViewsWithIds.put(R.id.tv_pre_chapter, 9);
        sViewsWithIds.put(R.id.seek_bar, 10);
        sViewsWithIds.put(R.id.tv_next_chapter, 11);
        sViewsWithIds.put(R.id.ll_light, 12);
        sViewsWithIds.put(R.id.seek_bar_light, 13);
        sViewsWithIds.put(R.id.ll_setting, 14);
        sViewsWithIds.put(R.id.sw_bottom, 15);
        sViewsWithIds.put(R.id.tv_category, 16);
        sViewsWithIds.put(R.id.tv_light, 17);
        sViewsWithIds.put(R.id.tv_setting, 18);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ActivityReadComicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityReadComicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // bottomMenu is slot 7 (bottom_menu) while backButton is slot 6 (iv_back). A wrong index
        // here either fails the cast or puts a view in the wrong field.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.lanrorex.novel.weight.ZoomRecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[13]
            , (com.drake.statelayout.StateLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed, so a pending 0x1 is overwritten by 0x2. The 0x3
                // mask in executeBindings treats both the same for the title.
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
        // Any other id returns false, so a caller can tell this layout has no such variable. A
        // non-String value for this id fails the cast.
        if (8 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind is requested. The view itself changes only when
        // executeBindings runs.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Example: after construction and setTitle, the flags are 0x2|0x1 = 0x3 and the title is
        // written. Once executeBindings has cleared them to 0 and nothing sets them again, a later
        // pass skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setStringText(this.mboundView1, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
