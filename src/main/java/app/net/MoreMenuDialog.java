/*
 * A bottom sheet whose initView wires each row to dismiss the dialog and then tell the listener.
 * The float row's label and the value passed back both come from isFloating, which is fixed when
 * the dialog is built. Without a listener, every row just closes the dialog.
 */
package app.net;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.valdelor.module_base.R;
import com.valdelor.module_base.databinding.DialogBrowserMoreBinding;

/**
 * 内置浏览器的“更多”菜单：浮窗、复制链接、在浏览器打开、刷新。选中一项后关闭
 */
public class MoreMenuDialog extends BaseBindingDialog<DialogBrowserMoreBinding> {

    public interface MoreMenuListener {
        void onCopyLink();

        void onOpenInBrowser();

        /** floating: 当前页面是否已是浮窗 */
        void onFloatWindowChanged(boolean floating);

        void onRefresh();
    }

    /**
     * Fixed at construction, so after the page's floating state changes a new dialog has to be
     * built.
     */
    private final boolean isFloating;
    /**
     * May be null, and every tap checks it; set it before the dialog is shown to get callbacks.
     */
    private MoreMenuListener listener;

    public MoreMenuDialog(Context context, boolean isFloating) {
        super(context);
        this.isFloating = isFloating;
    }

    public void setListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_browser_more;
    }

    @Override
    public void initView() {
        Window window = getWindow();
        // getWindow may be null; in that case the window keeps its default gravity and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.tvFloatHint.setText(isFloating ? R.string.browser_cancel_float : R.string.browser_float);
        binding.llFloatWindows.setOnClickListener(v -> {
            dismiss();
            // Passes the state from when the dialog was built, and the listener decides whether to
            // start or end floating.
            if (listener != null) listener.onFloatWindowChanged(isFloating);
        });
        binding.llCopyUrl.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCopyLink();
        });
        binding.llOpenSystemBrowser.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onOpenInBrowser();
        });
        binding.llRefresh.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onRefresh();
        });
        // Cancel only closes the dialog; no listener is called.
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }
}
