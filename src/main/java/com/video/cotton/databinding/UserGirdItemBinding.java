/*
 * Declares the root LinearLayout and the UserGirdBean variable of a user grid cell; the binding is
 * left to the subclass.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.UserGirdBean;

public abstract class UserGirdItemBinding extends ViewDataBinding {
    @NonNull
  public final LinearLayout rootLayout;
  @Bindable
  public UserGirdBean mUser;

    public UserGirdItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
        // No observed slots, so only setting the variable again refreshes the cell.
        super(_bindingComponent, _root, 0);
       this.rootLayout = rootLayout;

    }
}
