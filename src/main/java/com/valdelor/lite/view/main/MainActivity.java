package com.valdelor.lite.view.main;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valdelor.lite.R;
import com.valdelor.lite.view.personal_info.MeFragment;
import com.valdelor.lite.view.find_page.FindFragment;
import com.valdelor.lite.databinding.ActivityMainBinding;
import com.valdelor.lite.presenter.MainPresenter;
import com.valdelor.lite.view.team.TeamManagerFragment;
import com.valdelor.lite.view.contact.NewContactFragment;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.WebPageInfoWithImageDrawable;

import app.net.MainView;

/**
 * The main screen: chats, contacts, team, discover and me as tabs of a bottom radio bar, with the
 * server's web page as an optional last tab. It logs in to the IM server and runs the checks the
 * presenter offers once it opens.
 */
public class MainActivity extends BaseActivity<MainPresenter, ActivityMainBinding> implements MainView {

    private final Fragment[] tabs = new Fragment[5];
    private RadioGroup tabBar;
    private RadioButton webTab;
    private int currentTab = -1;

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public void initViews() {
        View bar = LayoutInflater.from(this).inflate(R.layout.main_tab_bar, binding.flBottomBar, true);
        tabBar = bar.findViewById(R.id.main_tabs);
        webTab = bar.findViewById(R.id.tab_web);
        showTab(0);
    }

    @Override
    public void initListeners() {
        tabBar.setOnCheckedChangeListener((group, checkedId) -> {
            int index = group.indexOfChild(group.findViewById(checkedId));
            if (index < tabs.length) {
                showTab(index);
            }
        });
        presenter.login(this);
        presenter.loadBindInfo();
        presenter.checkGroupInvitation(this);
        presenter.loadWebPage(this);
        presenter.loadEmojiList();
        presenter.loadSplashImage();
        presenter.loadLoginVideo();
    }

    /**
     * The fragment of tab index: chats, contacts, team, discover, me. A tab whose screen is not
     * in the build yet has none and shows an empty page.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 1: return new NewContactFragment();
            case 2:
                return new TeamManagerFragment();
            case 3:
                return new FindFragment();
            case 4:
                return new MeFragment();
            default:
                return null;
        }
    }

    /** Shows the fragment of tab index and hides the one shown before; each is made and added once. */
    public void showTab(int index) {
        if (index == currentTab) return;
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] != null) {
            if (tabs[index].isAdded()) {
                transaction.show(tabs[index]);
            } else {
                transaction.add(R.id.fl_content, tabs[index]);
            }
        }
        transaction.commitNow();
        currentTab = index;
        ((RadioButton) tabBar.getChildAt(index)).setChecked(true);
    }

    @Override
    public int getIconSize() {
        return getResources().getDimensionPixelSize(R.dimen.main_tab_icon);
    }

    @Override
    public void showWebPage(WebPageInfoWithImageDrawable webPage) {
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[]{android.R.attr.state_checked}, webPage.getCheckImage());
        icon.addState(new int[]{}, webPage.getUnCheckImage());
        icon.setBounds(0, 0, getIconSize(), getIconSize());
        webTab.setCompoundDrawables(null, icon, null, null);
        webTab.setText(webPage.getWebPageInfoBean().getName());
        webTab.setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(this, "com.valdelor.module_base.shell.ShellH5BrowserA");
            intent.putExtra("type", 1);
            intent.putExtra("content", webPage.getWebPageInfoBean().getLinkUrl());
            startActivity(intent);
            ((RadioButton) tabBar.getChildAt(currentTab)).setChecked(true);
        });
        webTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDefaultWebPage() {
        webTab.setVisibility(View.GONE);
    }

    @Override
    public void onLoginCheckResult(boolean needLogin) {
        if (needLogin) {
            startActivity(new Intent().setClassName(this, "com.valdelor.lite.shell.ShellAccountSafeA"));
        }
    }
}
