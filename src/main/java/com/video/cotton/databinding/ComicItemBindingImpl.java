/*
 * Concrete binding for one comic search result. It shows the title as it is and fills the author
 * and source through string resource templates. The search rule data is registered as an
 * observable, so setVariable and a whole-object change notification both set the 0x1 bit.
 * executeBindings then reads the three strings once and pushes them to the text adapter.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.SearchRuleData;
import com.cotton.app.R;

import app.binding.BindingAdapters;

public class ComicItemBindingImpl extends ComicItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The header image has only an id, so it lands in slot 4 and is not bound to data.
    sViewsWithIds.put(R.id.iv_header, 4);
  }

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAuthor;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSource;

  public ComicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root layout, 1 the title, 2 the author, 3 the source and 4 the header
    // image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ComicItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.tvTitle.setTag(null);
    this.tvAuthor = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.tvAuthor.setTag(null);
    this.tvSource = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.tvSource.setTag(null);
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
      SearchRuleData searchRuleData = (SearchRuleData) variable;
      // Moves the change listener from the previous result to the new one before the field is
      // stored, which keeps slot 0 in step with the field.
      updateRegistration(0, searchRuleData);
      this.mSearchRuleData = searchRuleData;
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
    // Only slot 0 is registered, so any other slot id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchRuleData((SearchRuleData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchRuleData(SearchRuleData searchRuleData, int fieldId) {
    // field id 0 means every property of the observed item changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A notification that names a single property returns false, so that change alone does not
    // refresh the texts.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are swapped out under the lock, so notifications that arrive during the pass
    // schedule another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // searchRuleData.author
    java.lang.String searchRuleDataAuthor = null;
    // searchRuleData.title
    java.lang.String searchRuleDataTitle = null;
    // R.string.author formatted with the author
    java.lang.String androidStringAuthor = null;
    // R.string.source formatted with the source name
    java.lang.String androidStringSource = null;
    // searchRuleData.sourceName
    java.lang.String searchRuleDataSourceName = null;
    // searchRuleData
    com.video.cotton.bean.SearchRuleData searchRuleData = mSearchRuleData;

    if ((dirtyFlags & 0x3L) != 0) {
        // read searchRuleData != null ? searchRuleData.author : null
        searchRuleDataAuthor = ((searchRuleData != null) ? searchRuleData.getAuthor() : null);

        if (searchRuleData != null) {
          // read searchRuleData.title
          searchRuleDataTitle = searchRuleData.getTitle();
          // read searchRuleData.sourceName
          searchRuleDataSourceName = searchRuleData.getSourceName();
        }
        // The templates are formatted even when the result or its values are null, with the null
        // passed as the format argument. For an author A, the text becomes the R.string.author
        // template filled with A.
        androidStringAuthor = tvAuthor.getResources().getString(R.string.author, searchRuleDataAuthor);
        androidStringSource = tvSource.getResources().getString(R.string.source, searchRuleDataSourceName);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The header image is not set here; it gets no value from this binding.
      BindingAdapters.setStringText(this.tvTitle, searchRuleDataTitle);
      BindingAdapters.setStringText(this.tvAuthor, androidStringAuthor);
      BindingAdapters.setStringText(this.tvSource, androidStringSource);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchRuleData
      flag 1 (0x2L): null
    flag mapping end*/
}
