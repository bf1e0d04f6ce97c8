/*
 * Abstract base for a source row that keeps the name ShapeTextView, the nested RecyclerView and
 * the bindable Player, and it can attach to a view already inflated from item_source.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Player;
import com.cotton.app.R;

public abstract class ItemSourceBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView nameText;
    @NonNull
    public final RecyclerView sourceList;
    @Bindable
    public Player mPlayer;

    public ItemSourceBinding(Object _bindingComponent, View _root, RecyclerView sourceList,
        ShapeTextView nameText) {
        // The one observable slot is used by the subclass to watch mPlayer.
        super(_bindingComponent, _root, 1);
        this.sourceList = sourceList;
        this.nameText = nameText;
    }

    /**
     * Gets the binding for the item_source layout through the default component; the cast expects
     * view to come from that layout.
     */
    public static ItemSourceBinding bind(@NonNull View view) {
        return (ItemSourceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_source);
    }
}
