/*
 * Feeds SupportType names to a spinner. The closed view and every dropdown row go through one
 * builder, which inflates row_spinner_text with the theme helper's inflater and caches a
 * ViewHolder in the view's tag. Items are reached only by position in the list given at
 * construction.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.widget.ThemedSpinnerAdapter

import com.nornerix.microbanking.R
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType

class NatureOfProblemAdapter(context: Context, supportTypes: List<SupportType>) : BaseAdapter(),
    ThemedSpinnerAdapter {
    private var supportTypes: List<SupportType> = ArrayList()
    /**
     * Supplies the inflater for rows, so a theme set through setDropDownViewTheme applies to views
     * inflated after it.
     */
    private val mDropDownHelper: ThemedSpinnerAdapter.Helper = ThemedSpinnerAdapter.Helper(context)

    override fun getCount(): Int {
        return supportTypes.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getSpinnerView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getSpinnerView(position, convertView, parent)

    }

    private fun getSpinnerView(position: Int, convertView: View?, parent: ViewGroup): View {
        // position must be in 0 until getCount(); any other value throws from the list lookup.
        val supportType = supportTypes[position]

        val view: View
        if (convertView == null) {
            // We're not working with a convertView, inflate a new one
            view = mDropDownHelper.dropDownViewInflater.inflate(
                R.layout.row_spinner_text,
                parent,
                false
            )
            // Keeping the holder in the tag lets a recycled convertView reuse its TextView without
            // another findViewById.
            val viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
        }

        val holder = view.tag as ViewHolder
        holder.textView.text = supportType.supportTypeName

        return view
    }

    override fun setDropDownViewTheme(theme: Resources.Theme?) {
        mDropDownHelper.dropDownViewTheme = theme
    }

    override fun getDropDownViewTheme(): Resources.Theme? {
        return mDropDownHelper.dropDownViewTheme
    }

    /**
     * Returns no item and no id, so the selected SupportType has to be found by indexing the list
     * with the selected position.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return -1
    }

    class ViewHolder(view: View) {
        var textView: TextView = view.findViewById(R.id.spinnerTextView)

    }

    init {
        this.supportTypes = supportTypes
    }
}
