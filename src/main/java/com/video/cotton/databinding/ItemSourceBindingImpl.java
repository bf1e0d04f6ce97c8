/*
 * Binds a Player to a source row: the name fills nameText and selectSource sets its selected
 * state, while the RecyclerView is only located, not bound. setVariable and the player's property
 * callbacks set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * takes the bits and updates the name text only when the player itself or a full rebind is
 * pending.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Player;
import com.cotton.app.R;

import app.binding.BindingAdapters;

public class ItemSourceBindingImpl extends ItemSourceBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // recycler_line has no binding expression, so it is found by id and placed in slot 2,
        // which becomes sourceList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_line, 2);
    }

    public ItemSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is nameText and 2 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (ShapeTextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root LinearLayout in slot 0 is untagged above but not kept as a field.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Here bit 2 is the full-rebind bit, since only two observed inputs exist; it
                // meets both 0x7 and 0x5.
                mDirtyFlags = 0x4L;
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
            // 26 is the variable id of the bound player
            if (26 == variableId) {
                Player player = (Player) variable;
                // Local field 0 observes the player, so its property changes reach onFieldChange.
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
                return onChangePlayerSelectSource((Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerSelectSource(Player Player, int fieldId) {
        // Id 0 marks the whole player and 34 marks only selectSource; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // selectSource changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playerSelectSource = false;
        String playerName = null;
        Player player = mPlayer;

        // 0x7 matches any pending bit, so selectSource is reread on every pass, while the name
        // waits for 0x5 (player or full). A selectSource-only change sets 0x2, which misses 0x5,
        // so the name text is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {
                if (player != null) {
                    playerSelectSource = player.getSelectSource();
                }
                if ((dirtyFlags & 0x5L) != 0 && player != null) {
                    playerName = player.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.nameText.setSelected(playerSelectSource);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setStringText(this.nameText, playerName);
        }
    }
    // bit 0: player, bit 1: player.selectSource, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
