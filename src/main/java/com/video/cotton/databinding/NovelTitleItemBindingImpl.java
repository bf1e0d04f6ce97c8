/*
 * Shows a section title from an NGBean.Content. setContent stores the content and sets bit 0x1.
 * executeBindings reads the content's model name, passes whether it is non-empty to setGone for
 * the title view, and writes the name as text. The content is never observed, so a change inside
 * it shows up only after setContent is called again or all bindings are invalidated.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.NGBean;

import app.binding.BindingAdapters;

public class NovelTitleItemBindingImpl extends NovelTitleItemBinding {

    @NonNull
    public final AppCompatTextView titleView;
    public long dirtyFlags = -1L;

    public NovelTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0, which only has its tag cleared and keeps no
        // field, and the title view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private NovelTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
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
        if (26 == variableId) {
            setContent((NGBean.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private void setContent(@Nullable NGBean.Content Content) {
        this.mContent = Content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * No observed-object slots are registered, so there is never a field change to handle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentModelName = null;
        NGBean.Content content = mContent;
        boolean hasModelName = false;
        // Example: a null name gives length 0 and hasModelName false, as does an empty name;
        // "News" has length 4, so it is true.
        if ((dirtyFlags & 0x3L) != 0) {

                if (content != null) {
                    // read content.modelName
                    contentModelName = content.getModelName();
                }

                // shown only when the model name is not empty
                hasModelName = (contentModelName != null ? contentModelName.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility and text come from the same name, so an empty name goes into setGone as
            // false and is still written as the title text.
            BindingAdapters.setGone(this.titleView, hasModelName);
            BindingAdapters.setStringText(this.titleView, contentModelName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
