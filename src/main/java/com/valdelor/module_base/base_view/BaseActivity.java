/*
 * Runs every screen's onCreate in a fixed order. The presenter comes first, attached and observing
 * the lifecycle. Then come the shared activity_base layout with the screen's binding inflated into
 * it, the title bar, the status bar font, the screen's own hooks, and finally the presenter's init
 * and start. Screens shape the bar by overriding the getters, which initActionBar reads once.
 * Subscriptions from bindClick and bindTextChange live in disposables and end in release. While in
 * front, the screen listens on EventBus for account events and restarts the app from the splash
 * screen.
 */
package com.valdelor.module_base.base_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bus_event.TokenOutEvent;

import java.util.concurrent.TimeUnit;

import app.net.BaseView;
import app.net.LoadingDialog3;
import app.net.LoginCache;
import app.net.StringResourceEncryptor;
import app.net.ThemeUtils;
import app.net.ToastUtils;
import app.net.UserForbidEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens: builds the presenter and the data binding of getLayoutId(), puts them under
 * a title bar (back, title, left menu, right subtitle and icon), then runs initViews, initListeners
 * and the presenter's init and start. One title bar a screen: the base's, unless the screen says
 * hasActionBar() false or moves a top view of its own below the status bar (setViewHeight).
 */
public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends AppCompatActivity implements BaseView {

    /**
     * Set at the start of onCreate, so initViews, initListeners and every later hook can use it.
     */
    public P presenter;
    /**
     * The screen's own layout, inflated into base_content. release unbinds it.
     */
    public B binding;
    /**
     * Made by the first addDisposable. release clears it and sets it to null, so a later add
     * starts a new container.
     */
    public CompositeDisposable disposables;
    /**
     * Made by the first showLoading and reused afterwards, so a screen has one loading dialog.
     */
    public LoadingDialog3 loadingDialog;

    public View rootView;
    public RelativeLayout headerView;
    public LinearLayout backView;
    public ImageView backIcon;
    public TextView leftMenuView;
    public TextView titleView;
    public TextView rightSubtitleView;
    public ImageView rightIconView;
    public ProgressBar progressView;
    public View divider;

    /**
     * Starts at 1 so updateTitleAlpha has a divisor other than zero before setScrollDistance is
     * called.
     */
    public float maxScrollOffset = 1;
    public float scrollOffset;
    /**
     * The alpha last stored by saveTitleAlpha; 1 until then.
     */
    private float titleAlpha = 1;

    /**
     * Called once, at the start of onCreate, before any view exists.
     */
    @NonNull
    public abstract P createPresenter();

    /**
     * Must be a data binding layout, because DataBindingUtil inflates it into B.
     */
    public abstract int getLayoutId();

    /**
     * Runs after the binding and the title bar exist, and before initListeners and the presenter's
     * init.
     */
    public void initViews() {
    }

    public void initListeners() {
    }

    /** Starts the screen's work again, e.g. after the float button switched the proxy line. */
    public void initView() {
    }

    /** Shows the base's title bar (back, title, left menu, right subtitle and icon); false: the screen draws its own. */
    public boolean hasActionBar() {
        return true;
    }

    /**
     * The default 0 leaves the layout's own title. The other *Res getters work the same way: 0
     * means no change.
     */
    public int getCenterTitleRes() {
        return 0;
    }

    public int getLeftBackIconRes() {
        return 0;
    }

    public int getLeftMenuTextRes() {
        return 0;
    }

    public int getLeftMenuVisibility() {
        return View.GONE;
    }

    public int getRightSubtitleRes() {
        return 0;
    }

    public int getRightSubtitleVisibility() {
        return View.GONE;
    }

    public int getRightIconRes() {
        return 0;
    }

    public int getRightIconVisibility() {
        return View.GONE;
    }

    /** The back button of the title bar. */
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Attached before any layout work. Observing the lifecycle gives the presenter this
        // screen's events, including the ON_DESTROY that clears its subscriptions.
        presenter.attachView(this);
        getLifecycle().addObserver(presenter);
        LayoutInflater inflater = LayoutInflater.from(this);
        rootView = inflater.inflate(R.layout.activity_base, null);
        FrameLayout content = rootView.findViewById(R.id.base_content);
        // attachToParent is true, so the screen's layout goes inside base_content, below the title
        // bar of activity_base.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), content, true);
        setContentView(rootView);
        // Must run before initViews. Screens call setViewHeight from there, and it compares
        // against headerView and hides it, which needs headerView already found.
        initActionBar();
        // Dark status bar icons in light mode, light ones in dark mode.
        ImmersionBar.with(this).statusBarDarkFont(!ThemeUtils.isDarkMode(this)).init();
        initViews();
        initListeners();
        // The presenter starts only after the screen's views and listeners are in place, so its
        // first callbacks find them ready.
        presenter.init();
        presenter.start();
    }

    private void initActionBar() {
        headerView = rootView.findViewById(R.id.base_header);
        backView = rootView.findViewById(R.id.base_back);
        backIcon = rootView.findViewById(R.id.base_back_icon);
        leftMenuView = rootView.findViewById(R.id.base_left_menu);
        titleView = rootView.findViewById(R.id.base_title);
        rightSubtitleView = rootView.findViewById(R.id.base_right_subtitle);
        rightIconView = rootView.findViewById(R.id.base_right_icon);
        progressView = rootView.findViewById(R.id.base_progress);
        divider = rootView.findViewById(R.id.base_divider);
        // The base bar itself goes below the status bar. A screen that later passes its own top
        // view to setViewHeight hides this bar.
        setViewHeight(headerView);
        if (!hasActionBar()) headerView.setVisibility(View.GONE);
        if (getLeftBackIconRes() != 0) backIcon.setImageResource(getLeftBackIconRes());
        if (getLeftMenuTextRes() != 0) leftMenuView.setText(getFormattedString(getLeftMenuTextRes()));
        leftMenuView.setVisibility(getLeftMenuVisibility());
        if (leftMenuView.getVisibility() == View.VISIBLE) backView.setVisibility(View.GONE); // the menu is the back
        if (getCenterTitleRes() != 0) titleView.setText(getFormattedString(getCenterTitleRes()));
        if (getRightSubtitleRes() != 0) rightSubtitleView.setText(getFormattedString(getRightSubtitleRes()));
        rightSubtitleView.setVisibility(getRightSubtitleVisibility());
        if (getRightIconRes() != 0) rightIconView.setImageResource(getRightIconRes());
        rightIconView.setVisibility(getRightIconVisibility());
        // The back area and the left menu both call back(), so overriding back() changes both.
        backView.setOnClickListener(v -> back());
        leftMenuView.setOnClickListener(v -> back());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed before release, so it does not outlive the screen's
        // window.
        hideLoading();
        release();
    }

    /**
     * Clears the subscriptions and unbinds the binding; the presenter is detached from the view.
     */
    @Override
    public void release() {
        if (disposables != null) {
            disposables.clear();
            // Set to null after clearing, so a later addDisposable makes a new container.
            disposables = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return StringResourceEncryptor.getString(this, resId, formatArgs);
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /** Keeps the first click in each 800 ms window and drops the rest. */
    public void bindClick(View view, Consumer<Object> listener) {
        // Example: taps at 0, 300 and 900 ms call the listener at 0 and at 900; the tap at 300
        // falls inside the first window. The subscription goes into disposables and ends in
        // release.
        addDisposable(RxView.clicks(view)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(listener));
    }

    /**
     * Hands on the text once typing has paused for 300 ms (off the main thread), starting with the
     * text already in the field (e.g. a keyword passed in) unless that is empty.
     */
    public void bindTextChange(TextView view, Consumer<CharSequence> listener) {
        // textChanges emits the current text on subscribe. A field opened with "tea" hands on
        // "tea" after 300 ms; an empty field skips that first emission and waits for typing. The
        // listener runs on debounce's background thread, so any UI work in it must move to the
        // main thread.
        addDisposable(RxTextView.textChanges(view)
                .skip(TextUtils.isEmpty(view.getText()) ? 1 : 0)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribe(listener));
    }

    /**
     * Moves the view below the status bar, which the immersive screens draw under. A screen that
     * moves a top view of its own there draws its own bar: the base's bar goes.
     */
    public void setViewHeight(View view) {
        // Passing headerView itself, as initActionBar does, keeps the bar; passing any other view
        // hides it.
        if (view != headerView) headerView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a view whose parent gives it margin params is moved. For any other view nothing
        // changes here, but the bar is still hidden.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = BaseApplication.getInstance().getStatusBarHeight();
            view.setLayoutParams(params);
        }
    }

    /** The scroll distance over which updateTitleAlpha fades the title in. */
    public void setScrollDistance(float distance) {
        maxScrollOffset = distance;
    }

    /**
     * Adds dy to the scroll offset, kept within 0..maxScrollOffset, and sets the title's alpha to
     * their ratio; reset shows the title fully.
     */
    public void updateTitleAlpha(float dy, boolean reset) {
        if (reset) {
            scrollOffset = maxScrollOffset;
        } else {
            // Example: with maxScrollOffset 200 and scrollOffset 150, dy 80 clamps to 200 (alpha
            // 1), dy -180 clamps to 0 (alpha 0), and dy -50 gives 100 (alpha 0.5).
            scrollOffset = Math.max(0, Math.min(maxScrollOffset, scrollOffset + dy));
        }
        if (titleView != null) {
            titleView.setAlpha(scrollOffset / maxScrollOffset);
        }
    }

    /**
     * Stores the title's current alpha, which getTitleAlpha later returns in place of reading the
     * view again.
     */
    public void saveTitleAlpha() {
        if (titleView != null) {
            titleAlpha = titleView.getAlpha();
        }
    }

    public float getTitleAlpha() {
        return titleAlpha;
    }

    /**
     * Does nothing while a dialog is already showing. An empty or null text falls back to
     * please_wait.
     */
    @Override
    public void showLoading(String str) {
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        // One dialog per screen, made here on first use and reused for every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog3(this);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(str) ? getFormattedString(R.string.please_wait) : str);
        loadingDialog.show();
    }

    @Override
    public void showLoadingNotCancelable(String str) {
        showLoading(str);
        // Applied after showLoading even when a dialog was already showing. In that case the text
        // stays as it was, but the dialog still becomes non-cancelable.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was ever made or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void updateLoadingMessage(String message) {
        setLoadingMessage(message);
    }

    @Override
    public void showLoadingWithMessage(String message, int type) {
        // type is not read. The message only changes an existing dialog and shows nothing new.
        setLoadingMessage(message);
    }

    @Override
    public void setLoadingMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }

    @Override
    public void onLoadFailed() {
    }

    /**
     * Registered in onResume and unregistered in onPause, so only the screen in front reacts to
     * these events.
     */
    private final AccountEvents accountEvents = new AccountEvents(this);

    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with onPause, since EventBus throws when the same object is registered
        // twice.
        EventBus.getDefault().register(accountEvents);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(accountEvents);
    }

    /**
     * The HTTP callbacks' account events, taken by the screen in front: an expired token and a
     * forbidden account both end the login and start the app again from its splash.
     */
    public static class AccountEvents {
        private final Activity activity;

        AccountEvents(Activity activity) {
            this.activity = activity;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onTokenOut(TokenOutEvent event) {
            // Shows the event's message when it has one, else login_expired.
            ToastUtils.showToast(TextUtils.isEmpty(event.getMessage()) ? activity.getString(R.string.login_expired) : event.getMessage());
            relogin();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUserForbid(UserForbidEvent event) {
            // Not cancelable, so the only way out is OK, which logs out and restarts the app.
            new AlertDialog.Builder(activity)
                    .setMessage(TextUtils.isEmpty(event.getMessage()) ? activity.getString(R.string.user_forbidden) : event.getMessage())
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> relogin())
                    .show();
        }

        private void relogin() {
            // The login data is cleared before the splash screen starts.
            LoginCache.getInstance().clear();
            Intent intent = new Intent(Intent.ACTION_MAIN).setClass(activity, BaseApplication.getInstance().getSplashActivityClass());
            // NEW_TASK together with CLEAR_TASK starts the splash screen in a fresh task and drops
            // the current back stack. finishAllActivities then closes any screens still open.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            ActivityUtils.finishAllActivities();
        }
    }
}
