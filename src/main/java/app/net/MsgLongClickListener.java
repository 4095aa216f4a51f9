/*
 * Captures the row's holder, anchor, message and position at bind time and forwards a long press
 * to the holder. The returned boolean tells Android whether the press was consumed.
 */
package app.net;

import android.view.View;

import com.valdelor.lite.utils.chat_utils.BaseMsgViewHolder;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

/** A long press on a chat row's bubble: the row's message menu (BaseMsgViewHolder.onLongPress). */
public class MsgLongClickListener implements View.OnLongClickListener {
    private final BaseMsgViewHolder holder;
    private final View anchor;
    private final MsgBean bean;
    private final int position;

    public MsgLongClickListener(BaseMsgViewHolder holder, View anchor, MsgBean bean, int position) {
        this.holder = holder;
        this.anchor = anchor;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // position is the index from bind time, so the row must be bound again after items move,
        // or the holder gets an old index.
        return holder.onLongPress(anchor, bean, position, view);
    }
}
