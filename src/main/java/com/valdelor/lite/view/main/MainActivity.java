/*
 * Builds the bottom tab bar from its own layout and switches fragments by radio button. Each
 * fragment is created on first use and afterwards only hidden and shown. Opening the screen starts
 * a login, a one-off bind to MsgPushService for syncing, and several presenter loads whose results
 * come back through showWebPage, showDefaultWebPage and onLoginCheckResult. The sixth button
 * either opens the server's web page in a browser activity while the checked tab stays put, or
 * shows a local password page as tab 5.
 */
package com.valdelor.lite.view.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.StateListDrawable;
import android.os.IBinder;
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
import com.valdelor.lite.service.MsgPushService;
import com.valdelor.lite.view.team.TeamManagerFragment;
import com.valdelor.lite.view.contact.NewContactFragment;
import com.valdelor.lite.view.conversation.MessageFragment;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.WebPageInfoWithImageDrawable;

import app.net.MainView;
import com.valdelor.lite.shell.ShellAccountSafeA;
import com.valdelor.module_base.shell.ShellH5BrowserA;

/**
 * The main screen: chats, contacts, team, discover and me as tabs of a bottom radio bar, with the
 * server's web page as an optional last tab. It logs in to the IM server and runs the checks the
 * presenter offers once it opens.
 */
public class MainActivity extends BaseActivity<MainPresenter, ActivityMainBinding> implements MainView, MessageFragment.MessageListener {

    /**
     * One slot per tab index from 0 to 5, filled by showTab on first use; a null slot means that
     * tab has never been shown.
     */
    private final Fragment[] tabs = new Fragment[6];
    private RadioGroup tabBar;
    private RadioButton webTab;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;
    /**
     * Set before binding and cleared in onDone or on disconnect; it stops refreshData from binding
     * twice.
     */
    private boolean syncing;

    /**
     * The post-login sync of MsgPushService: the splash's automatic login (comeInType 3) reads the
     * friends and groups again, a login from the login screens counts the open friend requests;
     * both fetch the offline messages. The service is unbound when the sync is done.
     */
    private final ServiceConnection syncConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any comeInType other than 3, including an absent extra that reads as 0, is sent as
            // 2.
            int loginType = getIntent().getIntExtra("comeInType", 0) == 3 ? 3 : 2;
            ((MsgPushService.SyncBinder) service).startSync(loginType, new MsgPushService.SyncCallback() {
                @Override
                public void onOfflineSynced(boolean clearSuccess, long elapsed) {
                    // the Chats tab lists what came while the app was away
                    runOnUiThread(() -> {
                        // Skips the reload if the Chats tab was never created or is not attached.
                        if (tabs[0] instanceof MessageFragment && tabs[0].isAdded()) {
                            ((MessageFragment) tabs[0]).reloadAllConversations();
                        }
                    });
                }

                @Override
                public void onFriendsSynced() {
                }

                @Override
                public void onDone() {
                    syncing = false;
                    // Drops this screen's binding once the sync reports done; a later refreshData
                    // binds anew.
                    unbindService(syncConnection);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection clears the flag too, so a later refreshData can bind again.
            syncing = false;
        }
    };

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
            // The index is the button's position in the group, so the button order in main_tab_bar
            // must match the cases of createTab.
            int index = group.indexOfChild(group.findViewById(checkedId));
            // Index 5, the web button, is skipped here; its own click listener decides what
            // happens.
            if (index < 5) {
                showTab(index);
            }
        });
        // These run each time the screen is created, after initViews has shown tab 0.
        presenter.login(this);
        refreshData();
        presenter.loadBindInfo();
        presenter.checkGroupInvitation(this);
        presenter.loadWebPage(this);
        presenter.loadEmojiList();
        presenter.loadSplashImage();
        presenter.loadLoginVideo();
    }

    /**
     * The fragment of tab index: chats, contacts, team, discover, me, and the password of the
     * server's web tab.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                MessageFragment chats = new MessageFragment();
                chats.setListener(this);
                return chats;
            case 1: return new NewContactFragment();
            case 2:
                return new TeamManagerFragment();
            case 3:
                return new FindFragment();
            case 4:
                return new MeFragment();
            case 5:
                return new PwdWebPageFragment();
            default:
                return null;
        }
    }

    /** Shows the fragment of tab index and hides the one shown before; each is made and added once. */
    public void showTab(int index) {
        // Selecting the tab already shown does nothing.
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
        // commitNow applies the change at once, so isAdded is already true the next time this tab
        // is shown.
        transaction.commitNow();
        // Set before the button is checked, so if setChecked fires the listener, showTab finds the
        // same index and returns at once.
        currentTab = index;
        ((RadioButton) tabBar.getChildAt(index)).setChecked(true);
    }

    /** Starts the background sync (MsgPushService) unless one is running. */
    public void refreshData() {
        // Prevents a second bind while a sync is still running.
        if (syncing) return;
        syncing = true;
        bindService(new Intent(this, MsgPushService.class), syncConnection, BIND_AUTO_CREATE);
    }

    public boolean isRefreshing() {
        return syncing;
    }

    /** The Chats tab's conversations changed; the tab bar shows no unread count, so nothing follows. */
    @Override
    public void onDataChanged() {
    }

    /** The time of the Chats tab's newest message; the main screen keeps no sync time of its own. */
    @Override
    public void onSyncTimeUpdated(long syncTime) {
    }

    @Override
    public int getIconSize() {
        return getResources().getDimensionPixelSize(R.dimen.main_tab_icon);
    }

    @Override
    public void showWebPage(WebPageInfoWithImageDrawable webPage) {
        StateListDrawable icon = new StateListDrawable();
        // The checked state set picks the check image; the empty state set matches every state, so
        // it has to be added second.
        icon.addState(new int[]{android.R.attr.state_checked}, webPage.getCheckImage());
        icon.addState(new int[]{}, webPage.getUnCheckImage());
        icon.setBounds(0, 0, getIconSize(), getIconSize());
        // setCompoundDrawables uses the drawable's bounds as set, which is why setBounds is called
        // above.
        webTab.setCompoundDrawables(null, icon, null, null);
        webTab.setText(webPage.getWebPageInfoBean().getName());
        webTab.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShellH5BrowserA.class);
            intent.putExtra("type", 1);
            intent.putExtra("content", webPage.getWebPageInfoBean().getLinkUrl());
            startActivity(intent);
            ((RadioButton) tabBar.getChildAt(currentTab)).setChecked(true);
        });
        webTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDefaultWebPage() {
        // Clears any icon that a web page set earlier, leaving a button with text only.
        webTab.setCompoundDrawables(null, null, null, null);
        webTab.setText(R.string.main_tab_password);
        webTab.setOnClickListener(v -> showTab(5));
        webTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginCheckResult(boolean needLogin) {
        if (needLogin) {
            // ShellAccountSafeA opens on top, and this screen stays in the back stack.
            startActivity(new Intent(this, ShellAccountSafeA.class));
        }
    }
}
