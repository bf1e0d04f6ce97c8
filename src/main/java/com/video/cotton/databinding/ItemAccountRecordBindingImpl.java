/*
 * Shows one account record in five text views: type name, account data text, remark, a labelled
 * record id and formatted creation time. setVariable stores the record and sets bit 0x1,
 * invalidateAll sets 0x2, and either requests a rebind. executeBindings swaps out the bits, reads
 * the record's getters, builds the id line with BracketedValueAppender and writes every view
 * through BindingAdapters.setStringText.
 */
package com.video.cotton.databinding;

import util.BracketedValueAppender;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.bean.MemberAccountData;

import app.binding.BindingAdapters;

public class ItemAccountRecordBindingImpl extends ItemAccountRecordBinding {

    /**
     * 0x1 means a new record and 0x2 a full rebind; mask 0x3 covers both.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final TextView accountDataView;
    @NonNull
    public final TextView remarkView;
    @NonNull
    public final TextView idView;
    @NonNull
    public final TextView timeView;

    public ItemAccountRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ShapeLinearLayout, which has no field and only has its tag
        // cleared, followed by the type, account data, remark, id and time views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemAccountRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // initialize components
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        this.typeView = (TextView) bindings[1];
        this.typeView.setTag(null);
        this.accountDataView = (TextView) bindings[2];
        this.accountDataView.setTag(null);
        this.remarkView = (TextView) bindings[3];
        this.remarkView.setTag(null);
        this.idView = (TextView) bindings[4];
        this.idView.setTag(null);
        this.timeView = (TextView) bindings[5];
        this.timeView.setTag(null);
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
            this.mAccountData = (MemberAccountData.AccountData) variable;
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
        // Snapshot and clear together, so a record set during the pass stays dirty for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String accountDataIdAccountDataType_name = null;
        String accountDataIdAccountDataRemark = null;
        String accountDataIdAccountDataCreateTimeFormatted = null;
        String accountDataIdAccountDataAccount_data = null;
        // A primitive int with default 0, so without a record the id line is built from 0, not
        // from null.
        int accountDataId = 0;
        String accountDataIdAccountData = null;
        MemberAccountData.AccountData accountData = this.mAccountData;

        if ((dirtyFlags & 0x3L) != 0) {
            // The id label is built after this block whether or not the record exists. With a null
            // record, concat receives the label and 0, while the other four views receive null.
            if (accountData != null) {
                // read accountData.type_name
                accountDataIdAccountDataType_name = accountData.getType_name();
                // read accountData.remark
                accountDataIdAccountDataRemark = accountData.getRemark();
                // read accountData.createTimeFormatted
                accountDataIdAccountDataCreateTimeFormatted = accountData.getCreateTimeFormatted();
                // read accountData.account_data
                accountDataIdAccountDataAccount_data = accountData.getAccount_data();
                // read accountData.id
                accountDataId = accountData.getId();
            }

                // label followed by the id
                accountDataIdAccountData = BracketedValueAppender.concat("\u5355\u53f7\uff1a", accountDataId);
        }
        // Each call writes a separate view, so their order does not matter. Example:
        // setVariable(26, record) leaves 0x1, 0x1 & 0x3 is 1, and all five views are set.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.accountDataView, accountDataIdAccountDataAccount_data);
            BindingAdapters.setStringText(this.idView, accountDataIdAccountData);
            BindingAdapters.setStringText(this.remarkView, accountDataIdAccountDataRemark);
            BindingAdapters.setStringText(this.timeView, accountDataIdAccountDataCreateTimeFormatted);
            BindingAdapters.setStringText(this.typeView, accountDataIdAccountDataType_name);
        }
    }
}
