/*
 * Turns a view click into a call of one shared callback with a fixed source id. One callback
 * object can then serve every clickable view of a binding and tell them apart by that id.
 */
package app.net;

import android.view.View;

/**
 * The click listener that bindings hand to their views: it passes the view on to the binding's
 * callback together with the id of the binding expression it stands for.
 */
public final class BindingClickListener implements View.OnClickListener {
  final ClickCallback mListener;
  final int mSourceId;

  public BindingClickListener(ClickCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
