/*
 * Shows a QuestionBean's name in a text view and mirrors its checked flag as the view's selected
 * state. The bean is registered as an observable in slot 0. A change it reports with field id 0
 * marks the binding dirty through onFieldChange, so the views refresh on the next rebind without
 * another setVariable call.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.QuestionBean;

import app.binding.BindingAdapters;

public class QuestionItemBindingImpl extends QuestionItemBinding  {

    public QuestionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view is the bound text view itself, so the single slot is index 0 and no id
        // table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeTextView) bindings[0]
            );
        this.itemText.setTag(null);
        setRootTag(root);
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
        boolean variableSet = false;
        if (26 == variableId) {
            QuestionBean Question = (QuestionBean) variable;
            // updateRegistration drops the listener on the bean previously in slot 0 and listens
            // to the new one, so swapping beans stops updates from the old item, and a null bean
            // just unregisters.
            updateRegistration(0, Question);
            this.mQuestion = Question;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so other ids fall through to false.
                return onChangeQuestion((QuestionBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestion(QuestionBean Question, int fieldId) {
        // field id 0 means any property of the bean changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed, while any other field id is
            // ignored. So name or checked changes show only when reported with field id 0.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean questionChecked = false;
        java.lang.String questionName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionBean question = mQuestion;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null question leaves checked false and name null, so the item shows
                // unselected.
                if (question != null) {
                    // read question.name
                    questionName = question.getName();
                    // read question.checked
                    questionChecked = question.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemText.setSelected(questionChecked);
            BindingAdapters.setStringText(this.itemText, questionName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}
