/*
 * Binds the downloads screen and keeps the delete label in step with the delete count. setDelCount
 * stores the count, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the lock, then picks the label text and
 * color from the count. Zero gives the plain video_del string in gray. Any other value gives the
 * video_del_count string, formatted with the number, in color_333.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityDownBindingImpl extends ActivityDownBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no entry here because the delete text view is matched by its layout tag
        // rather than by an id. The other five views fill slots 2 to 6, and the array size of 7
        // counts the root too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.record_refresh, 3);
        sViewsWithIds.put(R.id.record_recycler, 4);
        sViewsWithIds.put(R.id.down_bom, 5);
        sViewsWithIds.put(R.id.collect_sel, 6);
    }

    public long mDirtyFlags = -1L;

    public ActivityDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[4]
                , (StateLayout) bindings[3]
                , (TitleBar) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tag that marked the delete text view for lookup, as is done for the root just
        // above.
        this.tvDelete.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings treats it like a count change
                // because both bits fall inside the 0x3 mask.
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
            // Only variable id 9 is accepted, which is the same id that setDelCount notifies. Any
            // other id returns false and nothing is stored.
            if (9 == variableId) {
                setDelCount((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

        @Override
        public final void setDelCount(@Nullable java.lang.Integer DelCount) {
            this.delCount = DelCount;
            synchronized(this) {
                // Marks the count as changed. The OR keeps any bits already pending, such as 0x2
                // from invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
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
            // Copies and clears the flags inside the lock. A setDelCount that arrives during the
            // work then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer DelCount = delCount;
        java.lang.String tvDeleteAndroidStringVideoDelCountValuesCastInteger = null;
        int safeUnboxDelCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDelCountEq0 = false;

        int colorGrayTvDeleteGetColorColorFromResourceTvDeleteContextColorColor333 = 0;
        java.lang.String tvDeleteAndroidStringVideoDel = null;

        // safeUnbox turns a null count into 0, so null takes the zero branch.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(DelCount)
                    safeUnboxDelCount = ViewDataBinding.safeUnbox(DelCount);


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(DelCount)) == (0)
                    androidxDatabindingViewDataBindingSafeUnboxDelCountEq0 = (safeUnboxDelCount) == (0);
                // Records which branch was taken: 0x8 and 0x20 for zero, 0x4 and 0x10 otherwise.
                // Of these bits, only 0x4 is tested again below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDelCountEq0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(DelCount)) == (0) ? @color/gray : @color/color_333
                    colorGrayTvDeleteGetColorColorFromResourceTvDeleteContextColorColor333 = ((androidxDatabindingViewDataBindingSafeUnboxDelCountEq0) ? (ViewDataBinding.getColorFromResource(tvDelete, R.color.gray)) : (ViewDataBinding.getColorFromResource(tvDelete, R.color.color_333)));
        }
        // Only a nonzero count reaches String.format, so a null count is never formatted. For
        // example, a count of 3 sets bit 0x4, and video_del_count is formatted with 3 as its only
        // argument.
        if ((dirtyFlags & 0x4L) != 0) {
                    // read tvDelete.getResources()
                    android.content.res.Resources tvDeleteResources = tvDelete.getResources();
                    // read tvDelete.getResources().getString(R.string.video_del_count)
                    tvDeleteAndroidStringVideoDelCountValuesCastInteger = tvDeleteResources.getString(R.string.video_del_count);


                tvDeleteAndroidStringVideoDelCountValuesCastInteger = java.lang.String.format(tvDeleteAndroidStringVideoDelCountValuesCastInteger, (java.lang.Object) DelCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // For 0, the fixed video_del string is read. Otherwise the string formatted above
                // is reused, which is always filled here because a nonzero count in this pass also
                // set 0x4.
                if(androidxDatabindingViewDataBindingSafeUnboxDelCountEq0) {
                        // read tvDelete.getResources()
                        android.content.res.Resources tvDeleteResources = tvDelete.getResources();
                        // read tvDelete.getResources().getString(R.string.video_del)
                        tvDeleteAndroidStringVideoDel = tvDeleteResources.getString(R.string.video_del);
                }
                else {
                        tvDeleteAndroidStringVideoDel = tvDeleteAndroidStringVideoDelCountValuesCastInteger;
                }
        }
        // Views are touched only when the count changed or a full refresh was requested. The text
        // goes through the setStringText adapter, and the color goes straight to the view.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setStringText(this.tvDelete, tvDeleteAndroidStringVideoDel);
            this.tvDelete.setTextColor(colorGrayTvDeleteGetColorColorFromResourceTvDeleteContextColorColor333);
        }
    }
}
