/*
 * Adapter over the shared record list, with one item_transaction row per record. A tap passes the
 * row view and its position to the listener given to setOnItemClickListener.
 */
package com.welmebex.wepay.ui.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretix.sdk.wepay.ui.adapter.AbsRVAdapter
import com.welmebex.wepay.R
import com.welmebex.wepay.net.bean.ResponseBean
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Trade records: what, when and the amount in yuan, income (+) in red and cost (-) in black.
 */
class TransactionAdapter(context: Context, data: ArrayList<ResponseBean.Transaction>) :
    AbsRVAdapter<ResponseBean.Transaction, TransactionAdapter.Holder>(context, data) {
    private var type = 0
    private var itemClick: ((View, Int) -> Unit)? = null

    fun setType(type: Int) {
        this.type = type
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        itemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(layoutInflater.inflate(R.layout.item_transaction, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val transaction = data[position]
        // Any direction other than INCREASE, null included, is shown as a cost.
        val increase = "INCREASE" == transaction.direction
        holder.title.text = transaction.paymentTypeText
        holder.time.text = transaction.completeDateTime
        // amount is in hundredths of a yuan: "12345" becomes 123.45 and shows as +123.45 or
        // -123.45, and "5" shows as 0.05. The text must be a plain number, or the BigDecimal
        // constructor throws NumberFormatException.
        holder.amount.text = (if (increase) "+" else "-") + DecimalFormat("0.00").format(BigDecimal(transaction.amount).divide(BigDecimal(100)))
        holder.amount.setTextColor(Color.parseColor(if (increase) "#fe584c" else "#333333"))
        // itemClick is read at tap time, so a listener set after this row was bound still applies.
        // The position is the one bound here.
        holder.itemView.setOnClickListener { itemClick?.invoke(it, position) }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.item_transaction_title)
        val time: TextView = itemView.findViewById(R.id.item_transaction_time)
        val amount: TextView = itemView.findViewById(R.id.item_transaction_amount)
    }
}
