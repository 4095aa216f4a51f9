/*
 * Runs one wallet top-up for the channel passed in the intent extras: type 1 is Alipay, type 2 is
 * WeChat, and types 4 and 5 are bank-card channels that need a selected account. Clicks and amount
 * edits go to NewsRechargePresenter, which reports back through the RechargeView callbacks below.
 * For a bank card, a trade or order request leads to onOrderCreated, which shows a PayDialog for
 * the password. The password and the current token then go back to the presenter for confirmation.
 * Between initViews and onDestroy the screen is registered on EventBus, so it can clear a deleted
 * account and close after a WeChat payment event.
 */
package com.valdelor.lite.view.newmywallet.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.example.login.bean.EventWXPayBus;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityNewsRechargeBinding;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bus_event.DeleteAccountEvent;
import com.valdelor.lite.shell.ShellSuccessA;
import com.valdelor.lite.shell.ShellZhangHuA;
import com.valdelor.lite.view.newmywallet.presenter.NewsRechargePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AccountApi;
import app.net.PayAccountHelper;
import app.net.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.net.PasswordInputListener;
import app.net.PayDialog;
import app.net.RechargeView;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class NewsRechargeActivity extends BaseActivity<NewsRechargePresenter, ActivityNewsRechargeBinding> implements RechargeView {

    /**
     * Read from the intent in initViews, and every click and callback branches on its channel
     * type, so it must be set before any interaction.
     */
    private ChannelBean channelBean;
    /**
     * Created lazily in showAccounts and refilled there on each call.
     */
    public List<AccountBean> accountList;
    public AccountBean selectedAccount;
    /**
     * onActivityResult accepts this code and the select code alike; only the select code is
     * started from this screen.
     */
    public static int REQUEST_CODE_ADD_ACCOUNT = 1000;
    public static int REQUEST_CODE_SELECT_ACCOUNT = 1001;
    private PayDialog payDialog;
    /**
     * Set by onOrderCreated and replaced by onOrderRefreshed; the password listener reads the
     * field when input finishes, so it always uses the latest token.
     */
    private String payToken;
    /**
     * Written by the presenter through setPayEnabled, but applied to the confirm button only when
     * refreshSelectedAccount runs with a non-null account.
     */
    private boolean payEnabled;
    /**
     * True only for channel types 4 and 5; it gates the account picker.
     */
    private boolean bankCardChannel = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_recharge;
    }

    @Override
    public void initListeners() {
        bindClick(backView, obj -> finish());
        bindClick(binding.sure, this::onPayClicked);
        bindClick(binding.bank, this::onSelectAccountClicked);

        binding.money.addTextChangedListener(presenter.textWatcher);
    }

    @Override
    public void initViews() {
        binding.tv.setText(getFormattedString(R.string.pay_way));
        binding.textView38.setText(getFormattedString(R.string.top_up_amount));
        binding.textView40.setText(getFormattedString(R.string.symbol));
        binding.limit.setText(getFormattedString(R.string.recharge_limit));
        binding.sure.setText(getFormattedString(R.string.recharge));
        binding.tvHint.setText(getFormattedString(R.string.recharge_rules));

        // Assumes the extras exist and hold a ChannelBean under "data"; missing extras throw here,
        // before the switch below can use it.
        channelBean = (ChannelBean) getIntent().getExtras().getSerializable("data");
        titleView.setText(getFormattedString(R.string.recharge));

        // May be null, in which case refreshSelectedAccount shows the add-bank-card placeholder.
        selectedAccount = PayAccountHelper.getCurrentAccount();
        refreshSelectedAccount();

        KeyboardUtils.showSoftInput(binding.money);

        // Paired with the unregister in onDestroy; registering twice would throw in EventBus.
        EventBus.getDefault().register(this);

        // refreshSelectedAccount has already run, so the Alipay and WeChat branches overwrite its
        // logo and name. Any type other than 1, 2, 4 or 5 matches no case and keeps the account
        // display.
        switch (channelBean.getChannelType()) {
            case 1:
                showAliPay();
                break;
            case 2:
                showWxPay();
                break;
            case 4:
            case 5:
                bankCardChannel = true;
                presenter.loadAccounts(channelBean);
                break;

        }
    }

    /**
     * Replaces the list contents. It picks the first account only when none is selected yet, so a
     * stored current account is kept, and an empty list leaves the selection null.
     */
    @Override
    public void showAccounts(List<AccountBean> accounts) {
        if (accountList == null)
            accountList = new ArrayList<>();
        accountList.clear();
        accountList.addAll(accounts);

        if (selectedAccount == null && accountList.size() > 0) {
            selectedAccount = accountList.get(0);
            refreshSelectedAccount();
        }
    }

    /**
     * Alipay and WeChat first check that the app is installed, then pass the trimmed amount with
     * type "1" or "2". Bank cards return silently when no account is selected. Type 4 requests a
     * trade and type 5 an order, both with the card's agreement number.
     */
    private void onPayClicked(Object obj) throws Exception {
        switch (channelBean.getChannelType()) {
            case 1:
                if (!AccountManager.isAlipayInstalled(this)) {
                    ToastUtils.showToast(getFormattedString(R.string.alipay_error));
                    return;
                }
                presenter.completeActivity(this, binding.money.getText().toString().trim(), "1");
                break;
            case 2:
                if (!AccountManager.isWeChatInstalled(this)) {
                    ToastUtils.showToast(getFormattedString(R.string.wx_error));
                    return;
                }
                presenter.completeActivity(this, binding.money.getText().toString().trim(), "2");
                break;
            case 4:
                if (selectedAccount == null)
                    return;
                presenter.requestTrade(StringUtils3.getTrimmedText(binding.money), selectedAccount.getBindCardAgrNo(), true);
                break;
            case 5:
                if (selectedAccount == null)
                    return;
                presenter.requestOrder(StringUtils3.getTrimmedText(binding.money), selectedAccount.getBindCardAgrNo(), true);
                break;

        }
    }

    /**
     * Passes the channel and the current selection to the picker; its choice returns through
     * onActivityResult with REQUEST_CODE_SELECT_ACCOUNT.
     */
    private void onSelectAccountClicked(Object obj) throws Exception {
        if (!isBankCardChannel())
            return;

        Intent intent = new Intent(this, ShellZhangHuA.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", channelBean);
        bundle.putSerializable("selectorBean", selectedAccount);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_ACCOUNT);
    }

    public void refreshSelectedAccount() {
        // The early return leaves the confirm button in whatever state it already had.
        if (selectedAccount == null) {
            binding.bankLogo.setImageResource(R.drawable.no_bank_card);
            binding.bankName.setText(getFormattedString(R.string.add_new_bank));
            binding.bankName.setTextColor(getResources().getColor(R.color.color_248CFF));
            return;
        }

        binding.bankLogo.setImageResource(AccountApi.getBankLogo(selectedAccount.getBackCode()));
        binding.bankName.setText(AccountApi.getAccountTitle(selectedAccount.getChannelName(), selectedAccount.getAccountNo()));
        binding.bankName.setTextColor(getResources().getColor(R.color.color_1a1a1a));

        if (payEnabled)
            setConfirmEnabled(true);
        else
            setConfirmEnabled(false);
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply must carry extras with an AccountBean under "data", or the lines below
        // throw.
        if ((requestCode == REQUEST_CODE_ADD_ACCOUNT || requestCode == REQUEST_CODE_SELECT_ACCOUNT) && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            selectedAccount = (AccountBean) bundle.getSerializable("data");
            refreshSelectedAccount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ChannelBean getChannelBean() {
        return channelBean;
    }

    @Override
    public void setPayEnabled(boolean enabled) {
        payEnabled = enabled;
    }

    @Override
    public void onPaymentSuccess() {
        setResult(RESULT_OK);
        // The pay dialog may already be closed. The dismiss listener also sets payDialog to null,
        // so dismissing first and then clearing the field keeps the two in agreement.
        if (payDialog != null)
            payDialog.dismiss();
        payDialog = null;
        // Stores the account as the current one for the next visit; the flag is true only for
        // channel type 4.
        PayAccountHelper.setCurrentAccount(selectedAccount, channelBean.getChannelType() == 4);

        // The success screen is started before finish, so this screen closes behind it.
        Intent intent = new Intent(this, ShellSuccessA.class);
        intent.putExtra("content",getFormattedString(R.string.recharge_successfully));
        startActivity(intent);
        finish();
    }

    @Override
    public AccountBean getSelectedAccount() {
        return selectedAccount;
    }

    @Override
    public void showRechargeLimit(boolean limited, String rechargeLimit, String freeRemainAmount) {
        // The recharge_limit string takes two format arguments, the channel's minimum followed by
        // its maximum. The limit text and the balance text are never shown at the same time.
        binding.limit.setText(String.format(getFormattedString(R.string.recharge_limit), rechargeLimit, freeRemainAmount));

        // limited shows the limit text and hides the balance; otherwise the reverse.
        if (limited) {
            binding.balance.setVisibility(View.GONE);
            binding.limit.setVisibility(View.VISIBLE);
        } else {
            binding.balance.setVisibility(View.VISIBLE);
            binding.limit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPaymentFailed() {
        // The pay dialog may already be closed, and its dismiss listener set payDialog to null.
        if (payDialog != null)
            payDialog.dismiss();
    }

    @Override
    public void setAmountText(CharSequence text) {
        binding.money.setText(text);
    }

    @Override
    public void setAmountSelection(int index) {
        binding.money.setSelection(index);
    }

    @Override
    public void setBalance(String balance) {
        // The balance string takes one format argument, the balance as given.
        binding.balance.setText(String.format(getFormattedString(R.string.balance), balance));
    }

    public void showWxPay() {
        binding.bankLogo.setImageResource(R.drawable.wx_pay_logo);
        binding.bankName.setTextColor(getResources().getColor(R.color.color_4fdb65));
        binding.bankName.setText(getFormattedString(R.string.wx_name));
        binding.divider.setVisibility(View.GONE);
        bankCardChannel = false;
    }

    public void showAliPay() {
        binding.bankLogo.setImageResource(R.drawable.ali_pay);
        binding.bankName.setTextColor(getResources().getColor(R.color.color_249eFF));
        binding.bankName.setText(getFormattedString(R.string.ali_name));
        binding.divider.setVisibility(View.GONE);

        presenter.resetChannel(channelBean);
        bankCardChannel = false;
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        binding.sure.setEnabled(enabled);
    }

    @Override
    public boolean isBankCardChannel() {
        return bankCardChannel;
    }

    @Override
    public void onOrderCreated(String trade) {
        payToken = trade;
        // A new dialog is built for each created order; any earlier one is replaced in the field.
        payDialog = new PayDialog(this);
        payDialog.setAmount(binding.money.getText().toString().trim());
        // For example, the title reads as the top_up_way text, a hyphen, then the account title
        // built from the channel name and account number.
        String title = getFormattedString(R.string.top_up_way) + "-"+ AccountApi.getAccountTitle(selectedAccount.getChannelName(), selectedAccount.getAccountNo());
        payDialog.setTitle(title);
        payDialog.setMobile(AccountApi.maskMobile(selectedAccount.getMobileNo()));
        payDialog.setOnPasswordInputListener(new PasswordInputListener() {
            @Override
            public void onInputFinished(String password) {
                // Type 5 verifies the password against the token alone, while type 4 confirms with
                // the amount, agreement number, password and token.
                if (channelBean.getChannelType() == 5) {
                    presenter.verifyPayment(NewsRechargeActivity.this, payToken, password);
                }
                if (channelBean.getChannelType() == 4) {
                    presenter.confirmPayment(NewsRechargeActivity.this, StringUtils3.getTrimmedText(binding.money), selectedAccount.getBindCardAgrNo(), password, payToken);
                }
            }
        });
        payDialog.setOnConfirmListener(new PayDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The dialog's confirm action asks again for an order with the flag false for type
                // 5, or for a trade with the flag true for type 4.
                if (channelBean.getChannelType() == 5)
                    presenter.requestOrder(StringUtils3.getTrimmedText(binding.money),selectedAccount.getBindCardAgrNo(), false);
                if (channelBean.getChannelType() == 4)
                    presenter.requestTrade(StringUtils3.getTrimmedText(binding.money), selectedAccount.getBindCardAgrNo(), true);
            }
        });
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field here is what lets onPaymentSuccess and onPaymentFailed skip
                // the dismiss once the dialog is gone.
                payDialog = null;
            }
        });
        payDialog.show();
    }

    @Override
    public void onOrderRefreshed(String token) {
        payToken = token;
    }

    @Override
    public void onReset() {

    }

    @Override
    @NonNull
    public NewsRechargePresenter createPresenter() {
        return new NewsRechargePresenter();
    }

    /**
     * Runs on the main thread, and TextUtils.equals also accepts null ids. Only a deletion of the
     * selected account resets the display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteAccountEvent event) {
        if (selectedAccount != null && TextUtils.equals(event.getId(), selectedAccount.getId())) {
            selectedAccount = null;
            refreshSelectedAccount();
        }
    }

    /**
     * Any WeChat pay event closes the screen with RESULT_OK; its contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPay(EventWXPayBus eventWXPayBus){
        setResult(RESULT_OK);
        finish();
    }
}
