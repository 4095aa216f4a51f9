/*
 * Gets a CardInfo from one of three places: the clipboard on each resume, a scan that arrives as
 * an EventBus ScanEvent, or an album pick returned through onActivityResult. All three go through
 * the presenter, which calls onCardLoaded. The login button then passes the stored card to the
 * presenter. The activity registers on the bus in initViews and unregisters in release, so it
 * receives scan events only between the two.
 */
package com.valdelor.lite.view.login;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.AcitivtyLoginBinding;
import com.valdelor.lite.model.bus_event.ScanEvent;
import com.valdelor.lite.presenter.LoginActivityPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.CardInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.EmojiNavigator;
import app.net.LoginView;
import com.valdelor.lite.shell.ShellScanA;

/**
 * Login with an invitation card: one copied to the clipboard, scanned, or a QR picture from the
 * album; the card's server is then used and the card type decides the next screen.
 */
public class CardLoginActivity extends BaseActivity<LoginActivityPresenter, AcitivtyLoginBinding> implements LoginView {
    /**
     * Null until onCardLoaded runs; a later card replaces an earlier one.
     */
    private CardInfo cardInfo;

    @NonNull
    @Override
    public LoginActivityPresenter createPresenter() {
        return new LoginActivityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_login;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        presenter.adjustLayout(binding.cardFrame);
    }

    @Override
    public void initListeners() {
        // Started without a request code; the scanner's answer comes back as a ScanEvent handled
        // in onScanEvent.
        bindClick(binding.scanButton, v -> startActivity(new Intent(this, ShellScanA.class).putExtra("photo", false)));
        bindClick(binding.albumButton, v -> EmojiNavigator.navigate(this));
        bindClick(binding.loginButton, v -> presenter.login(cardInfo, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the scanner or the album also checks the
        // clipboard again.
        presenter.checkClipboardCard(this);
    }

    @Override
    public void onCardLoaded(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
        binding.cardText.setText(getString(R.string.card_login_card, cardInfo.getServer()));
        // The login button works only once some card has arrived.
        binding.loginButton.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * The MAIN thread mode lets the presenter update views straight from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanEvent(ScanEvent event) {
        presenter.onScanEvent(event, this);
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }
}
