/*
 * Resolves the binding class for a layout by asking each module's mapper, registered by package
 * name in the constructor. The shared activity_transfer layout is the exception. For it,
 * getDataBinder first climbs the view's context wrappers to the hosting Activity. Then the package
 * of that Activity's class decides two things: which half of the layout is hidden, and whether the
 * app's own mapper binds it or the merged lookup does.
 */
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The app's mapper, which DataBindingUtil instantiates: the app module's mapper plus those of the
 * modules it depends on. A module mapper is added by name, so it is loaded when a layout is first
 * bound; duplicates brought in through collectDependencies are skipped by class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The wallet module first: the one layout both it and the app bind, activity_transfer, goes
    // to the wallet's transfer screen.
    addMapper("com.welmebex.wepay");
    addMapper("com.valdelor.lite");
    addMapper("com.valdelor.module_base");
    addMapper("com.example.login");
  }

  /**
   * activity_transfer is bound by both the wallet and the app: a screen of the app
   * (com.valdelor.lite) gets the app's binding, the wallet's screens the wallet's, and each shows
   * only its own half of the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Context context = view.getContext();
    // A view's context can be a ContextWrapper, such as a themed wrapper. Unwrapping stops at the
    // first Activity, or at a context that is neither an Activity nor a wrapper, and that
    // context's class then decides the check below.
    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    if (layoutId == com.valdelor.lite.R.layout.activity_transfer) {
      // Example: an Activity class named com.valdelor.lite.SomeActivity makes app true, so
      // wallet_transfer is hidden and the app's mapper binds. Any other Activity hides
      // chat_transfer and falls through to the merged lookup, where the wallet's mapper is asked
      // first.
      boolean app = context.getClass().getName().startsWith("com.valdelor.lite.");
      // findViewById returns null for an id the inflated view lacks, so activity_transfer must
      // contain both wallet_transfer and chat_transfer for this call to work.
      view.findViewById(app ? com.valdelor.lite.R.id.wallet_transfer : com.valdelor.lite.R.id.chat_transfer).setVisibility(View.GONE);
      if (app) {
        // A new app mapper is created on every bind of this layout rather than taken from the
        // merged list.
        return new com.valdelor.lite.DataBinderMapperImpl().getDataBinder(component, view, layoutId);
      }
    }
    return super.getDataBinder(component, view, layoutId);
  }
}
