/*
 * Binds each FileBean of the list passed to the constructor to one row. A row shows the name, the
 * size and time joined by two spaces, and a check box that mirrors isSelector(). The adapter never
 * toggles the selection itself. A tap only reports the row's position, so the listener must change
 * the bean and refresh the row for the check box to move.
 */
package com.valdelor.lite.view.send_file;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.FileBean;

import java.util.List;

/** The rows of the file picker: a file's name, size and time, checked when selected; a tap reports its position. */
public class FileItemAdapter extends RecyclerView.Adapter<FileItemAdapter.Holder> {

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    /**
     * The caller's list, held by reference. Changes made to it show only after a notify call on
     * the adapter.
     */
    private final List<FileBean> files;
    private final Context context;
    /**
     * Optional. A tap while no listener is set does nothing.
     */
    private OnItemSelectListener listener;

    public FileItemAdapter(List<FileBean> files, Context context) {
        this.files = files;
        this.context = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_selector_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FileBean bean = files.get(position);
        holder.name.setText(bean.getName());
        holder.info.setText(bean.getSize() + "  " + bean.getTime());
        // Set on every bind, so a recycled row never keeps the check state of the file it showed
        // before.
        holder.check.setChecked(bean.isSelector());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position at click time rather than the bound position, so the right
                // row is reported after items move. It can be NO_POSITION (-1) while the row is
                // being removed.
                listener.onItemSelect(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.cb_file);
            name = itemView.findViewById(R.id.tv_file_name);
            info = itemView.findViewById(R.id.tv_file_info);
        }
    }
}
