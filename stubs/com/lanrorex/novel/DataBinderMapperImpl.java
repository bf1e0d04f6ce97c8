// Build output, not a project source: the mapper that the data-binding compiler writes for the
// com.lanrorex.novel module, mapping its four binding layouts to their generated classes.
package com.lanrorex.novel;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.databinding.ItemReadBgBindingImpl;
import com.lanrorex.novel.databinding.PopupReadSettingBindingImpl;
import com.lanrorex.novel.databinding.PopupRetryBookBindingImpl;
import com.lanrorex.novel.databinding.ReadChapterItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(4);
    private static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);

    static {
        LAYOUT_IDS.put("layout/item_read_bg_0", R.layout.item_read_bg);
        LAYOUT_IDS.put("layout/popup_read_setting_0", R.layout.popup_read_setting);
        LAYOUT_IDS.put("layout/popup_retry_book_0", R.layout.popup_retry_book);
        LAYOUT_IDS.put("layout/read_chapter_item_0", R.layout.read_chapter_item);
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(26, "m");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.item_read_bg && "layout/item_read_bg_0".equals(tag)) {
            return new ItemReadBgBindingImpl(component, view);
        }
        if (layoutId == R.layout.popup_read_setting && "layout/popup_read_setting_0".equals(tag)) {
            return new PopupReadSettingBindingImpl(component, view);
        }
        if (layoutId == R.layout.popup_retry_book && "layout/popup_retry_book_0".equals(tag)) {
            return new PopupRetryBookBindingImpl(component, view);
        }
        if (layoutId == R.layout.read_chapter_item && "layout/read_chapter_item_0".equals(tag)) {
            return new ReadChapterItemBindingImpl(component, view);
        }
        // The message names the layout by its numeric id. The mapper that the data-binding
        // compiler writes names it by layout name instead, as in item_read_bg.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
