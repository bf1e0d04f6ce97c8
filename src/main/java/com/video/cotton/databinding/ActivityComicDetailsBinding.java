/*
 * Declares the views of a comic details screen and three bindable inputs. The first is a
 * SearchRuleData supplying cover, title, author, intro and source. The other two are a shelf
 * button label and a chapter name. The constructor only stores views; the subclass implements the
 * setters and maps each input to its views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchRuleData;

public abstract class ActivityComicDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView authorText;
    @NonNull
    public final ShapeTextView addShelfButton;
    @NonNull
    public final StateLayout comicState;
    @NonNull
    public final RecyclerView comicRecycler;
    @NonNull
    public final LinearLayout chapterLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ShapeTextView shelfView;

    /**
     * The parameters come in a different order from the fields: title bar first, author text last.
     * Callers must keep this order.
     */
    public ActivityComicDetailsBinding(Object _bindingComponent, View _root
        , TitleBar titleBar, LinearLayout chapterLayout, RecyclerView comicRecycler, StateLayout comicState, ShapeTextView addShelfButton, AppCompatTextView titleText, ShapeTextView shelfView, AppCompatTextView authorText
    ) {
        // The 1 reserves one observable local field, which the subclass uses to watch the
        // SearchRuleData for changes.
        super(_bindingComponent, _root, 1);
        this.authorText = authorText;
        this.addShelfButton = addShelfButton;
        this.comicState = comicState;
        this.comicRecycler = comicRecycler;
        this.chapterLayout = chapterLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.shelfView = shelfView;
    }

    /**
     * The subclass registers this as an observed object, not just a value, and moves the listener
     * whenever the reference is replaced.
     */
    @Bindable
    public SearchRuleData mSearchRule;
    public abstract void setSearchRule(@Nullable SearchRuleData searchRule);

    @Bindable
    public String mShelfLabel;
    public abstract void setShelfLabel(@Nullable String shelfLabel);

    @Bindable
    public String mChapterName;
    public abstract void setChapterName(@Nullable String chapterName);
}
