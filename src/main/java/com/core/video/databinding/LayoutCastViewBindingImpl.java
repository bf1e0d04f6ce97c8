/*
 * Keeps the cast layout's current-time text and seek bar in step with an observable time-position
 * object. The constructor maps eleven views by index, then invalidateAll sets the full-refresh
 * bit. setTimePos registers the object for change callbacks in slot 0, and onFieldChange turns
 * each property change into its own dirty bit. executeBindings reads only the values whose bits
 * are set, and each view has its own mask, so a single property change updates only its view.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.core.video.bean.TimePosBean;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import app.binding.BindingAdapters;

public class LayoutCastViewBindingImpl extends LayoutCastViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_cast_tv, 3);
        sViewsWithIds.put(R.id.tv_cast_title, 4);
        sViewsWithIds.put(R.id.tv_cast_net, 5);
        sViewsWithIds.put(R.id.cast_play, 6);
        sViewsWithIds.put(R.id.cast_full_next, 7);
        sViewsWithIds.put(R.id.cast_change_source, 8);
        sViewsWithIds.put(R.id.cast_close, 9);
        sViewsWithIds.put(R.id.cast_change_root, 10);
    }

    /**
     * Starting at -1 marks everything pending until invalidateAll narrows it to the full-refresh
     * bit.
     */
    public long mDirtyFlags = -1L;

    public LayoutCastViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, for the indexes 0 to 10 that the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutCastViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not index order. Each
        // index must match the ids table, or a field would receive the wrong view.
        super(bindingComponent, root
                , (ShapeTextView) bindings[10]
                , (ShapeTextView) bindings[8]
                , (ShapeImageView) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (SeekBar) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
        );
        // initialize views
        this.curView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // finish bind
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of all three masks in executeBindings,
                // so every bound view is rewritten.
                mDirtyFlags = 0x10L;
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
            // Only variable id 41 is accepted. Other ids are reported as not set.
            if (41 == variableId) {
                setTimePos((com.core.video.bean.TimePosBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTimePos(@Nullable TimePosBean TimePos) {
        // Registers the new object in slot 0 in place of the previous one, so onFieldChange hears
        // about property changes on the current object.
        updateRegistration(0, TimePos);
        this.mTimePos = TimePos;
        synchronized(this) {
            // Bit 0x1 means the whole object changed; it is in every mask, so all three values are
            // read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTimePos((com.core.video.bean.TimePosBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimePos(TimePosBean TimePos, int fieldId) {
        // Field id 0 is the all-properties notification, so it sets the same bit as replacing the
        // object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id is ignored and does not cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timePosTimePos = null;
        // Null text and zero numbers are what the views get while the object is null.
        int timePosDuration = 0;
        int timePosCurTime = 0;
        com.core.video.bean.TimePosBean timePos = mTimePos;

        // 0x1f is the union of all five bits; nothing is read when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to field 19 sets only 0x4. Then 0x4 & 0x13 and 0x4 & 0x19 are 0
            // while 0x4 & 0x15 is 4, so only the duration is read and only setMax runs.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (timePos != null) {
                        // read timePos.timePos
                        timePosTimePos = timePos.getTimePos();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (timePos != null) {
                        // read timePos.curTime
                        timePosCurTime = timePos.getCurTime();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (timePos != null) {
                        // read timePos.duration
                        timePosDuration = timePos.getDuration();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setStringText(this.curView, timePosTimePos);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The maximum is set before the progress in the same pass, because ProgressBar clamps
            // progress to the current maximum and would otherwise cut a new, larger value.
            this.progressBar.setMax(timePosDuration);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, timePosCurTime);
        }
    }
}
