/*
 * Fills an invitation row from one InviteData.InviteItem. The avatar address goes to a circular
 * image view, and the nickname, registration time text, watch text and sign text go to four text
 * views. setVariable stores the item and sets dirty bit 0x1, invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings snapshots and clears the bits, reads all five values when
 * either bit is set, and pushes them to the views in one step.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lanrorex.novel.weight.QCircleImageView;
import com.video.cotton.bean.InviteData;

import app.binding.BindingAdapters;

public class InviteItemBindingImpl extends InviteItemBinding  {

    /**
     * Bit 0x1 is a new item and bit 0x2 a full refresh; both lead to the same work.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final QCircleImageView avatarView;
    @NonNull
    public final AppCompatTextView nicknameView;
    @NonNull
    public final AppCompatTextView regTimeView;
    @NonNull
    public final AppCompatTextView watchTextView;
    @NonNull
    public final AppCompatTextView signTextView;

    public InviteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ShapeLinearLayout, followed in order by the avatar, nickname,
        // registration time, watch text and sign text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private InviteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast and handed to the parent constructor, which stores it as rootLayout;
        // only after that can its tag be cleared below.
        super(bindingComponent, root, (ShapeLinearLayout) bindings[0]);
        // initialize components
        this.rootLayout.setTag(null);
        this.avatarView = (QCircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (AppCompatTextView) bindings[2];
        this.nicknameView.setTag(null);
        this.regTimeView = (AppCompatTextView) bindings[3];
        this.regTimeView.setTag(null);
        this.watchTextView = (AppCompatTextView) bindings[4];
        this.watchTextView.setTag(null);
        this.signTextView = (AppCompatTextView) bindings[5];
        this.signTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the generated id of the bound variable
        if (26 == variableId) {
            this.mInviteItem = (InviteData.InviteItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setVariable made during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InviteData.InviteItem inviteItem = this.mInviteItem;
        String inviteItemSign_text = null;
        String inviteItemWatch_text = null;
        String inviteItemReg_time_text = null;
        String inviteItemNickname = null;
        String inviteItemHeadimg = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If the item is null all five strings stay null, and the adapters are still
                // called, so each view receives null.
                if (inviteItem != null) {
                    // read inviteItem.sign_text
                    inviteItemSign_text = inviteItem.getSign_text();
                    // read inviteItem.watch_text
                    inviteItemWatch_text = inviteItem.getWatch_text();
                    // read inviteItem.reg_time_text
                    inviteItemReg_time_text = inviteItem.getReg_time_text();
                    // read inviteItem.nickname
                    inviteItemNickname = inviteItem.getNickname();
                    // read inviteItem.headimg
                    inviteItemHeadimg = inviteItem.getHeadimg();
                }
        }
        // Example: after setVariable(26, item) the bits are 0x1, and 0x1 & 0x3 is non-zero, so all
        // five views are written even if only one value differs from the previous item.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.avatarView, inviteItemHeadimg, null, null);
            BindingAdapters.setStringText(this.nicknameView, inviteItemNickname);
            BindingAdapters.setStringText(this.regTimeView, inviteItemReg_time_text);
            BindingAdapters.setStringText(this.watchTextView, inviteItemWatch_text);
            BindingAdapters.setStringText(this.signTextView, inviteItemSign_text);
        }
    }
}
