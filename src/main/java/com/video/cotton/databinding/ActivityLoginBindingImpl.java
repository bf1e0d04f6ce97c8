/*
 * Two-way binds two inputs to LiveData in a LoginViewModel: etAccount to messageData and
 * etPassword to tokenData. Each executeBindings pass re-reads whichever of those fields is dirty
 * from the current view model, registers them as observed slots 0 and 1, and writes their values
 * into the inputs. The first pass also attaches text watchers whose listeners push typed text back
 * with setValue. A LiveData change comes back through onFieldChange, which sets the matching dirty
 * bit and starts another pass. The lock on this guards mDirtyFlags, which setters, change
 * callbacks and the pass all share.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
        sViewsWithIds.put(R.id.tv_to_register, 5);
        // etAccount and etPassword sit in slots 1 and 2 and the root in slot 0, none of them
        // listed here, giving 7 slots.
        sViewsWithIds.put(R.id.tv_forgot_password, 6);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (com.hjq.shape.view.ShapeEditText) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The two inputs are the views that expressions and watchers are bound to, next to the
        // root.
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here and by the initial all-ones value. The text watchers
                // are attached only when it is set, so they are not re-attached on every pass.
                mDirtyFlags = 0x8L;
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
        // Id 46 is the same id setViewModel passes to notifyPropertyChanged. Other ids return
        // false.
        if (46 == variableId) {
            setViewModel((com.video.cotton.ui.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.video.cotton.ui.LoginViewModel ViewModel) {
        // No LiveData is registered here. executeBindings reads both fields from the new view
        // model and registers them. Bit 0x4 is in both masks 0xd and 0xe, so both inputs refresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is whatever executeBindings last registered from viewModel.messageData,
                // and slot 1 is viewModel.tokenData.
                return onChangeViewModelMessageData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTokenData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageData, int fieldId) {
        switch (fieldId) {
            // A changed LiveData value arrives with field id 0 and sets bit 0x1. Any other id is
            // ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTokenData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTokenData, int fieldId) {
        switch (fieldId) {
            // The same rule for the tokenData slot, which sets bit 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageData = null;
        com.video.cotton.ui.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTokenData = null;
        java.lang.String viewModelTokenDataGetValue = null;

        // Example: after tokenData changes, only 0x2 is set. 0x2 & 0xd is 0, so the messageData
        // branch is skipped. 0x2 & 0xe is nonzero, so tokenData is re-read and only etPassword's
        // text is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageData
                        viewModelMessageData = viewModel.messageData;
                    }
                    // Runs even when the LiveData is null, so slot 0 stops observing the LiveData
                    // of a view model that was replaced.
                    updateLiveDataRegistration(0, viewModelMessageData);

                if (viewModelMessageData != null) {
                    // read viewModel.messageData.getValue()
                    viewModelMessageDataGetValue = viewModelMessageData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tokenData
                        viewModelTokenData = viewModel.tokenData;
                    }
                    // The same rule for slot 1 and tokenData.
                    updateLiveDataRegistration(1, viewModelTokenData);

                if (viewModelTokenData != null) {
                    // read viewModel.tokenData.getValue()
                    viewModelTokenDataGetValue = viewModelTokenData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When the view model or its messageData is null, the value stays null and that is
            // what is written.
            BindingAdapters.setStringText(this.etAccount, viewModelMessageDataGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher calls accountListener.onChange on each text change. That is the path by
            // which typing flows back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , accountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , passwordListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setStringText(this.etPassword, viewModelTokenDataGetValue);
        }
    }
    // Writes the edited etAccount text back into viewModel.messageData
    public InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text first, then checks viewModel and messageData for null. If
            // either is null, the typed text is not stored.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel
            com.video.cotton.ui.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageData != null
            boolean viewModelMessageDataJavaLangObjectNull = false;
            // viewModel.messageData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageData = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMessageData = viewModel.messageData;

                viewModelMessageDataJavaLangObjectNull = (viewModelMessageData) != (null);
                if (viewModelMessageDataJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which is where text watcher
                    // callbacks are delivered.
                    viewModelMessageData.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the edited etPassword text back into viewModel.tokenData
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors accountListener for etPassword. If the view model or tokenData is null, the
            // text is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tokenData != null
            boolean viewModelTokenDataJavaLangObjectNull = false;
            // viewModel.tokenData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTokenData = null;
            // viewModel
            com.video.cotton.ui.LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTokenData = viewModel.tokenData;

                viewModelTokenDataJavaLangObjectNull = (viewModelTokenData) != (null);
                if (viewModelTokenDataJavaLangObjectNull) {

                    // Like the account path, this needs the main thread for setValue.
                    viewModelTokenData.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageData
        flag 1 (0x2L): viewModel.tokenData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
