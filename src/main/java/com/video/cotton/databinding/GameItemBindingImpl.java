/*
 * Shows one GameBean as a cover image, a tag and a title. setVariable with id 26 stores the bean,
 * sets bit 0x1 and requests a rebind. executeBindings then reads the tag, title and image from the
 * bean and passes them through BindingAdapters. The dirty bits are read and written only under
 * synchronized(this).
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

import com.video.cotton.bean.GameBean;

import app.binding.BindingAdapters;

public class GameItemBindingImpl extends GameItemBinding {
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatTextView tagView;
    @NonNull
    public final AppCompatTextView titleView;

    public GameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a null id map, all four slots come from the layout's bound views; the constructor
        // reads them as root, cover, tag and title in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private GameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // root was already assigned by the base constructor from slot 0, so only its tag is
        // cleared here.
        this.root.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[1];
        this.coverImage.setTag(null);
        this.tagView = (AppCompatTextView) bindings[2];
        this.tagView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // Setting 0x2 makes the first pass write all three views before any game is set, passing
        // null values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only id 26 is accepted; any other id changes nothing and returns false.
        if (26 == variableId) {
            this.game = (GameBean) variable;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String gameTag = null;
        String gameImg = null;
        // The bits are copied and cleared together under the lock, so a setVariable that runs
        // during the pass sets a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gameTitle = null;
        GameBean game = this.game;
        // Example: after construction the flags are 0x2; setVariable(26, bean) sets them to 0x3;
        // 0x3 & 0x3 is nonzero, so the getters run. With a null game, all three strings stay null
        // and are still passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {
            if (game != null) {
                gameTag = game.getTag();
                gameTitle = game.getTitle();
                gameImg = game.getImg();
            }
        }
        // The same mask guards the view writes, so a pass with no bits set leaves every view as it
        // was.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.coverImage, gameImg, null, 6);
            BindingAdapters.setStringText(this.tagView, gameTag);
            BindingAdapters.setStringText(this.titleView, gameTitle);
        }
    }
    // dirty flags: 0x1 = game changed, 0x2 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
