/*
 * Leaves view-holder creation and binding to subclasses; the base only counts data and binds
 * nothing.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list, with the context, an inflater and a click listener for its
 * subclasses.
 */
abstract class AbsRVAdapter<T, VH : RecyclerView.ViewHolder>(context: Context, var data: List<T>) : RecyclerView.Adapter<VH>() {
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    val mContext: Context = context
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener

    override fun onBindViewHolder(holder: VH, position: Int) {}

    /**
     * data is a var. Assigning a new list changes the count, but RecyclerView redraws only after a
     * notify call.
     */
    override fun getItemCount() = data.size
}
