/*
 * Binds a Parse to one ShapeTextView: its name becomes the text and its selectParse flag the
 * selected state. The Parse is watched in slot 0, so its notifications go through onFieldChange to
 * onChangeParse. That sets bit 1 for a whole-object change or bit 2 for field id 33, while
 * setVariable sets bit 1 and invalidateAll sets bit 4. executeBindings rebinds the text only on
 * bits 1 or 4, and the selected state on any bit.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Parse;

import app.binding.BindingAdapters;

public class ItemParseBindingImpl extends ItemParseBinding {

    /**
     * Bits: 1 means the Parse was replaced or changed as a whole, 2 means field 33 changed, and 4
     * means a full refresh; -1 starts with every bit set.
     */
    public long pendingFlags = -1L;

    public ItemParseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The layout has a single mapped view, the text view at slot 0.
        super(bindingComponent, view, (ShapeTextView) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Binds the variables using a new data source.
     */
    @Override
    public final void executeBindings() {
        long localFlags;
        String boundName = null;
        boolean boundSelected;
        synchronized (this) {
            localFlags = pendingFlags;
            pendingFlags = 0L;

        }
        Parse data = mParse;
        String dataName;
        boundSelected = false;
        dataName = null;
        boolean dataSelected = false;
        // Mask 7 covers all three bits. For example, a field-33 notification leaves 2: 2 & 7 is
        // nonzero, so the selected state rebinds, but 2 & 5 = 0, so the name is neither read nor
        // set.
        final long dataMask = localFlags & 7;
        if (dataMask != 0) {

            if ((localFlags & 5) != 0) {
                if (data != null) {
                    // read parse.name
                    dataName = data.getName();
                }
            }
            // This read sits outside the bit-5 check, so selectParse is read on every dirty pass;
            // a null Parse gives false.
            if (data != null) {
                // read parse.selectParse
                dataSelected = data.getSelectParse();
            }

            boundSelected = dataSelected;
            boundName = dataName;
        }

        if ((dataMask) != 0) {
            this.nameView.setSelected(boundSelected);
        }
        if ((localFlags & 5) != 0) {

            // Reached only on bits 1 or 4, so a change to field 33 alone leaves the text as it is.
            BindingAdapters.setStringText(this.nameView, boundName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit; it passes both the 7 and the 5 masks, so every binding
            // runs.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the id of the bound parse variable
        if (26 == variableId) {
            Parse parse = (Parse) variable;
            // Moves the slot-0 listener to the new Parse, so notifications from the old one stop
            // arriving.
            updateRegistration(0, parse);
            this.mParse = parse;
            synchronized (this) {
                pendingFlags |= 1L;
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
                return onChangeParse((Parse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParse(Parse Parse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
