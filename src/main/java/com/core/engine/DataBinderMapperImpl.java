/*
 * Resolves the two popup layouts, popup_privacy and popup_share, to their binding classes and
 * back. Static tables translate between resource ids, small local ids and root view tag strings.
 * getDataBinder uses the first table to pick a case and then checks the view's tag to confirm it
 * came from that layout. getLayoutId maps a tag back to a resource id. Any other layout is left to
 * the mappers returned by collectDependencies.
 */
package com.core.engine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.databinding.PopupPrivacyBindingImpl;
import com.core.engine.databinding.PopupShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("all")
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_POPUPPRIVACY = 1;

    private static final int LAYOUT_POPUPSHARE = 2;

    /**
     * Keys are layout resource ids and values are the local ids above; the array is sized for
     * exactly the two entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_privacy, LAYOUT_POPUPPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share, LAYOUT_POPUPSHARE);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so any layout not listed yields 0 and
        // falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_POPUPPRIVACY: {
                    // The tag on the root must name this layout's variant, for example
                    // "layout/popup_privacy_0"; any other tag means the view did not come from
                    // this layout, so it is rejected rather than bound.
                    if ("layout/popup_privacy_0".equals(tag)) {
                        return new PopupPrivacyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_privacy is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPSHARE: {
                    if ("layout/popup_share_0".equals(tag)) {
                        return new PopupShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_share is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is mapped for multiple roots, so this either throws on an untagged first
        // view or returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // This reverses the table used in getDataBinder: "layout/popup_share_0" gives
        // R.layout.popup_share, and an unknown tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all"; for any other id, SparseArray.get returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/popup_privacy_0", com.core.engine.R.layout.popup_privacy);
            sKeys.put("layout/popup_share_0", com.core.engine.R.layout.popup_share);
        }
    }
}
