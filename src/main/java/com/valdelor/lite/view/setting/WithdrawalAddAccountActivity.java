/*
 * Builds an add-account form for one withdrawal channel. The channel arrives as a Serializable
 * under "data", and its field-extension JSON is parsed into a list of field beans that backs the
 * RecyclerView adapter. Each text change is written into the matching bean, and the save button is
 * enabled again only when every required field has content. Save passes the list and channel to
 * the presenter, and onAccountAdded returns the new account to the caller with RESULT_OK.
 * initListeners uses the channel and adapter that initViews sets up.
 */
package com.valdelor.lite.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.AddAccountAdapter;
import com.valdelor.lite.databinding.ActivityAddAccountBinding;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bean.AddAccountBean;
import com.valdelor.lite.presenter.WithdrawalAddAccountPresenter;
import com.valdelor.lite.shell.ShellTixianZhangHuA;
import com.valdelor.module_base.base_view.BaseActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.net.AddAccountCloseListener;
import app.net.AmountFormatter;
import app.net.JsonUtils;
import app.net.ToastUtils;
import app.net.WithdrawalAddAccountView;

public class WithdrawalAddAccountActivity extends BaseActivity<WithdrawalAddAccountPresenter, ActivityAddAccountBinding> implements WithdrawalAddAccountView {
    private static final int REQUEST_CODE = 10000;
    /**
     * Channel read from the intent in initViews; null means the screen is closing.
     */
    private ChannelBean channel;
    private AddAccountAdapter adapter;
    /**
     * One bean per input field, shared with the adapter, which holds the text the user typed.
     */
    private List<AddAccountBean> listAccount;

    private void saveAccount(Object o) throws Exception {
        presenter.submitAccount(this.listAccount, channel);
    }

    /**
     * Starts the add-account screen with the channel under "data". The new account comes back in
     * the caller's onActivityResult under the given request code.
     */
    public static void startAddAccount(Activity activity, ChannelBean bean,int requestCode) {
        Intent intent = new Intent(activity, ShellTixianZhangHuA.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List getAccountInputs(WithdrawalAddAccountActivity activity) {
        return activity.listAccount;
    }

    private void dismissPage(Object o) throws Exception {
        finish();
    }

    public void updateSaveButtonState() {
        // Only required beans with empty content block saving, and optional fields are ignored. An
        // empty list leaves the button enabled.
        boolean requiredFilled = true;
        for (AddAccountBean bean : listAccount) {
            if (bean.isRequired() && TextUtils.isEmpty(bean.getInputContent())) {
                requiredFilled = false;
            }
        }
        if (requiredFilled) {
            binding.save.setEnabled(true);
        } else {
            binding.save.setEnabled(false);
        }
    }

    @Override
    @NonNull
    public WithdrawalAddAccountPresenter createPresenter() {
        return new WithdrawalAddAccountPresenter();
    }

    @Override
    public void initListeners() {
        // initViews returned early without a channel, and the screen is closing.
        if (channel == null) {
            return;
        }
        adapter.setListener(new AddAccountAdapter.TextInputListener() {
            @Override
            public void onTextInput(Editable editable, int position) {
                List<AddAccountBean> listAccount = getAccountInputs(WithdrawalAddAccountActivity.this);
                // Ignores callbacks for positions past the end of the list.
                if (listAccount.size() > position) {
                    String s = editable.toString();
                    listAccount.get(position).setInputContent(s);
                    updateSaveButtonState();
                }
            }
        });
        bindClick(backView, new AddAccountCloseListener(this));
        bindClick(binding.save, o -> presenter.submitAccount(this.listAccount, channel));
    }

    /**
     * 绑定成功
     */
    @Override
    public void onAccountAdded(AccountBean bean){
        // The new account goes back as a Serializable under "data", the key the caller reads.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initViews() {
        binding.textView28.setText(getFormattedString(R.string.withdrawal_account));
        binding.save.setText(getFormattedString(R.string.save));
        titleView.setText(getFormattedString(R.string.add_account));
        channel = (ChannelBean)getIntent().getExtras().getSerializable("data");
        if (channel == null) {
            ToastUtils.showToast(getFormattedString(R.string.failed_to_obtain_withdrawal_type));
            // finish() does not return from this method, so return here before the channel is
            // used.
            finish();
            return;
        }
        // A channel with no field extension gets a toast and finish(). The list then stays empty,
        // so the form has no rows.
        if (TextUtils.isEmpty(channel.getFieldExt())) {
            ToastUtils.showToast(getFormattedString(R.string.failed_to_get_add_information));
            finish();
        }
        listAccount = new ArrayList();
        if (!TextUtils.isEmpty(channel.getFieldExt())) {
            // The TypeToken keeps the generic element type, so Gson builds AddAccountBean objects
            // instead of plain maps.
            TypeToken<List<AddAccountBean>> typeToken =new TypeToken<List<AddAccountBean>>(){};
            List<AddAccountBean> listParse = (List<AddAccountBean>) JsonUtils.fromJson(channel.getFieldExt(), typeToken.getType());
            listAccount.addAll(listParse);
        }
        adapter = new AddAccountAdapter(listAccount);
        binding.addRv.setLayoutManager(new LinearLayoutManager(this));
        binding.addRv.setAdapter(adapter);

        binding.name.setText(channel.getName());
        // The icon is chosen by channel name, the same lookup the withdraw screen uses for
        // accounts.
        binding.logo.setImageResource(AmountFormatter.getChannelIconId(channel.getName()));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    public void closePage(Object obj) {
        finish();
    }

}
