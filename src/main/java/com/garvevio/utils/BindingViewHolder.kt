/*
 * Binds the row view once at construction, and because the cast is unchecked, T must be that
 * layout's binding class.
 */
package com.garvevio.utils

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T>(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    @Suppress("UNCHECKED_CAST")
    val binding: T = DataBindingUtil.bind<ViewDataBinding>(this.itemView) as T
}
