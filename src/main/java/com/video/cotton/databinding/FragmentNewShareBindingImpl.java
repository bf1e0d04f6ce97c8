/*
 * Renders a member-recommend object into seven text views of the share layout. setMemberRecommend
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the lock. If either bit is set, it walks
 * memberRecommend, then content, then task_text, checking each level for null, and pushes each
 * string into its view. A null at any level leaves all deeper values null, and those nulls are
 * still passed to the adapters.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class FragmentNewShareBindingImpl extends FragmentNewShareBinding  {

    /**
     * Only the four views exposed by the superclass are located by id, in slots 8 to 11. Slots 1
     * to 7 are absent from this map and are filled by mapBindings from the views' binding tags,
     * and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray shareViewIndexMap;
    static {
        shareViewIndexMap = new android.util.SparseIntArray();
        shareViewIndexMap.put(R.id.title_bar, 8);
        shareViewIndexMap.put(R.id.iv_code, 9);
        shareViewIndexMap.put(R.id.tv_login, 10);
        shareViewIndexMap.put(R.id.tv_share, 11);
    }
    /**
     * These seven text targets are filled from slots 1 to 7 and are written only by
     * executeBindings.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvKeyword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStep1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStep2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStep3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSharePoint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRemark;

    public FragmentNewShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 12: the root plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, shareViewIndexMap));
    }
    private FragmentNewShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Each text view's tag is cleared once it has been picked up, because the tag was only
        // needed to find the view during mapBindings.
        this.tvKeyword = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvKeyword.setTag(null);
        this.tvText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvText.setTag(null);
        this.tvStep1 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvStep1.setTag(null);
        this.tvStep2 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvStep2.setTag(null);
        this.tvStep3 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvStep3.setTag(null);
        this.tvSharePoint = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvSharePoint.setTag(null);
        this.tvRemark = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvRemark.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings finds all seven views
        // present. Since no recommend has been set yet, that first pass writes nulls to them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers a full refresh because executeBindings tests the mask
                // 0x3, which covers both this bit and the variable's bit.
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
        if (1 == variableId) {
            setMemberRecommend((com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMemberRecommend(@Nullable com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend MemberRecommend) {
        this.mMemberRecommend = MemberRecommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass sets a
        // fresh bit and calls requestRebind, which produces another pass instead of losing the
        // update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberRecommendContentKeywords = null;
        com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend.Content.TaskText memberRecommendContentTaskText = null;
        java.lang.String memberRecommendContentText = null;
        java.lang.CharSequence memberRecommendSharePoint = null;
        com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend.Content memberRecommendContent = null;
        java.lang.String memberRecommendContentTaskTextStep3 = null;
        java.lang.String memberRecommendContentTaskTextStep2 = null;
        // Reads the field once into a local so the whole pass works on one object, even if the
        // setter replaces the field meanwhile.
        com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend memberRecommend = mMemberRecommend;
        java.lang.String memberRecommendContentTaskTextStep1 = null;
        java.lang.String memberRecommendContentRemark = null;

        // Mask 0x3 covers bit 0x1 from setMemberRecommend and bit 0x2 from invalidateAll. For
        // example, after setMemberRecommend(r) the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // reads below run.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only when the level above it is non-null. If content is null,
                // then text, keywords, remark and all three steps stay null.
                if (memberRecommend != null) {
                    // read memberRecommend.content
                    memberRecommendContent = memberRecommend.getContent();
                    // read memberRecommend.sharePoint
                    memberRecommendSharePoint = memberRecommend.getSharePoint();
                }


                if (memberRecommendContent != null) {
                    // read memberRecommend.content.text
                    memberRecommendContentText = memberRecommendContent.getText();
                    // read memberRecommend.content.keywords
                    memberRecommendContentKeywords = memberRecommendContent.getKeywords();
                    // read memberRecommend.content.remark
                    memberRecommendContentRemark = memberRecommendContent.getRemark();
                    // read memberRecommend.content.task_text
                    memberRecommendContentTaskText = memberRecommendContent.getTask_text();
                }


                if (memberRecommendContentTaskText != null) {
                    // read memberRecommend.content.task_text.step_3
                    memberRecommendContentTaskTextStep3 = memberRecommendContentTaskText.getStep_3();
                    // read memberRecommend.content.task_text.step_2
                    memberRecommendContentTaskTextStep2 = memberRecommendContentTaskText.getStep_2();
                    // read memberRecommend.content.task_text.step_1
                    memberRecommendContentTaskTextStep1 = memberRecommendContentTaskText.getStep_1();
                }
        }
        // Uses the same mask as the read block, so the views are written whenever values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setStringText(this.tvKeyword, memberRecommendContentKeywords);
            BindingAdapters.setStringText(this.tvText, memberRecommendContentText);
            BindingAdapters.setStringText(this.tvStep1, memberRecommendContentTaskTextStep1);
            BindingAdapters.setStringText(this.tvStep2, memberRecommendContentTaskTextStep2);
            BindingAdapters.setStringText(this.tvStep3, memberRecommendContentTaskTextStep3);
            // sharePoint is a CharSequence, so it goes through the library TextView adapter,
            // whereas the String values use BindingAdapters.setStringText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharePoint, memberRecommendSharePoint);
            BindingAdapters.setStringText(this.tvRemark, memberRecommendContentRemark);
        }
    }
    /**
     * Stays all ones until the constructor's invalidateAll sets it to 0x2. Bit 0x1 marks a change
     * to the recommend variable.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberRecommend
        flag 1 (0x2L): null
    flag mapping end*/
}
