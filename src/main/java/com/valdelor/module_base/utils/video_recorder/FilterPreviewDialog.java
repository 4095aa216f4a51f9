/*
 * Builds its row of filter names when constructed: one TextView per entry of the video_filters
 * string array, each reporting its array index to the listener. The OnDismissListener calls
 * listener.dismiss however the dialog closes, whether by back press, an outside touch or a dismiss
 * call.
 */
package com.valdelor.module_base.utils.video_recorder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.valdelor.module_base.R;

/**
 * 滤镜选择弹窗：底部一排滤镜名，点一个就换成那个滤镜
 */
public class FilterPreviewDialog extends AppCompatDialog {

    public interface FilterListener {
        void onFilterSelected(int filterIndex);

        void dismiss();
    }

    public FilterPreviewDialog(@NonNull Context context, FilterListener listener) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_filter_preview, null);
        LinearLayout list = root.findViewById(R.id.filter_list);
        String[] names = context.getResources().getStringArray(R.array.video_filters);
        for (int i = 0; i < names.length; i++) {
            // The index is copied into a final local so that each click lambda captures its own
            // position; a lambda cannot capture the changing loop variable i.
            final int index = i;
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_filter_preview, list, false);
            item.setText(names[i]);
            // A click only reports the index; the dialog stays open until it is dismissed.
            item.setOnClickListener(v -> listener.onFilterSelected(index));
            list.addView(item);
        }
        setContentView(root);
        setOnDismissListener(dialog -> listener.dismiss());
        // Bottom gravity with a MATCH_PARENT width makes the dialog a full-width strip along the
        // bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
