/*
 * Shows a Topic's picture, name and blurb on the topic details screen. setTopic stores the topic,
 * marks bit 0x1 and schedules a rebind. executeBindings then snapshots and clears the bits. When
 * the topic changed or a full invalidation is pending, it reads the three topic strings and passes
 * them to BindingAdapters. Views are found once through mapBindings; some are stored as fields and
 * others are only cast.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Topic;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityTopicDetailsBindingImpl extends ActivityTopicDetailsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 11 are found by id. Slots 1 to 3 hold the bound picture, name and blurb
        // views, which have no entry here, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_topic, 4);
        sViewsWithIds.put(R.id.collBar, 5);
        sViewsWithIds.put(R.id.detail_toolbar, 6);
        sViewsWithIds.put(R.id.tv_yp, 7);
        sViewsWithIds.put(R.id.refresh_topic_details, 8);
        sViewsWithIds.put(R.id.recycler_topic_details, 9);
        sViewsWithIds.put(R.id.ll_details, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
    }
    /**
     * Unlike tvBlurb, which lives in the base class, these two bound views are fields of this
     * class only.
     */
    @NonNull
    public final AppCompatImageView ivTopicPic;
    @NonNull
    public final AppCompatTextView tvTopicName;

    public ActivityTopicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityTopicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The blurb view at slot 2 goes to the base class with four id-mapped views, in the base's
        // parameter order.
        super(bindingComponent, root
            , (ShapeImageView) bindings[11]
            , (ShapeLinearLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (PageRefreshLayout) bindings[8]
            , (AppCompatTextView) bindings[2]
            );
        // These views have ids but are cast without being kept in fields.
        AppBarLayout barTopic = (AppBarLayout) bindings[4];
        CollapsingToolbarLayout collBar = (CollapsingToolbarLayout) bindings[5];
        Toolbar detailToolbar = (Toolbar) bindings[6];
        ShapeTextView tvYp = (ShapeTextView) bindings[7];
        ((FrameLayout) bindings[0]).setTag(null);
        this.ivTopicPic = (AppCompatImageView) bindings[1];
        this.ivTopicPic.setTag(null);
        this.tvTopicName = (AppCompatTextView) bindings[3];
        this.tvTopicName.setTag(null);
        this.tvBlurb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first pass to bind even though mTopic starts null.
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
        // 26 is the id tied to topic, matching the one setTopic gives notifyPropertyChanged; other
        // ids return false.
        if (26 == variableId) {
            setTopic((Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTopic(@Nullable Topic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            // Only the topic bit is set here; the bind itself waits for the scheduled pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setTopic racing with this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all three strings come from the same Topic.
        Topic topic = mTopic;
        String topicBlurb = null;
        String topicPic = null;
        String topicTopicName = null;

        // Either bit triggers the read. With a null topic the three strings stay null, and null is
        // what the adapters receive.
        if ((dirtyFlags & 0x3L) != 0) {
                if (topic != null) {
                    // read topic.topic_blurb
                    topicBlurb = topic.getTopic_blurb();
                    // read topic.topic_pic
                    topicPic = topic.getTopic_pic();
                    // read topic.topic_name
                    topicTopicName = topic.getTopic_name();
                }
        }
        // Example: setTopic(t) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero. The picture
        // string goes to loadImage with null for its other two arguments, and both texts are set
        // from t.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.ivTopicPic, topicPic, null, null);
            BindingAdapters.setStringText(this.tvTopicName, topicTopicName);
            BindingAdapters.setStringText(this.tvBlurb, topicBlurb);
        }
    }
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
