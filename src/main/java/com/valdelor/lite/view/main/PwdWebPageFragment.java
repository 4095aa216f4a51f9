/*
 * Sends the typed password to PwdWebPagePresenter.verifyPassword when the tab's button is tapped,
 * and the presenter answers through the PwdWebPageView callbacks. showWebPageInfo opens the page's
 * link in ShellH5BrowserA. showPage clears the field and hands the page to the hosting activity.
 * showVerifyError shows the message as a toast.
 */
package com.valdelor.lite.view.main;

import android.content.Intent;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.FragmentPwdWebpageBinding;
import com.valdelor.lite.presenter.PwdWebPagePresenter;
import com.valdelor.module_base.base_view.BaseFragment;
import com.valdelor.module_base.model.bean.WebPageInfoBean;
import com.valdelor.module_base.model.bean.WebPageInfoWithImageDrawable;

import app.net.MainView;
import app.net.PwdWebPageView;
import app.net.ToastUtils;
import com.valdelor.module_base.shell.ShellH5BrowserA;

/**
 * The main bar's password tab: the password the user types opens the server's web page it stands
 * for, in the browser, and the page becomes the main screen's web tab.
 */
public class PwdWebPageFragment extends BaseFragment<PwdWebPagePresenter, FragmentPwdWebpageBinding> implements PwdWebPageView {

    /**
     * Assigned in initData. Both the button's click listener and showPage read it.
     */
    private EditText passwordInput;

    @NonNull
    @Override
    public PwdWebPagePresenter createPresenter() {
        return new PwdWebPagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_webpage;
    }

    @Override
    public void initData() {
        passwordInput = binding.getRoot().findViewById(R.id.et_tab_password);
    }

    @Override
    public void initView() {
        // The text is read at click time with no check here, so an empty field is sent as an empty
        // string.
        binding.getRoot().findViewById(R.id.btn_tab_password).setOnClickListener(v ->
                presenter.verifyPassword(getContext(), passwordInput.getText().toString()));
    }

    @Override
    public int getIconSize() {
        // Casts the hosting activity. The fragment must sit in an activity that implements
        // MainView, or a ClassCastException follows; showPage relies on the same cast.
        return ((MainView) requireActivity()).getIconSize();
    }

    @Override
    public void showWebPageInfo(WebPageInfoBean webPageInfo) {
        Intent intent = new Intent(requireContext(), ShellH5BrowserA.class);
        intent.putExtra("type", 1);
        // Only the page's link URL is handed over; the rest of webPageInfo stays behind.
        intent.putExtra("content", webPageInfo.getLinkUrl());
        startActivity(intent);
    }

    @Override
    public void showPage(WebPageInfoWithImageDrawable webPage) {
        // The password is cleared before the switch, so the field is empty when the user comes
        // back to this tab.
        passwordInput.setText("");
        ((MainView) requireActivity()).showWebPage(webPage);
    }

    @Override
    public void showVerifyError(String message, int type) {
        // type is not read; every verify error ends up as a toast of the message.
        ToastUtils.showToast(message);
    }
}
