/*
 * Shows a Topic as a picture and a name. setVariable with id 26 stores the topic, sets bit 0x1 and
 * requests a rebind. invalidateAll sets bit 0x2, and executeBindings rewrites both views when
 * either bit is set.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Topic;

import app.binding.BindingAdapters;

public class TopicItemBindingImpl extends TopicItemBinding  {

    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final ShapeTextView mboundView2;

    public TopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root FrameLayout at 0, the image at 1 and the ShapeTextView at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies the 0x3 test, so the first pass fills both views.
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
        // Any id other than 26 returns false.
        boolean variableSet = true;
        if (26 == variableId) {
            this.mTopic = (Topic) variable;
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
        // The topic is not observed, so changes inside it do not rebind until setVariable or
        // invalidateAll runs again.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a setter running during the pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String topicTopicName = null;
        String topicTopicPic = null;
        Topic topic = mTopic;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null topic sends null for both the picture and the name.
                if (topic != null) {
                    // read topic.topic_name
                    topicTopicName = topic.getTopic_name();
                    // read topic.topic_pic
                    topicTopicPic = topic.getTopic_pic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, topicTopicPic, null, null);
            BindingAdapters.setStringText(this.mboundView2, topicTopicName);
        }
    }
}
