/*
 * Binds the profile layout to a user info object. The object's head image goes to an image view,
 * and its username, nickname, masked email and invite code go to four text views. setUserinfo
 * stores the object, sets bit 0x1 and requests a rebind. executeBindings clears the flags under a
 * lock and, when 0x1 or the full-refresh bit 0x2 is set, reads all five values and applies them
 * together. The object is not observed, so changes made inside it appear only after setUserinfo is
 * called again.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.app.R;

import app.binding.BindingAdapters;

public class ActivityPersonBindingImpl extends ActivityPersonBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slots 6 to 14 come from these ids; slots 0 to 5 are the root, the four bound views and
        // the invite code view, located by their binding tags.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title_bar, 6);
        viewIdMap.put(R.id.ll_header, 7);
        viewIdMap.put(R.id.ll_name, 8);
        viewIdMap.put(R.id.ll_email, 9);
        viewIdMap.put(R.id.ll_invite_code, 10);
        viewIdMap.put(R.id.ll_invite_list, 11);
        viewIdMap.put(R.id.ll_forgot_password, 12);
        viewIdMap.put(R.id.ll_change_password, 13);
        viewIdMap.put(R.id.tv_exit, 14);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ActivityPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }
    private ActivityPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // tvInviteCode is slot 5, passed to the parent above; its tag is cleared here like those
        // of the four views this class keeps.
        this.tvInviteCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which lies in the 0x3 mask, so the first pass fills every bound
                // view even when no user info has been set.
                mDirtyFlags = 0x2L;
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
        // Only id 44 is handled; the cast throws ClassCastException for a value of another type,
        // and any other id returns false.
        if (44 == variableId) {
            setUserinfo((com.video.cotton.bean.Userinfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.video.cotton.bean.Userinfo Userinfo) {
        this.userinfo = Userinfo;
        synchronized(this) {
            // 0x1 also lies in the 0x3 mask, and there is a single group, so any change redraws
            // all five views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
            // Taking and clearing under one lock keeps a bit set by a concurrent setUserinfo for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.Userinfo userinfo = this.userinfo;
        java.lang.String userinfoMaskedEmail = null;
        java.lang.String userinfoUsername = null;
        java.lang.String userinfoInviteCode = null;
        java.lang.String userinfoNickname = null;
        java.lang.String userinfoHeadimg = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null user info leaves all five values null, and the views are still updated
                // with null.
                if (userinfo != null) {
                    // read userinfo.maskedEmail
                    userinfoMaskedEmail = userinfo.getMaskedEmail();
                    // read userinfo.username
                    userinfoUsername = userinfo.getUsername();
                    // read userinfo.invite_code
                    userinfoInviteCode = userinfo.getInvite_code();
                    // read userinfo.nickname
                    userinfoNickname = userinfo.getNickname();
                    // read userinfo.headimg
                    userinfoHeadimg = userinfo.getHeadimg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The head image URL is handed to the image loader with the same extra arguments on
            // every pass; only the URL varies.
            BindingAdapters.loadImage(this.mboundView1, userinfoHeadimg, null, 40);
            // Username, nickname and masked email go to slots 2, 3 and 4 in that order.
            BindingAdapters.setStringText(this.mboundView2, userinfoUsername);
            BindingAdapters.setStringText(this.mboundView3, userinfoNickname);
            BindingAdapters.setStringText(this.mboundView4, userinfoMaskedEmail);
            BindingAdapters.setStringText(this.tvInviteCode, userinfoInviteCode);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): null
    flag mapping end*/
}
