/*
 * Abstract base for data-bound fragments that pairs each one with a presenter and holds back setup
 * until the fragment is both created and visible to the user. onCreateView builds the presenter
 * and binding once and registers the presenter as a lifecycle observer. onActivityCreated and
 * setUserVisibleHint both call tryLazyLoad, and the first call that finds both conditions met runs
 * initData, initView and presenter.onReady in that order. Lifecycle and visibility events go to an
 * ImmersionProxy that drives the status bar hooks, while one reusable loading dialog and one
 * composite of Rx subscriptions serve the helper methods until release drops them.
 */
package com.valdelor.module_base.base_view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.net.AppLogger2;
import app.net.BaseView;
import app.net.LoadingDialog3;
import app.net.StringResourceEncryptor;
import app.net.ThemeUtils;

public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment implements BaseView, ImmersionOwner {

    public P presenter;
    public B binding;
    public Context context;
    public CompositeDisposable disposables;
    /**
     * These two flags gate tryLazyLoad: isCreated turns true in onActivityCreated and
     * hasLazyLoaded after the first lazyInit, and neither is set back to false in this class, so
     * lazy setup runs at most once per instance.
     */
    public boolean hasLazyLoaded = false;
    public boolean isCreated = false;
    public LoadingDialog3 loadingDialog;
    /**
     * Each lifecycle and visibility callback below is forwarded here so the proxy can drive the
     * ImmersionOwner hooks of this class.
     */
    private ImmersionProxy lifecycleDelegate = new ImmersionProxy(this);

    public boolean isInitialized = false;





    /**
     * 懒加载
     * 真正的初始化方法
     */
    private void lazyInit() {

        // Subclasses get initData before initView, and the presenter hears onReady only after
        // both; hasLazyLoaded is set only after this returns, so an exception here leaves it false
        // and a later trigger runs setup again.
        AppLogger2.withTag("生命周期").log(getClass().getSimpleName()+"BaseFragment" + ":OnReadyToEnd");
        initData();

        initView();
        presenter.onReady();



    }


    //创建presenter
    @NonNull
    public abstract P createPresenter();

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();


    /**
     * Nulling the field after clear makes the next addDisposable create a new composite.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    @Override
    public void onVisible() {

    }


    @Override
    public void initImmersionBar() {

        // Icons are dark when the app is not in dark mode and light when it is; this reads
        // context, which is first assigned in onActivityCreated.
        ImmersionBar.with(this)
                .statusBarDarkFont(!ThemeUtils.isDarkMode(context))
                .init();
    }


    @Override
    public void onInvisible() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger2.withTag("生命周期").log(getClass().getSimpleName() +"BaseFragment"+ ":onActivityCreated");
        // context and isCreated are set before tryLazyLoad, so a fragment that is already visible
        // at this point loads now.
        context = getActivity();
        this.isCreated = true;
        lifecycleDelegate.onActivityCreated(savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lifecycleDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleDelegate.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @Nullable LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        AppLogger2.withTag("生命周期").log(getClass().getSimpleName() +"BaseFragment"+ ":onCreateView");
        // The presenter is made once per fragment, but the view can be created again; removing it
        // before adding keeps it registered as an observer only once.
        if (presenter == null) {
            presenter = createPresenter();
        }
        getLifecycle().removeObserver(presenter);
        getLifecycle().addObserver(presenter);
        presenter.attachView(this);


        // A binding kept from an earlier call is returned again rather than re-inflated; release
        // nulls it so the next call inflates afresh.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleDelegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lifecycleDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDelegate.onResume();
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void release() {
        // After this, code that uses presenter or context needs onCreateView and onActivityCreated
        // to set them again.
        clearDisposables();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        if (presenter != null) {
            presenter = null;
        }
        if (context != null) {
            context = null;
        }

    }
    public void setStatusBarPadding(View view) {
        // Top padding becomes the status bar height held by the application, and the other three
        // sides are set to 0, replacing any padding the view had.
        int statusBarHeight = BaseApplication.getInstance().getStatusBarHeight();
        view.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger2.withTag("生命周期").log(getClass().getSimpleName() +"BaseFragment"+ ":setUserVisibleHint");
        lifecycleDelegate.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }
    @Override
    public void showLoadingNotCancelable(String str) {
        // A dialog already on screen is left as it is, so the message passed here is dropped; the
        // dialog is created on first use from context, and an empty or null message falls back to
        // the please_wait string.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog3(context);
        }
        if (TextUtils.isEmpty(str)) {
            loadingDialog.setMessage(getFormattedString(R.string.please_wait));
        } else {
            loadingDialog.setMessage(str);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
    @Override
    public void showLoading(String str) {
        // Cancelable is not set here, so a dialog first shown through showLoadingNotCancelable
        // stays non-cancelable when it is reused.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog3(context);
        }
        if (TextUtils.isEmpty(str)) {
            loadingDialog.setMessage(getFormattedString(R.string.please_wait));
        } else {
            loadingDialog.setMessage(str);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
    @Override
    public void updateLoadingMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }


    @Override
    public void showLoadingWithMessage(String message, int type) {
        // Only changes the text of an existing dialog; it neither creates nor shows one, and type
        // is not read.
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }
    @Override
    public void setLoadingMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }


    public String getFormattedString(int resId, Object... formatArgs) {
        // getContext() is null while the fragment is not attached, so this lookup needs an
        // attached fragment.
        return StringResourceEncryptor.getString(getContext(), resId, formatArgs);
    }




    public void tryLazyLoad() {
        //setUserVisibleHint比onActivityCreated先调用,所以当View未初始化完成时需要等View初始化完成后进行真正的数据初始化
        if (getUserVisibleHint() && isCreated && !hasLazyLoaded) {
            lazyInit();
            this.hasLazyLoaded = true;
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void setDebouncedClickListener(View view, Consumer<Object> listener) {
        // throttleFirst passes the first click and drops the others for 800 ms: clicks at 0, 300
        // and 900 ms deliver those at 0 and 900.
        addDisposable(RxView.clicks(view)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(listener));
    }


}
