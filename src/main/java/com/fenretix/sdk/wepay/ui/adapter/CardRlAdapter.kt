/*
 * RecyclerView adapter that shows a list of bank cards. onCreateViewHolder inflates one item
 * layout per holder, and onBindViewHolder calls the base class before CardHolder.bindData fills
 * that item. bindData sets the bank logo, a background chosen by position, a debit or credit
 * label, the card number text and the bank name.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.CardType
import com.squareup.picasso.Picasso

class CardRlAdapter(context: Context, data: List<Card>) : AbsRVAdapter<Card,CardRlAdapter.CardHolder>(context, data) {

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(mContext, data[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val view = layoutInflater.inflate(R.layout.webox_item_card_rl, parent, false)
        return CardHolder(view)
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets content.
     */
    class CardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var type: TextView = itemView.findViewById(R.id.type)
        var cardNumber: TextView = itemView.findViewById(R.id.card_number)
        var bg: RelativeLayout = itemView.findViewById(R.id.bg)
        var iv: ImageView = itemView.findViewById(R.id.iv)
        fun bindData(mContext: Context, card: Card,position: Int) {
            // Picasso loads the remote logo into the view asynchronously; a null or empty URL uses
            // the bundled card icon instead.
            if (!TextUtils.isEmpty(card.bankLogoUrl)) {
                    Picasso.get().load(card.bankLogoUrl).into(iv, null)
            } else {
                iv.setImageResource(R.mipmap.ic_card)
            }

            // Backgrounds cycle every three rows, e.g. position 4 gives 4 % 3 = 1 and so ic_bg2;
            // the else branch is reached only for negative positions.
            when (position%3) {
                0 ->bg.setBackgroundResource(R.mipmap.ic_bg1)
                1 ->bg.setBackgroundResource(R.mipmap.ic_bg2)
                2 ->bg.setBackgroundResource(R.mipmap.ic_bg3)
                else -> {}
            }
            // Only an exact DEBIT_CARD name gets the "储蓄卡" (debit) label; any other value,
            // including null, is labelled "信用卡" (credit card).
            if (CardType.DEBIT_CARD.name == card.bankCardType) {
                type.text = "储蓄卡"
            } else {
                type.text = "信用卡"
            }
                cardNumber.text = card.bankCardNumberDesc
                name.text = card.bankName
        }
    }


}
