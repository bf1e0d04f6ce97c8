/*
 * Shows a TopicDetail as an image, a secondary line and a name. setVariable with id 26 stores the
 * detail under bit 0x1 and requests a rebind. executeBindings reads the detail and uses type_id to
 * pick both what the secondary line shows (score or remarks) and its colour. Bit 0x2 is the full
 * refresh set by invalidateAll; because the detail is not observed, only setVariable or
 * invalidateAll lead to a new pass.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.TopicDetail;

import app.binding.BindingAdapters;

public class TopicDetailsItemBindingImpl extends TopicDetailsItemBinding  {

    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;

    public TopicDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slot 1 the image and slots 2 and 3 the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TopicDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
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
                // 0x2 passes the 0x3 tests, so the first pass fills every view.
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
        // Any id other than 26 returns false.
        if (26 == variableId) {
            this.mDetail = (TopicDetail) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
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
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetail detail = mDetail;
        String detailVodPic = null;
        String detailVodRemarksDetailVodScoreBo = null;
        String detailVodName = null;
        int detailTextColor = 0;
        int detailTypeId = 0;
        boolean detailTypeId1Boolean = false;
        String detailVodRemarks = null;
        String detailVodScore = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null detail leaves type_id at 0, so the comparison below is false and the
                // remarks branch is taken, with remarks also left null.
                if (detail != null) {
                    // read detail.vod_name
                    detailVodName = detail.getVod_name();
                    // read detail.vod_pic
                    detailVodPic = detail.getVod_pic();
                    // read detail.type_id
                    detailTypeId = detail.getType_id();
                }

                // read detail.type_id == 1
                detailTypeId1Boolean = (detailTypeId) == (1);
            // These extra bits live only in the local copy and decide which getter runs: 0x8 leads
            // to reading the score and 0x4 to reading the remarks, so only one of the two is
            // fetched.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailTypeId1Boolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // type_id 1 gets its own text colour, everything else is white
                detailTextColor = detailTypeId1Boolean ? -1284808 : -1;
        }
        // Example: type_id 1 sets 0x8, so getVod_score runs, while the 0x4 block is skipped and
        // remarks stay null.
        if ((dirtyFlags & 0x8L) != 0) {
                if (detail != null) {
                    // read detail.vod_score
                    detailVodScore = detail.getVod_score();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if (detail != null) {
                    // read detail.vod_remarks
                    detailVodRemarks = detail.getVod_remarks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // type_id 1 shows the score, everything else the remarks
                detailVodRemarksDetailVodScoreBo = detailTypeId1Boolean ? detailVodScore : detailVodRemarks;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image, the secondary text, its colour and the name are all rewritten together
            // whenever bit 0x1 or 0x2 is set.
            BindingAdapters.loadImage(this.mboundView1, detailVodPic, null, 6);
            BindingAdapters.setStringText(this.mboundView2, detailVodRemarksDetailVodScoreBo);
            this.mboundView2.setTextColor(detailTextColor);
            BindingAdapters.setStringText(this.mboundView3, detailVodName);
        }
    }
}
