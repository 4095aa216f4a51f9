/*
 * A bottom sheet built in code: an optional grey title, one centred row per item and an optional
 * cancel row. The sheet is built in show, so the binder and listener can be set any time before
 * showing. Option clicks go to the listener with the item's index, and only the cancel row closes
 * the sheet.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;

import java.util.List;

/**
 * 底部选项弹窗：可选的提示标题、若干选项行和取消行
 */
public class OptionsPopup extends Dialog {

    /** 设置每个选项行的样式 */
    public interface ItemBinder {
        /**
         * Called for each option row after its default styling, so the binder can override the
         * text colour or size.
         */
        void bindItem(TextView itemTextView, int position);
    }

    public interface OnOptionClickListener {
        /**
         * position is the index in items; the title and cancel rows are not counted.
         */
        void onOptionClick(OptionsPopup popup, View view, int position);
    }

    private final List<String> items;
    private final String title;
    private final boolean showCancel;
    /**
     * Not final, so it can be set after construction through the constructor overload or
     * setItemBinder.
     */
    private ItemBinder itemBinder;
    private OnOptionClickListener listener;

    /**
     * Builds a sheet without a title and without a binder.
     */
    public OptionsPopup(@NonNull Context context, List<String> items, boolean showCancel) {
        this(context, items, null, showCancel);
    }

    /**
     * Delegates first, then stores the binder, because the delegated constructor cannot set it.
     */
    public OptionsPopup(@NonNull Context context, List<String> items, boolean showCancel, ItemBinder itemBinder) {
        this(context, items, null, showCancel);
        this.itemBinder = itemBinder;
    }

    /**
     * The main constructor; items must not be null, because show iterates over it.
     */
    public OptionsPopup(@NonNull Context context, List<String> items, String title, boolean showCancel) {
        super(context);
        this.items = items;
        this.title = title;
        this.showCancel = showCancel;
    }

    public void setItemBinder(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The content is rebuilt on each show, so changes to the binder or the listener made
        // between two shows take effect.
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // A null or empty title adds no row.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title);
            titleView.setTextColor(Color.GRAY);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            content.addView(titleView);
        }
        for (int i = 0; i < items.size(); i++) {
            TextView item = row(items.get(i));
            // A final copy of i is needed for the lambda; it is the item's index in items.
            final int position = i;
            item.setOnClickListener(v -> {
                // The listener is read when the row is clicked, so setting it after show still
                // works. An option click does not dismiss the sheet; the listener has to do that.
                if (listener != null) {
                    listener.onOptionClick(this, v, position);
                }
            });
            if (itemBinder != null) {
                itemBinder.bindItem(item, position);
            }
            content.addView(item);
        }
        if (showCancel) {
            TextView cancel = row(getContext().getString(R.string.cancel));
            // The cancel row dismisses without calling the listener.
            cancel.setOnClickListener(v -> dismiss());
            content.addView(cancel);
        }
        setContentView(content);
        // The window is configured after setContentView: it is anchored at the bottom and
        // stretched to the full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // 50dp is converted to pixels for the screen, so rows are at least 150px tall at density
        // 3.
        view.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics()));
        return view;
    }
}
