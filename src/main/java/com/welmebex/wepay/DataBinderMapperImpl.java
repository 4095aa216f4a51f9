/*
 * Turns a layout resource id and its inflated root view into the concrete binding class for that
 * layout, and turns a root tag string back into a layout id. Both directions read the one static
 * LAYOUTS table. getDataBinder checks that the root's tag names the same layout before it picks a
 * class by layout name, so a view from another layout fails with an exception instead of being
 * bound to the wrong fields. collectDependencies adds the library's base adapters mapper, and
 * convertBrIdToString maps the two known variable ids back to their names.
 */
package com.welmebex.wepay;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's bound layouts to their binding classes for the data binding runtime; a
 * layout's root view carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by the R.layout id, with the layout's file name as the value. It is filled once in the
   * static block below and is private, so nothing else changes it. SparseArray keeps its keys
   * sorted, so getLayoutId scans the entries in ascending id order.
   */
  private static final SparseArray<String> LAYOUTS = new SparseArray<>();

  static {
    LAYOUTS.put(R.layout.activity_accept, "activity_accept");
    LAYOUTS.put(R.layout.activity_account, "activity_account");
    LAYOUTS.put(R.layout.activity_open_wallet, "activity_open_wallet");
    LAYOUTS.put(R.layout.activity_open_wallet_protocol_hint, "activity_open_wallet_protocol_hint");
    LAYOUTS.put(R.layout.activity_order_pay, "activity_order_pay");
    LAYOUTS.put(R.layout.activity_order_refund, "activity_order_refund");
    LAYOUTS.put(R.layout.activity_red_packet, "activity_red_packet");
    LAYOUTS.put(R.layout.activity_red_packet_details, "activity_red_packet_details");
    LAYOUTS.put(R.layout.activity_red_packet_list, "activity_red_packet_list");
    LAYOUTS.put(R.layout.activity_red_packets, "activity_red_packets");
    LAYOUTS.put(R.layout.activity_start, "activity_start");
    LAYOUTS.put(R.layout.activity_transaction_detail, "activity_transaction_detail");
    LAYOUTS.put(R.layout.activity_transfer, "activity_transfer");
    LAYOUTS.put(R.layout.activity_wei_recharge, "activity_wei_recharge");
    LAYOUTS.put(R.layout.activity_wei_wallet_main, "activity_wei_wallet_main");
    LAYOUTS.put(R.layout.activity_wei_withdraw, "activity_wei_withdraw");
    // tool_bar needs its own entry because several bindings here include it and hold it as a
    // ToolBarBinding.
    LAYOUTS.put(R.layout.tool_bar, "tool_bar");
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts and ids that this table does not know are left to the library's base adapters
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, BR.data (11) gives "data" and BR._all (0) gives "_all"; any other id, such as
    // 5, gives null.
    return localId == BR._all ? "_all" : localId == BR.data ? "data" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside LAYOUTS returns null before the view is looked at, so no tag check
    // happens for foreign layouts.
    String name = LAYOUTS.get(layoutId);
    if (name == null) {
      return null;
    }
    // The tag is compared to the expected string, not just tested for presence. For
    // R.layout.activity_start, a root tagged "layout/activity_account_0" throws
    // IllegalArgumentException, while an untagged root throws RuntimeException.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // Every name in LAYOUTS has a case here. The trailing return null is reached only if a table
    // entry exists without a matching case.
    switch (name) {
      case "activity_accept":
        return new ActivityAcceptBindingImpl(component, view);
      case "activity_account":
        return new ActivityAccountBindingImpl(component, view);
      case "activity_open_wallet":
        return new ActivityOpenWalletBindingImpl(component, view);
      case "activity_open_wallet_protocol_hint":
        return new ActivityOpenWalletProtocolHintBindingImpl(component, view);
      case "activity_order_pay":
        return new ActivityOrderPayBindingImpl(component, view);
      case "activity_order_refund":
        return new ActivityOrderRefundBindingImpl(component, view);
      case "activity_red_packet":
        return new ActivityRedPacketBindingImpl(component, view);
      case "activity_red_packet_details":
        return new ActivityRedPacketDetailsBindingImpl(component, view);
      case "activity_red_packet_list":
        return new ActivityRedPacketListBindingImpl(component, view);
      case "activity_red_packets":
        return new ActivityRedPacketsBindingImpl(component, view);
      case "activity_start":
        return new ActivityStartBindingImpl(component, view);
      case "activity_transaction_detail":
        return new ActivityTransactionDetailBindingImpl(component, view);
      case "activity_transfer":
        return new ActivityTransferBindingImpl(component, view);
      case "activity_wei_recharge":
        return new ActivityWeiRechargeBindingImpl(component, view);
      case "activity_wei_wallet_main":
        return new ActivityWeiWalletMainBindingImpl(component, view);
      case "activity_wei_withdraw":
        return new ActivityWeiWithdrawBindingImpl(component, view);
      case "tool_bar":
        return new ToolBarBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input, so this mapper binds only layouts with a single root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < LAYOUTS.size(); i++) {
      if (("layout/" + LAYOUTS.valueAt(i) + "_0").equals(tag)) {
        return LAYOUTS.keyAt(i);
      }
    }
    return 0;
  }
}
