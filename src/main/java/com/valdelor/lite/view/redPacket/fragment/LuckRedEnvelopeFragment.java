/*
 * Runs a screen for sending a group red packet, where the user enters an amount and either a
 * packet count open to all members or a picked set of members. The presenter's text watchers and
 * validation drive the tip text and the submit button through this view's callbacks. On submit,
 * the shown total is checked against the presenter's balance, and the presenter is handed the
 * group role. When a password dialog is later requested, its input goes to sendGroupRedPacket, and
 * a successful send returns a MsgBusEvent to the host activity. initData must run before the click
 * handlers or getCount, because it creates the member lists and reads the arguments that
 * newInstance stores.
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
import com.valdelor.lite.databinding.FragmentLuckRedEnvelopeBinding;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.presenter.OrdinaryRedEnvelopePresenter;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.module_base.base_view.BaseFragment;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.ArrayList;
import java.util.List;

import app.net.AmountFormatter;
import io.reactivex.functions.Consumer;
import app.net.PaymentPasswordDialog;
import app.net.PasswordInputListener;
import app.net.RedEnvelopeView;
import app.net.StringUtils3;
import app.net.SubmitConsumer;
import app.net.ToastUtils;

/**
 * 发送拼手气红包
 */
public class LuckRedEnvelopeFragment extends BaseFragment<OrdinaryRedEnvelopePresenter, FragmentLuckRedEnvelopeBinding> implements RedEnvelopeView {

    /**
     * Text from the arguments, formatted into groupHint; it is not used in any count check here.
     */
    private String groupCount;
    private String uid;
    /**
     * Packet type reported by getRedPacketType: 2 while open to all members and 8 while limited to
     * designated members, kept in step with designated by updateReceiveMode.
     */
    private int receiveMode;
    /**
     * Non-null only from showPasswordDialog until the dialog is dismissed, so error and
     * onBalanceUpdated act only while a dialog exists.
     */
    private PaymentPasswordDialog dialog;
    private GroupBean group;
    /**
     * Full selection returned by the member picker; its size is the packet count in designated
     * mode, and it is passed on when sending.
     */
    private List<GroupMemberBean> selectedMembers;
    /**
     * The adapter's own backing list, holding at most the first three selected members; it is
     * cleared and refilled in place so the adapter sees the change.
     */
    private List<GroupMemberBean> displayMembers;
    private SelectorRedAdapter adapter;
    /**
     * False by default, so the screen opens in all-members mode, matching receiveMode 2 set in
     * initData.
     */
    private boolean designated;

    // Click handler for the submit button
    public void onSubmitClick(Object o) {
        sendRedEnvelope();
    }

    @Override
    public void initView() {
        setDebouncedClickListener(binding.modeToggle, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Switching modes changes where getCount reads from, so the old tip is cleared and
                // the amount is validated again.
                designated = !designated;
                updateReceiveMode();
                showTip("");
                presenter.validateAmount();
            }
        });
        setDebouncedClickListener(binding.designatedLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the member picker with the group, the current selection, type 6 and the
                // maximum from the presenter's pay config; the result comes back to
                // onActivityResult under request code 1009.
                Intent intent = new Intent(context, ShellGroupSelectorA.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", group);

                // The cast holds because selectedMembers is always created as an ArrayList in
                // initData.
                intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) selectedMembers);
                intent.putExtra("type", 6);
                intent.putExtra("MaxLen", presenter.payConfig.getRedPackMaxLen());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1009);
            }
        });
        setDebouncedClickListener(binding.submitButton, new SubmitConsumer(this));
    }

    @NonNull
    @Override
    public OrdinaryRedEnvelopePresenter createPresenter() {
        return new OrdinaryRedEnvelopePresenter();
    }

    @Override
    public void initData() {
        binding.totalAmountLabel.setText(getFormattedString(R.string.the_total_amount));
        binding.unitLabel.setText(getFormattedString(R.string.unit));
        binding.receiveModeTitle.setText(getFormattedString(R.string.this_group_of));
        binding.modeToggle.setText(getFormattedString(R.string.this_group_of));
        binding.countLabel.setText(getFormattedString(R.string.the_number_of_red_packets));
        binding.countInput.setHint(getFormattedString(R.string.fill_in_the_number));
        binding.recipientsInput.setHint(getFormattedString(R.string.recipients));
        binding.groupHint.setHint(getFormattedString(R.string.this_group_of));
        binding.wishInput.setHint(getFormattedString(R.string.wish_you_all_the_best));
        binding.symbolInput.setHint(getFormattedString(R.string.symbol));
        binding.submitButton.setHint(getFormattedString(R.string.into_a_red_envelope));

        // Reads the keys written by newInstance, so the fragment must be created through it for
        // these to be present.
        groupCount = getArguments().getString("groupCount");
        uid = getArguments().getString("uid");
        group = getArguments().getParcelable("data");
        receiveMode = 2;
        binding.groupHint.setText(getFormattedString(R.string.this_group_of, groupCount));
        updateReceiveMode();

        //添加输入监听器
        binding.amountInput.addTextChangedListener(presenter.amountWatcher);
        binding.countInput.addTextChangedListener(presenter.countWatcher);
        // Created here rather than at declaration, so nothing that touches the lists may run
        // before initData.
        selectedMembers = new ArrayList<>();
        displayMembers = new ArrayList<>();

        LinearLayoutManager llm = new LinearLayoutManager(context);
        // Selected members are shown as a horizontal strip.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(llm);
        adapter = new SelectorRedAdapter(displayMembers);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_luck_red_envelope;
    }


    @Override
    public void error(String errorMsg) {
        // Errors are shown only inside the password dialog; with no dialog open they are not
        // displayed.
        if (dialog != null) {
            dialog.showError(errorMsg);
        }
    }

    @Override
    public void onBalanceUpdated() {
        // Answers the refreshBalance call made after the dialog opens, raising the keyboard only
        // if that dialog is still on screen.
        if (dialog != null && dialog.isShowing()) dialog.showKeyboard();
    }

    @Override
    public void sendRedEnvelope() {
        // Uses the displayed total, which onAmountChanged keeps as a copy of the amount input or
        // "0.00".
        String forMatAmount = binding.totalAmountText.getText().toString().trim();
        // For example, a total of 10.00 against a balance of 5 shows the low-balance toast and
        // stops before the presenter is called.
        if (AmountFormatter.parseAmount(forMatAmount) > presenter.getBalance()) {
            ToastUtils.showToast(getFormattedString(R.string.lack_of_balance));
            return;
        }
        KeyboardUtils.hideSoftInput(binding.amountInput);
        KeyboardUtils.hideSoftInput(binding.countInput);
        presenter.checkGroupAndSend(uid, forMatAmount, group.getRole());
    }

    @Override
    public void onAmountChanged() {
        if (TextUtils.isEmpty(binding.amountInput.getText().toString().trim())) {
            // An empty amount shows "0.00", so the total text is never blank when sendRedEnvelope
            // parses it.
            binding.totalAmountText.setText("0.00");
        } else {
            binding.totalAmountText.setText(binding.amountInput.getText().toString().trim());
        }
    }

    @Override
    public void showPasswordDialog(String money) {
        dialog = new PaymentPasswordDialog(context, true, true);
        dialog.setAmount(money);
        dialog.setOnPasswordInputListener(new PasswordInputListener() {
            @Override
            public void onInputFinished(String pass) {
                // Sends the raw amount input, not the formatted total, together with the wish
                // text; designated and selectedMembers decide who may receive.
                presenter.sendGroupRedPacket(uid, pass, StringUtils3.getTrimmedText(binding.amountInput), StringUtils3.getTrimmedText(binding.wishInput), designated, selectedMembers, true);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The listener's parameter shadows the field, so the field is cleared through the
                // outer instance; later errors then skip the closed dialog.
                LuckRedEnvelopeFragment.this.dialog = null;
            }
        });
        dialog.show();
        // Requested after show() so that onBalanceUpdated finds the dialog showing.
        presenter.refreshBalance();
    }

    @Override
    public void onRedEnvelopeSent(MsgBusEvent msgBusEvent) {
        // Hands the sent message back under "data" to the activity hosting this fragment, then
        // closes it; context must be that Activity.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", msgBusEvent);
        intent.putExtras(bundle);
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }

    @Override
    public void setAmountText(CharSequence cs) {
        binding.amountInput.setText(cs);
        // Moves the caret to the end of the replaced text; this is skipped for empty text, where
        // there is no length to select.
        if (!TextUtils.isEmpty(cs)) {
            binding.amountInput.setSelection(cs.length());
        }
    }

    @Override
    public void showTip(String tip) {
        // A null or empty tip hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(tip)) {
            binding.tipText.setVisibility(View.GONE);
        } else {
            binding.tipText.setVisibility(View.VISIBLE);
        }
        binding.tipText.setText(tip);
    }

    @Override
    public int getCount() {
        // In designated mode the count is the selection size; otherwise it is the count input,
        // where empty gives 0 and "5" gives 5.
        return designated ? selectedMembers.size() : TextUtils.isEmpty(binding.countInput.getText().toString().trim()) ? 0 : Integer.parseInt(binding.countInput.getText().toString().trim());
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results from the member picker (request 1009) are handled; other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1009) {
                List<GroupMemberBean> select = data.getParcelableArrayListExtra("select");
                if (select != null) {
                    selectedMembers.clear();
                    selectedMembers.addAll(select);

                    displayMembers.clear();
                    // With 5 members selected, the first three are shown and the summary is
                    // formatted with 5; with 2, both are shown and the summary reads "2" followed
                    // by the s_people text.
                    if (select.size() > 3) {
                        displayMembers.add(select.get(0));
                        displayMembers.add(select.get(1));
                        displayMembers.add(select.get(2));
                        binding.recipientsSummary.setText(String.format(getFormattedString(R.string.wait_s_people), select.size()));
                    } else {
                        displayMembers.addAll(select);
                        binding.recipientsSummary.setText(select.size() + getFormattedString(R.string.s_people));
                    }
                    adapter.notifyDataSetChanged();
                    // The selection size is the count in designated mode, so validation is run
                    // again.
                    presenter.validateAmount();
                }
            }

        }
    }

    @Override
    public double getAmount() {
        // An empty amount counts as 0; "12.5" gives 12.5.
        return TextUtils.isEmpty(binding.amountInput.getText().toString().trim()) ? 0 : Double.parseDouble(binding.amountInput.getText().toString().trim());
    }

    @Override
    public int getRedPacketType() {
        return receiveMode;
    }

    /**
     * Sets the packet type, the mode labels and which recipient layout is visible from designated;
     * both initData and the mode toggle rely on it.
     */
    public void updateReceiveMode() {
        if (designated) {
            receiveMode = 8;
            binding.receiveModeTitle.setText(getFormattedString(R.string.currently_receiving_for_designated_members));
            binding.modeToggle.setText(getFormattedString(R.string.change_to_all_members_to_receive));

            binding.allMembersLayout.setVisibility(View.GONE);
            binding.designatedLayout.setVisibility(View.VISIBLE);
        } else {
            receiveMode = 2;
            binding.receiveModeTitle.setText(getFormattedString(R.string.currently_available_for_all_members));
            binding.modeToggle.setText(getFormattedString(R.string.change_to_designated_members_to_receive));

            binding.allMembersLayout.setVisibility(View.VISIBLE);
            binding.designatedLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the arguments under the keys that initData reads back.
     */
    public static LuckRedEnvelopeFragment newInstance(String uid, String groupCount, GroupBean group) {
        LuckRedEnvelopeFragment fragment = new LuckRedEnvelopeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupCount", groupCount);
        bundle.putString("uid", uid);
        bundle.putParcelable("data", group);
        fragment.setArguments(bundle);
        return fragment;
    }
}
