/*
 * Two-way binding for the registration screen: it keeps ten ShapeEditText inputs in step with ten
 * MutableLiveData<String> fields of RegisterViewModel. In one direction, each
 * InverseBindingListener copies an input's text into its LiveData. In the other, onFieldChange
 * marks a bit in mDirtyFlags, and executeBindings then re-reads that field and pushes its value
 * into the input. mDirtyFlags is the shared state and is guarded by synchronized(this). The
 * constructor must end with invalidateAll so that the first pass installs every text watcher and
 * registers every LiveData.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.ui.RegisterViewModel;
import com.app.main.R;

import app.binding.BindingAdapters;

/**
 * All bound data comes from the single mViewModel variable; each of its ten LiveData fields is
 * watched through a numbered registration from 0 to 9, and those numbers are reused as
 * localFieldId in onFieldChange.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * Views that have an id but no binding expression, mapped to their slot in the array built by
     * mapBindings. Slots 11 to 19 come from this table, while slot 0 (the root) and slots 1 to 10
     * (the bound inputs) are located through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.tv_account_tab, 12);
        sViewsWithIds.put(R.id.tv_email_tab, 13);
        sViewsWithIds.put(R.id.ll_account_register, 14);
        sViewsWithIds.put(R.id.iv_captcha, 15);
        sViewsWithIds.put(R.id.ll_email_register, 16);
        sViewsWithIds.put(R.id.btn_get_code, 17);
        sViewsWithIds.put(R.id.btn_register, 18);
        sViewsWithIds.put(R.id.tv_to_login, 19);
    }

    // listeners
    public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when accountInput's text changes, through the watcher installed in executeBindings.
        // It writes the text into viewModel.nickname; once the registered LiveData observer sees
        // the change, bit 0x20 is set and the next pass pushes the value back into the same input.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.getValue()
            //         is viewModel.nickname.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;
            // viewModel.nickname
            MutableLiveData<String> viewModelNickname = null;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The view model may not be set yet and a field may be null; in either case the typed
            // text is dropped instead of being stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNickname = viewModel.nickname;

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {

                    // setValue is the main-thread LiveData setter, and text watcher callbacks run
                    // on the UI thread, so no postValue is needed.
                    viewModelNickname.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same read, check and write sequence for codeInput; its target is the LiveData registered
     * under id 3, so a write here comes back as bit 0x8.
     */
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteCode.getValue()
            //         is viewModel.inviteCode.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            MutableLiveData<String> viewModelInviteCode = null;
            RegisterViewModel viewModel = mViewModel;
            boolean viewModelInviteCodeJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInviteCode = viewModel.inviteCode;

                viewModelInviteCodeJavaLangObjectNull = (viewModelInviteCode) != (null);
                if (viewModelInviteCodeJavaLangObjectNull) {

                    viewModelInviteCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * confirmPasswordInput writes to the LiveData registered under id 1, whose change flag is 0x2
     * and whose read mask in executeBindings is 0xc02.
     */
    public InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailError.getValue()
            //         is viewModel.emailError.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // viewModel.emailError != null
            boolean viewModelEmailErrorJavaLangObjectNull = false;
            RegisterViewModel viewModel = mViewModel;
            // viewModel.emailError
            MutableLiveData<String> viewModelEmailError = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailError = viewModel.emailError;

                viewModelEmailErrorJavaLangObjectNull = (viewModelEmailError) != (null);
                if (viewModelEmailErrorJavaLangObjectNull) {

                    viewModelEmailError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * emailInput writes to the LiveData registered under id 8, flag 0x100, read under mask 0xd00.
     */
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nicknameError.getValue()
            //         is viewModel.nicknameError.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            RegisterViewModel viewModel = mViewModel;
            // viewModel.nicknameError
            MutableLiveData<String> viewModelNicknameError = null;
            // viewModel.nicknameError != null
            boolean viewModelNicknameErrorJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNicknameError = viewModel.nicknameError;

                viewModelNicknameErrorJavaLangObjectNull = (viewModelNicknameError) != (null);
                if (viewModelNicknameErrorJavaLangObjectNull) {

                    viewModelNicknameError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * inviteInput writes to the LiveData registered under id 0, flag 0x1, read under mask 0xc01.
     */
    public InverseBindingListener inviteInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordError.getValue()
            //         is viewModel.passwordError.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inviteInput);
            RegisterViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordError != null
            boolean viewModelPasswordErrorJavaLangObjectNull = false;
            // viewModel.passwordError
            MutableLiveData<String> viewModelPasswordError = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordError = viewModel.passwordError;

                viewModelPasswordErrorJavaLangObjectNull = (viewModelPasswordError) != (null);
                if (viewModelPasswordErrorJavaLangObjectNull) {

                    viewModelPasswordError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * nicknameInput writes to the LiveData registered under id 2, flag 0x4, read under mask 0xc04.
     */
    public InverseBindingListener nicknameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeError.getValue()
            //         is viewModel.codeError.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            RegisterViewModel viewModel = mViewModel;
            // viewModel.codeError
            MutableLiveData<String> viewModelCodeError = null;
            // viewModel.codeError != null
            boolean viewModelCodeErrorJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeError = viewModel.codeError;

                viewModelCodeErrorJavaLangObjectNull = (viewModelCodeError) != (null);
                if (viewModelCodeErrorJavaLangObjectNull) {

                    viewModelCodeError.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * passwordInput writes to the LiveData registered under id 6, flag 0x40, read under mask
     * 0xc40.
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.getValue()
            //         is viewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            RegisterViewModel viewModel = mViewModel;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword
            MutableLiveData<String> viewModelConfirmPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {

                    viewModelConfirmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * phoneInput writes to the LiveData registered under id 9, flag 0x200, read under mask 0xe00.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel.password
            MutableLiveData<String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * captchaInput writes to the LiveData registered under id 4, flag 0x10, read under mask 0xc10.
     */
    public InverseBindingListener captchaInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(captchaInput);
            // viewModel.code
            MutableLiveData<String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * referralInput writes to the LiveData registered under id 7, flag 0x80, read under mask
     * 0xc80.
     */
    public InverseBindingListener referralInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(referralInput);
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            MutableLiveData<String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change bits: 0x1 to 0x200 stand for LiveData registrations 0 to 9, 0x400 for a newly
     * set view model and 0x800 for a full invalidation. The constructor's invalidateAll replaces
     * the initial -1 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the inflated tree and fills a 20-slot array,
     * indexes 0 to 19, using tags for the bound views and sViewsWithIds for the rest.
     */
    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Each cast takes the slot that holds that view, and the argument order must match the base
     * class constructor; a change on either side requires the indexes here to be updated together.
     */
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeTextView) bindings[18]
            , (ShapeTextView) bindings[17]
            , (ShapeEditText) bindings[3]
            , (ShapeEditText) bindings[6]
            , (ShapeEditText) bindings[7]
            , (ShapeEditText) bindings[10]
            , (ShapeEditText) bindings[9]
            , (ShapeEditText) bindings[8]
            , (ShapeEditText) bindings[5]
            , (ShapeEditText) bindings[4]
            , (ShapeEditText) bindings[2]
            , (ShapeEditText) bindings[1]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (TitleBar) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            );
        // The bound views were located through their tags; now that they are stored in fields,
        // each tag is reset to null.
        this.accountInput.setTag(null);
        this.codeInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.emailInput.setTag(null);
        this.inviteInput.setTag(null);
        this.nicknameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.captchaInput.setTag(null);
        this.referralInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass with only 0x800 set. Every mask in executeBindings includes
        // 0x800, so that pass reads all ten fields, registers all ten LiveData and installs all
        // ten text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: 0x800 alone already forces every step of executeBindings, so
        // any other pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example after setViewModel or after a LiveData change
        // that executeBindings has not yet consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the only variable id handled, and it matches the id passed to
        // notifyPropertyChanged in setViewModel; any other id returns false to signal that nothing
        // was set.
        if (46 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // The field is written before the flag so that the pass which sees 0x400 reads the new
        // view model. 0x400 is part of every field mask, so all ten fields are re-read and their
        // registrations moved to the new instance, but the text watchers under 0x800 are not
        // reinstalled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's own bindable properties, using the same id 46 that
        // setVariable checks.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so cases 0 to 9 line up
        // with those calls and with flags 0x1 to 0x200. The casts hold because every registration
        // is a MutableLiveData<String>.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInviteCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelNicknameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // No other ids are registered by this class; returning false leaves mDirtyFlags untouched
        // and schedules no rebind.
        return false;
    }
    private boolean onChangeViewModelPasswordError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordError, int fieldId) {
        // fieldId 0 reports a change of the LiveData value. Only then is bit 0x1 set and true
        // returned, which tells the framework to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 3: its flag 0x8 is checked by mask 0xc08, which re-reads inviteCode and
     * reapplies codeInput's text.
     */
    private boolean onChangeViewModelInviteCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInviteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNicknameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNicknameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 9 carries 0x200, the highest field bit, and mask 0xe00 checks it together with
     * 0x400 and 0x800.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a LiveData change that arrives
        // while this pass runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInviteCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeError = null;
        java.lang.String viewModelEmailErrorGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInviteCode = null;
        // Read once so that every step of this pass uses the same view model instance.
        RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelPasswordErrorGet = null;
        java.lang.String viewModelCodeErrorGet = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelNicknameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailError = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelNicknameErrorGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNicknameError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelConfirmPasswordGet = null;

        // 0xfff covers all twelve bits, so this block runs whenever anything is pending; each
        // inner check then narrows to one field.
        if ((dirtyFlags & 0xfffL) != 0) {


                // Mask 0xc01 is 0x800 | 0x400 | 0x1, so passwordError is re-read on a full
                // invalidation, on a new view model or on its own change. Example: with only 0x1
                // pending, 0x1 & 0xc01 = 0x1 and this branch runs, while 0x1 & 0xc02 = 0 skips the
                // next branch.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.passwordError
                            viewModelPasswordError = viewModel.passwordError;
                        }
                    // Moves the observer for id 0 onto the current LiveData. Passing null, when
                    // the view model or the field is missing, drops the old registration, so a
                    // replaced view model no longer sets bit 0x1.
                    updateLiveDataRegistration(0, viewModelPasswordError);


                    // A missing field leaves the value null, and that null is passed on to the
                    // text setter below.
                    if (viewModelPasswordError != null) {
                        // read viewModel.passwordError.getValue()
                        viewModelPasswordErrorGet = viewModelPasswordError.getValue();
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emailError
                            viewModelEmailError = viewModel.emailError;
                        }
                    updateLiveDataRegistration(1, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.getValue()
                        viewModelEmailErrorGet = viewModelEmailError.getValue();
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.codeError
                            viewModelCodeError = viewModel.codeError;
                        }
                    updateLiveDataRegistration(2, viewModelCodeError);


                    if (viewModelCodeError != null) {
                        // read viewModel.codeError.getValue()
                        viewModelCodeErrorGet = viewModelCodeError.getValue();
                    }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inviteCode
                            viewModelInviteCode = viewModel.inviteCode;
                        }
                    updateLiveDataRegistration(3, viewModelInviteCode);


                    if (viewModelInviteCode != null) {
                        // read viewModel.inviteCode.getValue()
                        viewModelInviteCodeGet = viewModelInviteCode.getValue();
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.code;
                        }
                    updateLiveDataRegistration(4, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGet = viewModelCode.getValue();
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nickname
                            viewModelNickname = viewModel.nickname;
                        }
                    updateLiveDataRegistration(5, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGet = viewModelNickname.getValue();
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.confirmPassword;
                        }
                    updateLiveDataRegistration(6, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.getValue();
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmail = viewModel.email;
                        }
                    updateLiveDataRegistration(7, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGet = viewModelEmail.getValue();
                    }
                }
                // 0xd00 is 0x800 | 0x400 | 0x100; bit 0x100 belongs to registration 8,
                // nicknameError.
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nicknameError
                            viewModelNicknameError = viewModel.nicknameError;
                        }
                    updateLiveDataRegistration(8, viewModelNicknameError);


                    if (viewModelNicknameError != null) {
                        // read viewModel.nicknameError.getValue()
                        viewModelNicknameErrorGet = viewModelNicknameError.getValue();
                    }
                }
                // 0xe00 is 0x800 | 0x400 | 0x200, the mask for registration 9, password.
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                    updateLiveDataRegistration(9, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGet = viewModelPassword.getValue();
                    }
                }
        }
        // Each text update uses the same mask as the matching read above, so the value passed here
        // was freshly read in this pass and is never a leftover null default.
        if ((dirtyFlags & 0xc20L) != 0) {

            BindingAdapters.setStringText(this.accountInput, viewModelNicknameGet);
        }
        // Watchers are attached only on a full invalidation, such as the first pass from the
        // constructor. They read mViewModel at the moment of each change, so swapping the view
        // model does not require reattaching them.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inviteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inviteInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.referralInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, referralInputandroidTextAttrChanged);
        }
        // Mask 0xc08 matches the inviteCode read, so viewModelInviteCodeGet holds the current
        // value here.
        if ((dirtyFlags & 0xc08L) != 0) {

            BindingAdapters.setStringText(this.codeInput, viewModelInviteCodeGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            BindingAdapters.setStringText(this.confirmPasswordInput, viewModelEmailErrorGet);
        }
        // Mask 0xd00 pairs this update with the nicknameError read.
        if ((dirtyFlags & 0xd00L) != 0) {

            BindingAdapters.setStringText(this.emailInput, viewModelNicknameErrorGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            BindingAdapters.setStringText(this.inviteInput, viewModelPasswordErrorGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            BindingAdapters.setStringText(this.nicknameInput, viewModelCodeErrorGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            BindingAdapters.setStringText(this.passwordInput, viewModelConfirmPasswordGet);
        }
        // Mask 0xe00 pairs this update with the password read, the only one that includes bit
        // 0x200.
        if ((dirtyFlags & 0xe00L) != 0) {

            BindingAdapters.setStringText(this.phoneInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            BindingAdapters.setStringText(this.captchaInput, viewModelCodeGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Last of the ten text updates; each one writes a different input, so their order does
            // not change the result.
            BindingAdapters.setStringText(this.referralInput, viewModelEmailGet);
        }
    }
}
