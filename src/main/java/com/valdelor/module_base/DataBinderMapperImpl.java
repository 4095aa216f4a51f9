/*
 * Maps Android layout resource ids to their generated data-binding classes for this module. A
 * layout id is first turned into a small local constant from 1 to 6 through a sparse table. The
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding class is built. getLayoutId runs the reverse path, from a tag string back to a layout
 * resource id, and convertBrIdToString reads a one-entry table of variable names. Layouts this
 * module does not know yield null or 0, and collectDependencies adds the base adapters library's
 * mapper as its single dependency.
 */
package com.valdelor.module_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.module_base.databinding.ActivityH5BrowserBindingImpl;
import com.valdelor.module_base.databinding.ActivityWebViewBindingImpl;
import com.valdelor.module_base.databinding.DialogBottomBindingImpl;
import com.valdelor.module_base.databinding.DialogBrowserMoreBindingImpl;
import com.valdelor.module_base.databinding.DialogUpdatAppBindingImpl;
import com.valdelor.module_base.databinding.FloatButtonServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.StringUtils3;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for "layout not in this module".
   */
  private static final int LAYOUT_ACTIVITYH5BROWSER = 1;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_DIALOGBOTTOM = 3;

  private static final int LAYOUT_DIALOGBROWSERMORE = 4;

  private static final int LAYOUT_DIALOGUPDATAPP = 5;

  private static final int LAYOUT_FLOATBUTTONSERVICE = 6;

  /**
   * Keyed by R.layout resource id, with the local constants above as values; both static tables
   * are filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_browser, LAYOUT_ACTIVITYH5BROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browser_more, LAYOUT_DIALOGBROWSERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_updat_app, LAYOUT_DIALOGUPDATAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_button_service, LAYOUT_FLOATBUTTONSERVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here, skips the whole block and falls through to the
    // null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For any known layout a missing tag is an error that throws, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYH5BROWSER: {
          // Only the exact "_0" tag is accepted; for example, a view of activity_h5_browser
          // carrying any other tag raises IllegalArgumentException instead of returning null, and
          // every case below follows the same rule.
          if ("layout/activity_h5_browser_0".equals(tag)) {
            return new ActivityH5BrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_h5_browser is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for activity_web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGBOTTOM: {
          if ("layout/dialog_bottom_0".equals(tag)) {
            return new DialogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for dialog_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGBROWSERMORE: {
          if ("layout/dialog_browser_more_0".equals(tag)) {
            return new DialogBrowserMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for dialog_browser_more is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGUPDATAPP: {
          if ("layout/dialog_updat_app_0".equals(tag)) {
            return new DialogUpdatAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for dialog_updat_app is invalid. Received: ", tag));
        }
        case  LAYOUT_FLOATBUTTONSERVICE: {
          if ("layout/float_button_service_0".equals(tag)) {
            return new FloatButtonServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils3.concat("The tag for float_button_service is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a missing tag throws, and every other path ends in
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup; an unknown tag also gives 0, because the null check
    // on tmpVal keeps the Integer from being unboxed while null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other localId returns null from the SparseArray.
    String id = InnerBrLookup.sKeys.get(localId);
    return id;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps a binding variable id to its name; id 0 is the catch-all "_all" entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag string to R.layout id, read by getLayoutId. The keys must stay identical to the strings
     * compared in getDataBinder, or a tag would resolve here but be rejected there.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_h5_browser_0", R.layout.activity_h5_browser);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      sKeys.put("layout/dialog_browser_more_0", R.layout.dialog_browser_more);
      sKeys.put("layout/dialog_updat_app_0", R.layout.dialog_updat_app);
      sKeys.put("layout/float_button_service_0", R.layout.float_button_service);
    }

    private InnerLayoutIdLookup() {}
  }
}
