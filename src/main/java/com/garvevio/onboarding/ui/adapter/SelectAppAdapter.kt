/*
 * Feeds a RecyclerView one data-bound row per AppResult, giving each row its item, the adapter's
 * current listener and its progress value. setFilter replaces the whole list and redraws every
 * row.
 */
package com.garvevio.onboarding.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvevio.R
import com.garvevio.databinding.ItemSelectAppBinding
import com.garvevio.onboarding.model.AppResult
import com.garvevio.utils.BindingViewHolder

/**
 * Keeps the caller's list by reference until setFilter installs a copy.
 */
class SelectAppAdapter(private var items: ArrayList<AppResult>) :
        RecyclerView.Adapter<BindingViewHolder<ItemSelectAppBinding>>() {

    /**
     * Read only when a row binds, so rows bound earlier keep whatever listener they had.
     */
    internal var selectAppListener: SelectAppListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSelectAppBinding> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_app, parent, false)
        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSelectAppBinding>, position: Int) {
        val item: AppResult = items[position]
        holder.binding.appResult = item
        holder.binding.selectAppListener = selectAppListener
        holder.binding.executePendingBindings()
        holder.binding.progressBar.progress = item.progress
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Needs a non-null list, and copying it means later edits to that list don't reach the
     * adapter.
     */
    fun setFilter(list: ArrayList<AppResult>?) {
        items = ArrayList()
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    interface SelectAppListener {
        fun onAppItemSelected(appResult: AppResult?)
    }
}
