/*
 * Abstract binding declaring two bindable string variables, mFirstValue and mSecondValue, which
 * ActivityMoreBindingImpl shows in two text views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMoreBinding extends ViewDataBinding {

    // variables
      @Bindable
  public String mFirstValue;
    @Bindable
  public String mSecondValue;
    public ActivityMoreBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
