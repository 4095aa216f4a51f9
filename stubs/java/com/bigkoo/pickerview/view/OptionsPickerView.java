/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served by Maven Central):
 * only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A title bar (cancel, title, confirm) over up to three turning columns. Confirm tells the
 * listener the chosen positions and closes the picker; cancel, or a tap outside when allowed,
 * just closes it.
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final FrameLayout outside;
    private final LinearLayout wheels;
    private final NumberPicker[] columns = new NumberPicker[3];
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        int pad = (int) (12 * density);
        TextView cancel = text(context, options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        titleBar.addView(cancel, rule(RelativeLayout.ALIGN_PARENT_START));
        TextView title = text(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        titleBar.addView(title, rule(RelativeLayout.CENTER_IN_PARENT));
        TextView submit = text(context, options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(position(0), position(1), position(2), v);
            }
            dismiss();
        });
        titleBar.addView(submit, rule(RelativeLayout.ALIGN_PARENT_END));
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setBackgroundColor(options.bgColorWheel);
        wheels.setGravity(options.textGravity);
        // The columns still show the platform NumberPicker's own three rows; itemsVisibleCount and
        // lineSpacingMultiplier only set this minimum height, at a fixed 14 per row. The defaults
        // give 9 × 1.6 × 14 = 201.6, so 201 times density. The library's WheelView instead draws
        // that many items with that spacing.
        wheels.setMinimumHeight((int) (options.itemsVisibleCount * options.lineSpacingMultiplier * 14 * density));
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        outside = new FrameLayout(context);
        outside.setBackgroundColor(0x60000000);
        outside.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView text(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private static RelativeLayout.LayoutParams rule(int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(verb);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        return params;
    }

    private int position(int column) {
        return columns[column] == null ? 0 : columns[column].getValue();
    }

    /** Sets the items of the columns, each independent of the others; a null list leaves its column out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheels.removeAllViews();
        String[] labels = {options.label1, options.label2, options.label3};
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        int[] selected = {options.option1, options.option2, options.option3};
        List<?>[] items = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            columns[i] = null;
            if (items[i] == null || items[i].isEmpty()) {
                continue;
            }
            String label = labels[i] == null ? "" : labels[i];
            String[] values = new String[items[i].size()];
            for (int j = 0; j < values.length; j++) {
                values[j] = options.isCenterLabel ? String.valueOf(items[i].get(j)) : items[i].get(j) + label;
            }
            // Platform NumberPicker columns here, unlike the library's own WheelView. With
            // isCenterLabel the label is a separate text beside the column, not drawn next to the
            // selected item.
            NumberPicker column = new NumberPicker(options.context);
            column.setMinValue(0);
            column.setMaxValue(values.length - 1);
            column.setDisplayedValues(values);
            column.setWrapSelectorWheel(cyclic[i]);
            column.setValue(Math.min(selected[i], values.length - 1));
            final int index = i;
            column.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (options.isRestoreItem) {
                    for (int k = index + 1; k < 3; k++) {
                        if (columns[k] != null) {
                            columns[k].setValue(0);
                        }
                    }
                }
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(position(0), position(1), position(2));
                }
            });
            columns[i] = column;
            wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (options.isCenterLabel && !label.isEmpty()) {
                wheels.addView(text(options.context, label, options.textColorTitle, options.textSizeSubmitCancel));
            }
        }
    }

    /**
     * Shows and closes with no animation, while the library slides the panel in from the bottom
     * and out again.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(outside);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.show();
        } else {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(outside, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Private here, while the library's picker has a public isShowing().
     */
    private boolean isShowing() {
        return dialog != null ? dialog.isShowing() : outside.getParent() != null;
    }

    /**
     * Private here, while the library's picker has a public dismiss().
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (outside.getParent() != null) {
            ((ViewGroup) outside.getParent()).removeView(outside);
        }
    }
}
