/*
 * Lets the user choose, add or delete a withdrawal account for the channel passed in the intent,
 * then returns the chosen AccountBean as "data". launch starts ShellZhangHuA with the channel and
 * an optional preselected account. initViews asks the presenter for the accounts, and showAccounts
 * lists them with an "add" row appended at the end. Channel types 4 and 5 are treated as bank
 * cards, which changes the titles, the add screen, and the password needed to delete. The complete
 * button is enabled only while selectedAccount is set.
 */
package com.valdelor.lite.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.AccountAdapter;
import com.valdelor.lite.databinding.ActivityAccountListBinding;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.presenter.AccountPresenter;
import com.valdelor.lite.shell.ShellAddBankCardA;
import com.valdelor.lite.shell.ShellZhangHuA;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.PasswordInputListener;
import app.net.AccountView;
import app.net.PaymentPasswordDialog;
import app.net.ToastUtils;

public class AccountActivity extends BaseActivity<AccountPresenter, ActivityAccountListBinding> implements AccountView {

    private ChannelBean channelBean;
    private List<AccountBean> accountList;
    /**
     * The account that the complete button returns; it starts as the caller's "selectorBean" and
     * is matched to rows by id.
     */
    private AccountBean selectedAccount;
    /**
     * Request code for the add-account screens, checked in onActivityResult.
     */
    private int requestCode = 1000;
    private AccountAdapter accountAdapter;

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    /**
     * Replaces the rows, then appends a type 1 row labelled as "add bank" for channel types 4 and
     * 5, or as "add" plus the channel name otherwise. The earlier selection is then highlighted
     * again by matching ids, because a fresh list gives new objects and positions.
     */
    @Override
    public void showAccounts(List<AccountBean> list) {

        accountList.clear();
        accountList.addAll(0, list);
        AccountBean accountBean = new AccountBean();
        accountBean.setType(1);

        if (channelBean.getChannelType() == 5 || channelBean.getChannelType() == 4) {
            accountBean.setAccountName(getFormattedString(R.string.add_s_bank));
        } else {
            accountBean.setAccountName(String.format(getFormattedString(R.string.add_s_account), channelBean.getName()));
        }

        accountList.add(accountBean);
        accountAdapter.notifyDataSetChanged();

        if (selectedAccount != null) {
            for (int i = 0; i < accountList.size(); i++) {
                if (TextUtils.equals(accountList.get(i).getId(), selectedAccount.getId())) {
                    accountAdapter.setSelectedPosition(i);
                    updateCompleteButton();
                    break;
                }
            }
        }
    }

    /**
     * Drops the row, clearing the selection if it was that account. With no selection and more
     * than one row left (at least one account besides the add row), the first row is selected.
     * Otherwise the selected account's new index is looked up, because removal shifts positions.
     * Example: [A, B, add] with A selected, remove 0 → [B, add], so B is selected.
     */
    @Override
    public void removeItem(int position) {
        if (selectedAccount != null && TextUtils.equals(accountList.get(position).getId(), selectedAccount.getId())) {
            selectedAccount = null;
        }

        accountList.remove(position);
        accountAdapter.notifyItemRemoved(position);

        if (selectedAccount == null && accountList.size() > 1) {
            selectedAccount = accountList.get(0);
            accountAdapter.setSelectedPosition(0);
        } else if (selectedAccount != null) {
            for (int i = 0; i < accountList.size(); i++) {
                if (TextUtils.equals(accountList.get(i).getId(), selectedAccount.getId())) {
                    accountAdapter.setSelectedPosition(i);
                    break;
                }
            }
        }

        updateCompleteButton();
    }

    @Override
    public void initListeners() {
        bindClick(rightSubtitleView, o -> onSaveClick(o));
        accountAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Expects intent extras to be present. Without a channel, the activity finishes before any
     * view or list setup. The complete button starts disabled and grey until a selection exists.
     */
    @Override
    public void initViews() {
        channelBean = (ChannelBean) getIntent().getExtras().getSerializable("data");
        selectedAccount = (AccountBean) getIntent().getExtras().getSerializable("selectorBean");
        if (channelBean == null) {
            ToastUtils.showToast(getFormattedString(R.string.failed_to_obtain_withdrawal_type));
            finish();
            return;
        }
        rightSubtitleView.setEnabled(false);
        rightSubtitleView.setTextColor(getResources().getColor(R.color.color_999999));
        accountList = new ArrayList<>();

        if (channelBean.getChannelType() == 5 || channelBean.getChannelType() == 4) {
            titleView.setText(getFormattedString(R.string.choose_a_withdrawal_bank));
        } else {
            titleView.setText(getFormattedString(R.string.choose_a_withdrawal_account));
        }
        rightSubtitleView.setText(getFormattedString(R.string.complete));

        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new AccountAdapter(accountList);
        binding.rcv.setAdapter(accountAdapter);
        presenter.getAccountList(channelBean);
    }

    /**
     * Acts only on RESULT_OK from its own add request. It forwards the new account as this
     * activity's result and then finishes; a null account means it finishes without setting a
     * result.
     */
    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            AccountBean accountBean = (AccountBean) data.getExtras().getSerializable("data");
            if (accountBean != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", accountBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    /**
     * Returns selectedAccount; updateCompleteButton keeps this button disabled while it is null.
     */
    private void onSaveClick(Object o) throws Exception {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", selectedAccount);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        LogUtils.d("OnItemC");
        switch (view.getId()) {
            case R.id.add:
                if (channelBean.getChannelType() == 5 || channelBean.getChannelType() == 4) {
                    Intent intent = new Intent(this, ShellAddBankCardA.class);
                    intent.putExtra("type", channelBean.getChannelType());
                    startActivityForResult(intent, requestCode);
                } else {
                    WithdrawalAddAccountActivity.startAddAccount(this, channelBean, requestCode);
                }
                break;

            // Rows whose status is "1" cannot be selected.
            case R.id.bg:
                LogUtils.d("OnItemC");
                if (!TextUtils.equals(accountList.get(position).getStatus(), "1")) {
                    accountAdapter.setSelectedPosition(position);
                    selectedAccount = accountList.get(position);
                    updateCompleteButton();
                }
                break;

            case R.id.delete:
                // Bank-type accounts (string channel type "4" or "5") need the payment password:
                // "4" is removed with deleteAccount and "5" with deleteBankCard. Other accounts
                // are removed by id with no password.
                if (accountList.get(position).getChannelType().equals("5") || accountList.get(position).getChannelType().equals("4")) {

                    PaymentPasswordDialog dialog = new PaymentPasswordDialog(this, true);
                    dialog.setHideDetails(true);
                    dialog.setOnPasswordInputListener(new PasswordInputListener() {
                        @Override
                        public void onInputFinished(String password) {
                            // The dialog is cleared and closed before the request is sent;
                            // position is the row captured when delete was tapped.
                            dialog.clearInput();
                            dialog.dismiss();
                            if (accountList.get(position).getChannelType().equals("4")) {
                                presenter.deleteAccount(accountList.get(position), password, position);
                            } else {
                                presenter.deleteBankCard(accountList.get(position), password, position);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    presenter.deleteWithdraw(accountList.get(position).getId(), position);
                }
                break;
        }
    }

    /**
     * Grey and disabled without a selection, blue and enabled with one.
     */
    private void updateCompleteButton() {
        if (selectedAccount == null) {
            rightSubtitleView.setEnabled(false);
            rightSubtitleView.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            rightSubtitleView.setEnabled(true);
            rightSubtitleView.setTextColor(getResources().getColor(R.color.color_248CFF));
        }
    }

    @NonNull
    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_list;
    }

    /**
     * Starts ShellZhangHuA for a result, passing the channel as "data" and the preselected account
     * as "selectorBean", which initViews reads back.
     */
    public static void launch(Activity activity, ChannelBean channelBean, AccountBean selectorBean, int requestCode) {
        Intent intent = new Intent(activity, ShellZhangHuA.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", channelBean);
        bundle.putSerializable("selectorBean", selectorBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
