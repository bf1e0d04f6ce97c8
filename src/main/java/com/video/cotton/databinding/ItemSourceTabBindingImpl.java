/*
 * Binds a Player's name into a single shaped text view. setVariable and a whole-object
 * notification from the registered Player set bit 0x1 in mDirtyFlags, and invalidateAll sets 0x2.
 * executeBindings takes and clears those bits under the lock, then writes the name when either bit
 * was set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Player;

import app.binding.BindingAdapters;

public class ItemSourceTabBindingImpl extends ItemSourceTabBinding  {

    /**
     * Bit set of pending work: 0x1 means the Player changed and 0x2 means rebind everything. The
     * constructor's invalidateAll runs after this initializer and replaces the all-ones start
     * value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemSourceTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, and slot 0 is the root, so tabText is the root view itself.
        super(bindingComponent, root, (ShapeTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.tabText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change flagged while binding runs sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPlayerName = null;
        com.video.cotton.bean.Player player = mPlayer;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null Player leaves the value null, and the view is still written with it.
                if (player != null) {
                    // read player.name
                    androidxDatabindingViewDataBindingSafeUnboxPlayerName = player.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.tabText, androidxDatabindingViewDataBindingSafeUnboxPlayerName);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the bound item variable
        if (26 == variableId) {
            com.video.cotton.bean.Player player = (com.video.cotton.bean.Player) variable;
            // Slot 0 listens to the Player, so its notifications reach onFieldChange with
            // localFieldId 0.
            updateRegistration(0, player);
            this.mPlayer = player;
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
        switch (localFieldId) {
            case 0 :
                return onChangePlayer((com.video.cotton.bean.Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayer(com.video.cotton.bean.Player Player, int fieldId) {
        // Only field id 0 marks the binding dirty; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
