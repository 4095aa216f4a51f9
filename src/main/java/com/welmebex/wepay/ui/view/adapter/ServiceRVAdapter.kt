/*
 * Shows a mutable list of ServiceBean items as RecyclerView rows, each with the bean's name on a
 * button. onCreateViewHolder inflates item_service and builds a holder that finds that button.
 * onBindViewHolder then sets the name and sends button clicks, with the row position, to the
 * inherited item click listener.
 */
package com.welmebex.wepay.ui.view.adapter

import com.fenretix.sdk.wepay.ui.adapter.AbsRVAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.welmebex.wepay.R
import com.welmebex.wepay.net.bean.ServiceBean

/**
 * Service RecyclerView adapter
 */
class ServiceRVAdapter(context: Context, data: MutableList<ServiceBean>) :
    AbsRVAdapter<ServiceBean, ServiceRVAdapter.ServiceBeanHolder>(context, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceBeanHolder {

        val itemView: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_service, parent, false)
        return ServiceBeanHolder(itemView)
    }

    override fun onBindViewHolder(holder: ServiceBeanHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = data[position]
        holder.nameTv?.text = bean.name
        holder.nameTv?.setOnClickListener {
            // The position is the one captured at bind time, not looked up when the click happens.
            onItemClickListener.onItemClick(holder.nameTv!!, position)
        }

    }


    class ServiceBeanHolder : RecyclerView.ViewHolder {

        /**
         * Stays null for holders built with the binding constructor, so the safe calls in
         * onBindViewHolder then set no text and no listener.
         */
        var nameTv: Button? = null

        constructor(itemView: View) : super(itemView) {
            // The cast throws if item_service_name is not a Button.
            nameTv = itemView.findViewById<View>(R.id.item_service_name) as Button
        }

        constructor(itemView: View, binding: ViewDataBinding) : super(itemView) {
            // Only stores the binding in the view's tag; nameTv is not looked up here.
            itemView.tag = binding
        }

        fun bindData(mContext: Context, bean: ServiceBean, position: Int) {


        }


        companion object {
            fun createViewHolder(binding: ViewDataBinding): ServiceBeanHolder {
                return ServiceBeanHolder(binding.root, binding)
            }
        }
    }
}
