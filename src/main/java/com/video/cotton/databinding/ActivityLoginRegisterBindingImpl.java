/*
 * Binds four ShapeEditText fields of the layout two ways to four MutableLiveData<String> fields of
 * LoginRegisterViewModel: etPhone with message, etCode with uid, etPasswordInput with token, and
 * etConfirmPassword with errorMessage. Model-to-view changes go through a bit mask in mDirtyFlags.
 * LiveData observers (via onFieldChange), setViewModel and invalidateAll each set bits and request
 * a rebind. executeBindings later takes and clears the mask, re-registers the observers and pushes
 * the current values into the views. View-to-model changes go through the four
 * InverseBindingListener fields, which are attached as text watchers only on a full rebind and
 * copy edited text back into the LiveData.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

/**
 * Bits of mDirtyFlags are 0x1 uid, 0x2 message, 0x4 token, 0x8 errorMessage, 0x10 the viewModel
 * variable and 0x20 full invalidation; each view update in executeBindings is guarded by its own
 * LiveData bit plus 0x10 and 0x20.
 */
public class ActivityLoginRegisterBindingImpl extends ActivityLoginRegisterBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the array built by mapBindings; slots 5 to 7 are found by
        // these ids, while slots 0 to 4 hold the root and the four edit texts, which the
        // constructor reads from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.btn_register, 6);
        sViewsWithIds.put(R.id.tv_to_login, 7);
    }
    /**
     * Copies etPhone's current text into viewModel.message each time the watcher attached in
     * executeBindings reports a change; it does nothing when there is no view model or its message
     * LiveData is null.
     */
    public  InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.message
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.message
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = viewModel.message;
                if (viewModelMessage != null) {
                    // LiveData's setValue must run on the main thread, which is where text watcher
                    // callbacks arrive.
                    viewModelMessage.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the code field: etCode's text goes into viewModel.uid.
     */
    public  InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.uid
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.uid
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUid = viewModel.uid;
                if (viewModelUid != null) {
                    viewModelUid.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the password field: etPasswordInput's text goes into viewModel.token.
     */
    public  InverseBindingListener etPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.token
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPasswordInput);
            // localize variables for thread safety
            // viewModel
            com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.token
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToken = viewModel.token;
                if (viewModelToken != null) {
                    viewModelToken.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the confirm field: etConfirmPassword's text goes into
     * viewModel.errorMessage.
     */
    public  InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.errorMessage
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // viewModel
            com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.errorMessage
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = viewModel.errorMessage;
                // viewModel.errorMessage != null
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessage.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root into an 8-slot array (indices 0 to 7) using
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public ActivityLoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityLoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 6, 1, 3, 4, 2, 5 and 7 in the order of the base constructor's view
        // parameters; a cast throws ClassCastException if a slot holds a different view type.
        super(bindingComponent, root
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (com.hjq.shape.view.ShapeEditText) bindings[3]
            , (com.hjq.shape.view.ShapeEditText) bindings[4]
            , (com.hjq.shape.view.ShapeEditText) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags left on the four bound views and on the root LinearLayout once they have
        // been mapped.
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.etPasswordInput.setTag(null);
        this.etConfirmPassword.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // Sets the mask to 0x20, so the first executeBindings reads every LiveData and attaches
        // the four text watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already passes every mask used in
                // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38 and 0x20).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the id of the viewModel variable; any other id is reported as not set, so the
        // caller can try elsewhere.
        if (46 == variableId) {
            setViewModel((com.video.cotton.ui.LoginRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.video.cotton.ui.LoginRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four field masks, so after a new view model the next
            // executeBindings re-reads and re-registers uid, message, token and errorMessage and
            // sets all four texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 uid, 1 message, 2
        // token, 3 errorMessage; an unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelToken((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, marks bit 0x2; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUid, int fieldId) {
        // Same rule for uid, marking bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToken(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToken, int fieldId) {
        // Same rule for token, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // Same rule for errorMessage, marking bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so changes arriving during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.errorMessage
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;
        // viewModel.message
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        // viewModel.message.getValue()
        java.lang.String viewModelMessageGetValue = null;
        // viewModel
        com.video.cotton.ui.LoginRegisterViewModel viewModel = mViewModel;
        // viewModel.token
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToken = null;
        // viewModel.uid.getValue()
        java.lang.String viewModelUidGetValue = null;
        // viewModel.token.getValue()
        java.lang.String viewModelTokenGetValue = null;
        // viewModel.errorMessage.getValue()
        java.lang.String viewModelErrorMessageGetValue = null;
        // viewModel.uid
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUid = null;

        // 0x3f covers all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, setViewModel sets 0x10, and 0x10 & 0x31 is nonzero, so uid is re-read
            // here.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uid
                        viewModelUid = viewModel.uid;
                    }
                    // This runs even when viewModel is null: slot 0 is then handed null and stops
                    // observing the previous uid; otherwise the observer moves to the current
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelUid);
                    if (viewModelUid != null) {
                        // read viewModel.uid.getValue()
                        viewModelUidGetValue = viewModelUid.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    updateLiveDataRegistration(1, viewModelMessage);
                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.token
                        viewModelToken = viewModel.token;
                    }
                    updateLiveDataRegistration(2, viewModelToken);
                    if (viewModelToken != null) {
                        // read viewModel.token.getValue()
                        viewModelTokenGetValue = viewModelToken.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateLiveDataRegistration(3, viewModelErrorMessage);
                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
        }
        // For example, a message change sets only 0x2; 0x2 & 0x32 is nonzero, so etPhone is
        // updated, while 0x2 & 0x31, 0x34 and 0x38 are all zero, so the other three fields keep
        // their text.
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.setStringText(this.etPhone, viewModelMessageGetValue);
        }
        // Watchers are attached only on full invalidation (0x20), which the constructor triggers;
        // setViewModel alone does not re-attach them. etPhone's text is written before this step,
        // the other three fields after it.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setStringText(this.etCode, viewModelUidGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setStringText(this.etPasswordInput, viewModelTokenGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setStringText(this.etConfirmPassword, viewModelErrorMessageGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
