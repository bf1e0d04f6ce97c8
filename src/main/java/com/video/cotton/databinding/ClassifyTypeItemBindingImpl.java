/*
 * Concrete binding for one type item that shows the type's name on a single view and mirrors its
 * checked flag as the view's selected state. The bound type is registered as an observable. A
 * change notification from it therefore goes through onFieldChange, marks the same flag bit as
 * setVariable and leads to a rebind.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.ClassifyType;

import app.binding.BindingAdapters;

public class ClassifyTypeItemBindingImpl extends ClassifyTypeItemBinding {

  public ClassifyTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There is only one slot, because the root view is itself the type label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ClassifyTypeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.hjq.shape.view.ShapeTextView) bindings[0]
        );
    this.typeView.setTag(null);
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
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (26 == variableId) {
      ClassifyType classifyType = (ClassifyType) variable;
      // Registering in slot 0 drops the listener from any type set earlier and attaches one to the
      // new value, before the field is replaced.
      updateRegistration(0, classifyType);
      this.mClassifyType = classifyType;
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
    // Slot 0 is the only registration, so any other slot id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeClassifyType((ClassifyType) object, fieldId);
    }
    return false;
  }
  private boolean onChangeClassifyType(ClassifyType classifyType, int fieldId) {
    // field id 0 means every property of the observed item changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A notification that names one specific property returns false and does not rebind, so only
    // whole-object notifications refresh the view.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // classifyType
    com.video.cotton.bean.ClassifyType classifyType = mClassifyType;
    // classifyType.checked
    boolean classifyTypeChecked = false;
    // classifyType.type_name
    java.lang.String classifyTypeTypeName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (classifyType != null) {
          // read classifyType.checked
          classifyTypeChecked = classifyType.getChecked();
          // read classifyType.type_name
          classifyTypeTypeName = classifyType.getType_name();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The selected state is applied before the text. With a null type the view is deselected and
      // handed a null name; a checked value of true sets selected and false clears it.
      this.typeView.setSelected(classifyTypeChecked);
      BindingAdapters.setStringText(this.typeView, classifyTypeTypeName);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): classifyType
      flag 1 (0x2L): null
    flag mapping end*/
}
