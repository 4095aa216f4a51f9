/*
 * Composes an ordinary red envelope for a group: the user enters a per-packet amount and either a
 * packet count or a picked list of members, and the fragment shows the derived total. Submitting
 * checks that total against the presenter's balance and hands off to the presenter. As a
 * RedEnvelopeView, the fragment then receives callbacks to open a payment password dialog, show
 * errors, update the total and send state, and finally return the sent event to the host activity.
 * designatedMode, mode and selectedMembers are shared state that every count, total and send call
 * reads. initData must run before any input, because it reads the arguments, attaches the
 * presenter's watchers and creates the member lists.
 */
package com.valdelor.lite.view.redPacket.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.SelectorRedAdapter;
import com.valdelor.lite.databinding.FragmentOrdinaryRedEnvelopeBinding;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.presenter.OrdinaryRedEnvelopePresenter;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.module_base.base_view.BaseFragment;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.net.AmountFormatter;
import io.reactivex.functions.Consumer;
import app.net.PasswordInputListener;
import app.net.PaymentPasswordDialog;
import app.net.RedEnvelopeView;
import app.net.StringUtils3;
import app.net.SubmitClickConsumer;
import app.net.ToastUtils;

public class OrdinaryRedEnvelopeFragment extends BaseFragment<OrdinaryRedEnvelopePresenter, FragmentOrdinaryRedEnvelopeBinding> implements RedEnvelopeView {

    private String groupCount;
    private String uid;
    private GroupBean group;

    /**
     * False means all members can receive and the count is typed in; true means the recipients are
     * the members in selectedMembers. Only the switchMode click flips it.
     */
    private boolean designatedMode = false;

    /**
     * Holds the full picked list, while previewMembers holds at most the first three for the
     * horizontal strip. Both are created in initData and stay null before it runs.
     */
    private List<GroupMemberBean> selectedMembers;
    private List<GroupMemberBean> previewMembers;
    private SelectorRedAdapter adapter;

    /**
     * Kept in step with designatedMode by updateModeViews: 7 for all members and 9 for designated
     * members. getRedPacketType reports it.
     */
    private int mode;

    /**
     * Non-null only while a dialog from showPasswordDialog is alive. The dismiss listener clears
     * it, so error and onBalanceUpdated do nothing once it is closed.
     */
    private PaymentPasswordDialog paymentDialog;

    /**
     * initData reads these arguments back under the same keys. The group bean must be non-null,
     * because sendRedEnvelope calls group.getRole().
     */
    public static OrdinaryRedEnvelopeFragment newInstance(String uid,String groupCount, GroupBean groupBean) {
        OrdinaryRedEnvelopeFragment fragment = new OrdinaryRedEnvelopeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupCount", groupCount);
        bundle.putString("uid",uid);
        bundle.putParcelable("data",groupBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ordinary_red_envelope;
    }

    @Override
    public void initView() {
        // Toggling changes where the count comes from, so the labels and visible sections are
        // refreshed, the tip is cleared and the amount is validated again.
        setDebouncedClickListener(binding.switchMode, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                designatedMode = !designatedMode;
                updateModeViews();
                showTip("");
                presenter.validateAmount();

            }


        });

        setDebouncedClickListener(binding.selectMembersLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the member picker with the group, the current selection under "datas",
                // type 6 and the maximum taken from the presenter's pay config. The chosen list
                // comes back in onActivityResult under request code 1009. The ArrayList cast holds
                // because initData creates selectedMembers as an ArrayList.
                Intent intent = new Intent(context, ShellGroupSelectorA.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", group);
                intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) selectedMembers);
                intent.putExtra("type", 6);
                intent.putExtra("MaxLen",presenter.payConfig.getRedPackMaxLen());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1009);
            }
        });

        setDebouncedClickListener(binding.submitButton, new  SubmitClickConsumer(this));
    }

    /**
     * Public submit entry point that goes straight to sendRedEnvelope.
     */
    public void onSubmitClick(Object o) {
        sendRedEnvelope();
    }

    private void submitRedEnvelope(Object o) throws Exception {
        sendRedEnvelope();
    }

    @NonNull
    @Override
    public OrdinaryRedEnvelopePresenter createPresenter() {
        return new OrdinaryRedEnvelopePresenter();
    }

    @Override
    public void initData() {
        binding.singleAmountLabel.setText(getFormattedString(R.string.single_amount));
        binding.unitLabel.setText(getFormattedString(R.string.unit));
        binding.countLabel.setText(getFormattedString(R.string.the_number_of_red_packets));
        binding.countInput.setHint(getFormattedString(R.string.fill_in_the_number));
        binding.recipientsLabel.setText(getFormattedString(R.string.recipients));
        binding.remarkInput.setHint(getFormattedString(R.string.wish_you_all_the_best));
        binding.symbolLabel.setText(getFormattedString(R.string.symbol));
        binding.submitButton.setText(getFormattedString(R.string.into_a_red_envelope));
        // Arguments are read after the labels are set, and they assume the fragment was built
        // through newInstance.
        groupCount = getArguments().getString("groupCount");
        uid = getArguments().getString("uid");
        group = getArguments().getParcelable("data");
        mode = 7;
        binding.groupCountText.setText(getFormattedString(R.string.this_group_of,groupCount));
        updateModeViews();



        // Watchers are attached once here, so the presenter reacts to every edit of the amount and
        // the count.
        binding.amountInput.addTextChangedListener(presenter.amountWatcher);
        binding.countInput.addTextChangedListener(presenter.countWatcher);

        selectedMembers = new ArrayList<>();
        previewMembers = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.memberList.setLayoutManager(linearLayoutManager);
        // The adapter keeps a reference to the previewMembers list itself. onActivityResult
        // therefore edits that list in place and notifies, instead of swapping in a new list.
        adapter = new SelectorRedAdapter(previewMembers);
        binding.memberList.setAdapter(adapter);


    }

    @Override
    public void error(String msg) {
        if (paymentDialog != null){
            paymentDialog.showError(msg);
        }
    }

    @Override
    public void onBalanceUpdated() {
        // Called after a balance refresh, and it raises the keyboard again only if the password
        // dialog is still on screen.
        if (paymentDialog != null && paymentDialog.isShowing()){
            paymentDialog.showKeyboard();
        }
    }

    /**
     * Designated mode hides the count input and shows the picker; all-members mode does the
     * reverse. getCount reads from the matching source.
     */
    public void updateModeViews() {
        if (designatedMode) {
            mode = 9;
            binding.modeText.setText(
                    getFormattedString(R.string.currently_receiving_for_designated_members)
            );
            binding.switchMode.setText(
                    getFormattedString(R.string.change_to_all_members_to_receive)
            );
            binding.countLayout.setVisibility(View.GONE);
            binding.selectMembersLayout.setVisibility(View.VISIBLE);

        } else {
            mode = 7;
            binding.modeText.setText(getFormattedString(R.string.currently_available_for_all_members));
            binding.switchMode.setText(getFormattedString(R.string.change_to_designated_members_to_receive));
            binding.countLayout.setVisibility(View.VISIBLE);
            binding.selectMembersLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendRedEnvelope() {

        // Reads the derived total shown on screen, not the per-packet input, despite the variable
        // name. For example, 1.50 per packet for 3 members gives a total of 4.50, which is
        // compared with the balance.
        String singleAmount = binding.totalAmountText.getText().toString().trim();
        double v = AmountFormatter.parseAmount(singleAmount);
        if (v > presenter.getBalance()){
            ToastUtils.showToast(getFormattedString(R.string.lack_of_balance));
            return;
        }

        // Both inputs lose the keyboard before the hand-off, so it does not cover the dialog that
        // may follow.
        KeyboardUtils.hideSoftInput(binding.amountInput);
        KeyboardUtils.hideSoftInput(binding.countInput);

        // The total string and the group role go to the presenter, which decides whether to
        // continue to the password step.
        presenter.checkGroupAndSend(this.uid, singleAmount, group.getRole());

    }

    @Override
    public void onAmountChanged() {
    }

    @Override
    public void showPasswordDialog(String nonceInfo) {
        // A new dialog is built for each call; the field keeps it so that later callbacks can
        // reach it.
        paymentDialog  = new PaymentPasswordDialog(context, true, true);
        paymentDialog.setRedPacketText(nonceInfo);
        paymentDialog.setOnPasswordInputListener(new PasswordInputListener() {
            @Override
            public void onInputFinished(String s) {
                // After the password is entered, the per-packet amount from amountInput is sent,
                // not the total. The member list is passed in both modes, but it is filled only
                // through the picker.
                presenter.sendGroupRedPacket(uid,
                        s,
                        StringUtils3.getTrimmedText(binding.amountInput),
                        StringUtils3.getTrimmedText(binding.remarkInput),
                        designatedMode,
                        selectedMembers,
                        false);
            }
        });

        paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                paymentDialog = null;

            }

        });

        // Shows the dialog, asks the presenter to refresh the balance, then opens the keyboard.
        // onBalanceUpdated repeats that last step after the refresh.
        paymentDialog.show();
        presenter.refreshBalance();
        paymentDialog.showKeyboard();
    }

    @Override
    public void onRedEnvelopeSent(MsgBusEvent event) {
        //发送成功 ，退去该页面
        Intent intent = new Intent();
        // The sent event travels back as a Parcelable under "data". The casts assume the fragment
        // is hosted directly by an Activity.
        Bundle extra = new Bundle();
        extra.putParcelable("data",event);
        intent.putExtras(extra);
        ((Activity)context).setResult(Activity.RESULT_OK,intent);
        ((Activity)context).finish();

    }

    @Override
    public void setAmountText(CharSequence text) {
        // Moves the cursor to the end, so typing continues after text that was set
        // programmatically.
        binding.amountInput.setText(text);
        if (!TextUtils.isEmpty(text))
            binding.amountInput.setSelection(text.length());

    }

    @Override
    public int getCount() {
        // Designated mode counts the picked members, for example 4 picked gives 4. Otherwise an
        // empty count field gives 0 and "5" gives 5.
        return designatedMode ? selectedMembers.size() : TextUtils.isEmpty(binding.countInput.getText().toString().trim()) ? 0 : Integer.parseInt(binding.countInput.getText().toString().trim());
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        // Besides toggling the button, this recomputes the total, rounded down to cents. For
        // example, 0.333 × 3 = 0.999 becomes 0.99. When the needed inputs are empty the total text
        // is left as it was.
        binding.submitButton.setEnabled(enabled);
        if (designatedMode){
            if (!TextUtils.isEmpty(binding.amountInput.getText().toString().trim())){
                BigDecimal amount = new BigDecimal(StringUtils3.getTrimmedText(binding.amountInput));
                BigDecimal totalAmount = amount.multiply(new BigDecimal(selectedMembers.size())).setScale(2, BigDecimal.ROUND_DOWN);
                binding.totalAmountText.setText(totalAmount.toString());
            }
        }else {
            if (!TextUtils.isEmpty(binding.amountInput.getText().toString().trim()) && !TextUtils.isEmpty(binding.countInput.getText().toString().trim())){
                BigDecimal amount = new BigDecimal(StringUtils3.getTrimmedText(binding.amountInput));
                BigDecimal totalAmount = amount.multiply(new BigDecimal(StringUtils3.getTrimmedText(binding.countInput))).setScale(2, BigDecimal.ROUND_DOWN);
                binding.totalAmountText.setText(totalAmount.toString());
            }

        }

    }

    @Override
    public void showTip(String text) {
        // Empty text hides the tip view, and any other text shows it.
        if (TextUtils.isEmpty(text)){
            binding.tipText.setVisibility(View.GONE);
        }else {
            binding.tipText.setVisibility(View.VISIBLE);
        }
        binding.tipText.setText(text);
    }


    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled, and a null list leaves the current selection
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1009) {
                List<GroupMemberBean> memberBeans = data.getParcelableArrayListExtra("select");
                if (memberBeans != null) {
                    selectedMembers.clear();
                    selectedMembers.addAll(memberBeans);
                    previewMembers.clear();
                    // More than three picks show the first three plus a "等N人" label, so 5 picks
                    // show 3 avatars and 等5人. Three or fewer show all of them with "N人".
                    if (memberBeans.size() > 3) {
                        previewMembers.add(memberBeans.get(0));
                        previewMembers.add(memberBeans.get(1));
                        previewMembers.add(memberBeans.get(2));
                        binding.selectedCountText.setText(StringUtils3.newBuilder("等").append(memberBeans.size()).append("人").toString());
                    } else {
                        previewMembers.addAll(memberBeans);
                        binding.selectedCountText.setText(memberBeans.size() + "人");
                    }
                    adapter.notifyDataSetChanged();
                    // The recipient count changed, so the amount is validated again, which may
                    // update the total and the send state.
                    presenter.validateAmount();
                }


            }
        }

    }

    @Override
    public double getAmount() {
        // Returns the per-packet amount, or 0 when the field is empty.
        return TextUtils.isEmpty(binding.amountInput.getText().toString().trim()) ? 0 : Double.parseDouble( binding.amountInput.getText().toString().trim() );
    }

    @Override
    public int getRedPacketType() {
        return mode;
    }
}
