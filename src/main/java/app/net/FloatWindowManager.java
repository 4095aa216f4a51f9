/*
 * Manages one app-wide floating button, tagged "float" in EasyFloat, and the stored record of the
 * URL it reopens. The record holds a random token and a url. It is saved as Gson JSON in
 * preferences under the current user's uid plus "_float", so each user has one record.
 * getFloatInfo reads the record back and returns null when it is empty. The static shrunk flag
 * chooses between the shrunk and normal icon sets. applyIcon then picks the left or right icon by
 * which half of the screen the view starts in. floatTags is an in-memory key set that the click
 * handler in showFloat checks to choose intent flags. All state is static, shared by every caller,
 * and not synchronized.
 */
package app.net;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ActivityUtils;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.shell.ShellH5BrowserA;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FloatWindowManager {
    /**
     * Read by applyIcon and by the touch callback. expand and shrink set it before redrawing.
     */
    private static boolean shrunk = false;
    /**
     * Used as a set: only keys matter, and every value stored is "". It is not persisted, so it
     * starts empty in each process.
     */
    private static final Map<String, String> floatTags = new HashMap<>();

    /**
     * Writing "" makes getFloatInfo return null for the current user afterwards.
     */
    public static void clearFloatInfo(String token) {
        PreferenceStore.getInstance().putString(
                BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_float", "");
    }

    public static void removeTag(String token) {
        floatTags.remove(token);
    }

    /**
     * Replaces the current user's single record and generates a fresh random token on each call.
     */
    public static FloatWindowInfo saveFloatInfo(String url) {
        FloatWindowInfo info = new FloatWindowInfo();
        info.url = url;
        info.token = StringUtils3.randomToken();
        PreferenceStore.getInstance().putString(
                BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_float",
                GsonHolder.getGson().toJson(info));
        return info;
    }

    public static boolean isShrunk() {
        return shrunk;
    }

    /**
     * The flag changes even when no float is showing. The icon is updated only when the view
     * exists.
     */
    public static void expand() {
        shrunk = false;

        View view = EasyFloat.getAppFloatView("float");
        if (view != null) {
            applyIcon(view, R.id.view, R.drawable.float_shrink_view_l,
                    R.drawable.float_shrink_view_r,
                    R.drawable.float_view_l,
                    R.drawable.float_view_r);
            // Requests a redraw so the new icon appears.
            view.postInvalidate();
        }
    }

    public static void addTag(String token) {
        floatTags.put(token, "");
    }

    public static void shrink() {
        shrunk = true;

        View view = EasyFloat.getAppFloatView("float");
        if (view != null) {
            applyIcon(view, R.id.view, R.drawable.float_shrink_view_l,
                    R.drawable.float_shrink_view_r,
                    R.drawable.float_view_l,
                    R.drawable.float_view_r);
            view.postInvalidate();
        }
    }

    public static void updateIcon(View parent,
                                  int resId,
                                  int shrinkLeftIcon,
                                  int shrinkRightIcon,
                                  int leftIcon,
                                  int rightIcon) {
        applyIcon(parent, resId, shrinkLeftIcon, shrinkRightIcon, leftIcon, rightIcon);
    }

    /**
     * Returns null when nothing has been saved for this user or clearFloatInfo has run since.
     */
    public static FloatWindowInfo getFloatInfo() {
        String str = PreferenceStore.getInstance().getString(
                BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_float", "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return GsonHolder.getGson().fromJson(str, FloatWindowInfo.class);
    }

    /**
     * Uses the view's left edge on screen, not its center. Example: with a screen width of 1080
     * the midpoint is 540. A view at x=600 or x=540 gets the right icon, and a view at x=100 gets
     * the left icon. Each of these is the shrunk variant when shrunk is true.
     */
    private static void applyIcon(View parent,
                                  int resId,
                                  int shrinkLeftIcon,
                                  int shrinkRightIcon,
                                  int leftIcon,
                                  int rightIcon) {
        int[] xy = new int[2];
        parent.getLocationOnScreen(xy);

        ImageView view = parent.findViewById(resId);
        if (shrunk) {
            view.setImageResource(xy[0] >= ScreenUtils.getScreenWidth() / 2 ? shrinkRightIcon : shrinkLeftIcon);
        } else {
            view.setImageResource(xy[0] >= ScreenUtils.getScreenWidth() / 2 ? rightIcon : leftIcon);
        }
    }

    public static void hideFloat() {
        EasyFloat.dismissAppFloat("float");
    }

    /**
     * The chain uses the "float" tag that getAppFloatView and dismissAppFloat look up, shows only
     * while the app is in the foreground, and allows dragging. Its start position is 60dp in from
     * the right edge and 62% down the screen. Example: on a 1080x2400 screen where 60dp is 180px,
     * the start is x=900 and y=1488.
     */
    public static void showFloat(BaseActivity activity, FloatWindowInfo info) {
        EasyFloat.with(activity)
                .setLayout(R.layout.float_view, view -> {
                    ImageView imageView = view.findViewById(R.id.view);
                    imageView.setOnClickListener(v -> {
                        // Reads the stored record when the button is clicked, not the info
                        // argument, so it follows any later saveFloatInfo call.
                        FloatWindowInfo info1 = FloatWindowManager.getFloatInfo();
                        if (ActivityUtils.getTopActivity() instanceof ShellH5BrowserA) {
                            ShellH5BrowserA h5A = (ShellH5BrowserA) ActivityUtils.getTopActivity();
                            // If the browser on top already shows this URL, its task is sent to
                            // the background. Otherwise the browser is finished and the URL is
                            // opened again.
                            if (info1.url.equals(h5A.getContent())) {
                                h5A.moveTaskToBack(true);
                            } else {
                                h5A.finish();
                                if (isTagged(info1.url)) {
                                    // For tagged URLs the flags depend on API level. Below N_MR1
                                    // NEW_TASK is added, and from N_MR1 on CLEAR_TOP is added.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                                        Intent intent = new Intent(activity, ShellH5BrowserA.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("content", info1.url);
                                        activity.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(activity, ShellH5BrowserA.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("content", info1.url);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    // NEW_DOCUMENT together with MULTIPLE_TASK makes Android start
                                    // a new document task each time, even if one for the same
                                    // intent already exists.
                                    Intent intent = new Intent(activity, ShellH5BrowserA.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("content", info1.url);
                                    activity.startActivity(intent);
                                }
                            }
                        } else {
                            // When the browser is not on top, the API threshold for tagged URLs is
                            // P rather than N_MR1. From P on only NEW_DOCUMENT is set.
                            if (isTagged(info1.url)) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    Intent intent = new Intent(activity, ShellH5BrowserA.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("content", info1.url);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, ShellH5BrowserA.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("content", info1.url);
                                    activity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(activity, ShellH5BrowserA.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                intent.putExtra("type", 1);
                                intent.putExtra("content", info1.url);
                                activity.startActivity(intent);
                            }
                        }
                    });
                })
                .setTag("float")
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setDragEnable(true)
                .setLocation(ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(60.0F),
                        (int) Math.round(ScreenUtils.getScreenHeight() * 0.62))
                .setGravity(Gravity.END)
                .registerCallbacks(new OnFloatCallbacks() {
                    // While touched, the icon ignores the screen side. dragEnd and applyIcon
                    // restore the side-dependent icons.
                    @Override
                    public void touchEvent(@NotNull View view,
                                        @NotNull MotionEvent event) {
                        ImageView imageView = view.findViewById(R.id.view);
                        if (FloatWindowManager.isShrunk()) {
                            imageView.setImageResource(R.drawable.float_view_shr);
                        } else {
                            imageView.setImageResource(R.drawable.float_view);
                        }
                    }

                    @Override
                    public void hide(@NotNull View view) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void dragEnd(@NotNull View view) {
                        // After a drag the view may have crossed the screen midpoint. For example,
                        // when the view is not shrunk and is dropped in the right half,
                        // float_view_r is chosen.
                        FloatWindowManager.updateIcon(view, R.id.view,
                                R.drawable.float_shrink_view_l,
                                R.drawable.float_shrink_view_r,
                                R.drawable.float_view_l,
                                R.drawable.float_view_r);
                    }

                    @Override
                    public void createdResult(@Nullable boolean first, @Nullable String error, View view) {
                        // Only this exact message triggers the permission toast. Any other error,
                        // or no error, is ignored.
                        if (error != null && error.equals("No permission exception. You need to turn on overlay permissions.")) {
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.please_open_the_floating_window_permissions));
                        }
                    }

                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void drag(@NotNull View view, @NotNull MotionEvent event) {
                    }

                    @Override
                    public void show(@NotNull View view) {
                        view.setVisibility(View.VISIBLE);
                    }
                })
                .show();
    }

    /**
     * The click handler calls this with the stored url, so a URL counts as tagged only if addTag
     * was called with that same string.
     */
    public static boolean isTagged(String token) {
        return floatTags.containsKey(token);
    }

    /**
     * Gson serializes this class by field name. Renaming a field would stop previously saved
     * records from filling it when read back.
     */
    public static class FloatWindowInfo {
        public String token;
        public String url;
    }
}
