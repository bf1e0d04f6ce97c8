/*
 * Maps this module's data-bound layouts to their binding classes for the data binding runtime.
 * getDataBinder first turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one expected for that
 * layout before building the matching binding. getLayoutId goes the other way, from tag string to
 * resource id, and convertBrIdToString turns a variable id into its name. collectDependencies
 * returns the mappers of five other modules, to be used alongside this one.
 */
package com.core.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.video.databinding.ItemCastBindingImpl;
import com.core.video.databinding.ItemScreenBindingImpl;
import com.core.video.databinding.ItemSpeedBindingImpl;
import com.core.video.databinding.LayoutCastViewBindingImpl;
import com.core.video.databinding.PopupBarrageBindingImpl;
import com.core.video.databinding.PopupCastBindingImpl;
import com.core.video.databinding.PopupSetttingBindingImpl;
import com.core.video.databinding.PopupSkipPtBindingImpl;
import com.core.video.databinding.PopupSpeedBindingImpl;
import com.core.video.databinding.TpDeviceItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 10, so the 0 that SparseIntArray.get returns for an unknown
   * id can mean "not a layout of this module".
   */
  private static final int LAYOUT_ITEMCAST = 1;

  private static final int LAYOUT_ITEMSCREEN = 2;

  private static final int LAYOUT_ITEMSPEED = 3;

  private static final int LAYOUT_LAYOUTCASTVIEW = 4;

  private static final int LAYOUT_POPUPBARRAGE = 5;

  private static final int LAYOUT_POPUPCAST = 6;

  private static final int LAYOUT_POPUPSETTTING = 7;

  private static final int LAYOUT_POPUPSKIPPT = 8;

  private static final int LAYOUT_POPUPSPEED = 9;

  private static final int LAYOUT_TPDEVICEITEM = 10;

  /**
   * Resource id to local constant, sized for the ten layouts listed below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.item_cast, LAYOUT_ITEMCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.item_screen, LAYOUT_ITEMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.item_speed, LAYOUT_ITEMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.layout_cast_view, LAYOUT_LAYOUTCASTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.popup_barrage, LAYOUT_POPUPBARRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.popup_cast, LAYOUT_POPUPCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.popup_settting, LAYOUT_POPUPSETTTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.popup_skip_pt, LAYOUT_POPUPSKIPPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.popup_speed, LAYOUT_POPUPSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.core.video.R.layout.tp_device_item, LAYOUT_TPDEVICEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered id gives 0 and skips straight to returning null, leaving the layout to
    // another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag names the layout it was inflated from, and the binding is chosen by it, so
      // an untagged view cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCAST: {
          // A view inflated from item_cast carries the tag "layout/item_cast_0". Any other tag
          // makes this layout throw instead of returning null, and each case below works the same
          // way.
          if ("layout/item_cast_0".equals(tag)) {
            return new ItemCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREEN: {
          if ("layout/item_screen_0".equals(tag)) {
            return new ItemScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEED: {
          if ("layout/item_speed_0".equals(tag)) {
            return new ItemSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCASTVIEW: {
          if ("layout/layout_cast_view_0".equals(tag)) {
            return new LayoutCastViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cast_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBARRAGE: {
          if ("layout/popup_barrage_0".equals(tag)) {
            return new PopupBarrageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_barrage is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCAST: {
          if ("layout/popup_cast_0".equals(tag)) {
            return new PopupCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSETTTING: {
          if ("layout/popup_settting_0".equals(tag)) {
            return new PopupSetttingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_settting is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSKIPPT: {
          if ("layout/popup_skip_pt_0".equals(tag)) {
            return new PopupSkipPtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_skip_pt is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSPEED: {
          if ("layout/popup_speed_0".equals(tag)) {
            return new PopupSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_TPDEVICEITEM: {
          if ("layout/tp_device_item_0".equals(tag)) {
            return new TpDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_device_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because every case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // None of this module's layouts has a multi-root binding, so even a registered id ends in null
    // after the tag check.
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
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.engine.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.quaterex.DataBinderMapperImpl());
    result.add(new com.lanrorex.novel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table read by convertBrIdToString, filled once when the class loads.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "curTime");
      sKeys.put(3, "duration");
      sKeys.put(4, "m");
      sKeys.put(5, "timePos");
    }
  }

  /**
   * Tag-to-resource-id table, the inverse of the tag checks in getDataBinder; getLayoutId reads
   * it.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/item_cast_0", com.core.video.R.layout.item_cast);
      sKeys.put("layout/item_screen_0", com.core.video.R.layout.item_screen);
      sKeys.put("layout/item_speed_0", com.core.video.R.layout.item_speed);
      sKeys.put("layout/layout_cast_view_0", com.core.video.R.layout.layout_cast_view);
      sKeys.put("layout/popup_barrage_0", com.core.video.R.layout.popup_barrage);
      sKeys.put("layout/popup_cast_0", com.core.video.R.layout.popup_cast);
      sKeys.put("layout/popup_settting_0", com.core.video.R.layout.popup_settting);
      sKeys.put("layout/popup_skip_pt_0", com.core.video.R.layout.popup_skip_pt);
      sKeys.put("layout/popup_speed_0", com.core.video.R.layout.popup_speed);
      sKeys.put("layout/tp_device_item_0", com.core.video.R.layout.tp_device_item);
    }
  }
}
