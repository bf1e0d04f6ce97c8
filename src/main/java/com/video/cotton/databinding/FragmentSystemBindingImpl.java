/*
 * Binds a String content value to the title text view of a layout rooted in a LinearLayout, and
 * hands a RecyclerView and a second text view to the base class. Callers set content through
 * setContent or through setVariable with id 31; both set bit 0x1 and request a rebind.
 * executeBindings later copies content into the title when either dirty bit is set. Every read and
 * write of mDirtyFlags happens inside synchronized(this), so setters and the binding pass see one
 * consistent set of bits.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cotton.app.R;

import app.binding.BindingAdapters;

public class FragmentSystemBindingImpl extends FragmentSystemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // upSys goes to slot 2 and sysRecycler to slot 3 of the bindings array; the constructor
        // reads slot 0 as the root LinearLayout and slot 1 as the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upSys, 2);
        sViewsWithIds.put(R.id.sysRecycler, 3);
    }
    @NonNull
    public final AppCompatTextView titleView;

    public FragmentSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array walked from root, and the private constructor reads it
        // by fixed index, so the count, the id map and those indexes must stay in step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the RecyclerView and slot 2 as the text view; swapping them fails at
        // the cast.
        super(bindingComponent, root, (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        // setRootTag ties this binding to root so the binding can be found again from the view.
        setRootTag(root);
        // Setting 0x2 makes the first pass write the title even while content is still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1, but 0x2 alone still passes
                // the 0x3 mask in executeBindings.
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
        // 31 is the only id accepted; any other id changes nothing and returns false.
        if (31 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContent(@Nullable String Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // content is stored before the bit is set, and executeBindings reads content only after
        // taking the bits, so a pass triggered by this bit sees the new value.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets a new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = this.content;
        // Example: after construction the flags are 0x2; setContent sets them to 0x3; 0x3 & 0x3 is
        // nonzero, so the title is written. A null content is passed to setStringText unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.titleView, content);
        }
    }
    // dirty flags: 0x1 = content changed, 0x2 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
