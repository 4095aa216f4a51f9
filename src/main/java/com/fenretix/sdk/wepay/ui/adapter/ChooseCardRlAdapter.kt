/*
 * Renders a list of payment cards in a RecyclerView, where each row shows a bank logo, a label and
 * a check mark. onCreateViewHolder inflates the row layout into a CardHolder. onBindViewHolder
 * then passes that row's Card, the shared currentPosition and the shared itemClickListener to
 * CardHolder.bindData. bindData builds the label from the card type and number, greys out unusable
 * cards and makes them unclickable, and reports taps on usable rows to the listener. A new
 * currentPosition only affects the check mark of rows bound after it is set.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
import android.graphics.Color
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

class ChooseCardRlAdapter(context: Context, data: List<Card>, val rightVisble: Boolean = true) : AbsRVAdapter<Card,ChooseCardRlAdapter.CardHolder>(context, data) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, bindCardId: String?, bankLogo: String?, cardName: String?,bankCardType:String)
    }

    var itemClickListener: OnItemClickListener? = null

    /**
     * -1 matches no adapter position, so no row shows the checked icon until a caller sets this.
     */
    var currentPosition: Int = -1

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(mContext, position, data[position], rightVisble,currentPosition, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val inflate = layoutInflater.inflate(R.layout.webox_item_choose_card_rl, parent, false)
        return CardHolder(inflate)
    }

    class CardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name :TextView
        var rl : RelativeLayout
        var head : ImageView
        var right :ImageView
        init {
            name = itemView.findViewById(R.id.name)
            rl = itemView.findViewById(R.id.choose_card_top_rl)
            head = itemView.findViewById(R.id.head)
            right = itemView.findViewById(R.id.right)
        }


        /**
         * Example: a non-credit card with bankCardNumberDesc "6222001234" is labelled bankName
         * plus the savings-card suffix and "(1234)". imgUrl, fullDesc and cardName are captured by
         * the click lambda, so the listener receives the values computed during this bind.
         */
        fun bindData(mContext: Context,position: Int, card: Card,rightVisble: Boolean, currentPosition: Int, onItemClickListener: OnItemClickListener?) {
            var imgUrl : String? = ""
            var fullDesc : String? = ""
            var cardName : String? = ""
            // When the logo URL is null or empty, the bundled card icon is shown and imgUrl stays
            // "" for the listener.
            if(!TextUtils.isEmpty(card.bankLogoUrl)) {
                imgUrl = card.bankLogoUrl
                Picasso.get().load(card.bankLogoUrl).into(head,null)
            }else{
                head.setImageResource(R.mipmap.ic_card)
            }
            // Show only the last four digits of the card number
            if(!TextUtils.isEmpty(card.bankCardNumberDesc)&&card.bankCardNumberDesc?.length!!>4) {
                // Any bankCardType other than the CREDIT_CARD name, including null, takes the
                // savings-card label.
                if(CardType.CREDIT_CARD.name == card.bankCardType) {
                    rl.isClickable = card.isSupportCredit
                    fullDesc = "${card.bankName}信用卡" + "(" + card.bankCardNumberDesc!!.substring(card.bankCardNumberDesc?.length!! - 4, card.bankCardNumberDesc?.length!!) + ")"
                    if(!card.usable) {
                        // An unusable credit card gets a second line: usableMessage when it is
                        // non-empty, otherwise a fixed notice.
                        if (!TextUtils.isEmpty(card.usableMessage))
                            name.text = "$fullDesc\n${card.usableMessage}"
                        else
                            name.text = "$fullDesc\n此交易不支持使用信用卡"
                    }else{
                        name.text = fullDesc
                    }
                }
                else {
                    fullDesc = "${card.bankName}储蓄卡" + "(" + card.bankCardNumberDesc!!.substring(card.bankCardNumberDesc?.length!! - 4, card.bankCardNumberDesc?.length!!) + ")"
                    name.text = fullDesc
                }
            }else{
                // This branch runs when the number is empty or has at most four characters. The
                // label defaults to bankName and is replaced for a BALANCE card with a non-empty
                // blance.
                fullDesc = card.bankName
                name.text = fullDesc
                if(CardType.BALANCE.name == card.bankCardType&& !TextUtils.isEmpty(card.blance)) {
                    if (card.usable)
                        name.text = "${card.bankName}"
                    else
                        name.text = "${card.bankName}\n余额不足, 剩余${card.blance}"
                }

            }

            // This runs after the type branches, so usable alone decides the final clickability
            // and text color of the row.
            if(card.usable){
                rl.isClickable = true
                name.setTextColor(Color.parseColor("#333333"))
            }else{
                name.setTextColor(Color.parseColor("#c3c3c3"))
                rl.isClickable = false
            }

            // The check mark compares this row's bound position with the currentPosition value
            // read at bind time.
            right.setImageResource(
                if (position == currentPosition) R.mipmap.ic_check else R.mipmap.ic_uncheck
            )

            cardName = card.id
            // The position and card passed to the listener are the ones captured at bind time. A
            // tap on an unusable row reports nothing.
            rl.setOnClickListener {
                if (card.usable)
                    onItemClickListener?.onItemClick(position, cardName, imgUrl, fullDesc, card.bankCardType)
            }
        }
    }

}
