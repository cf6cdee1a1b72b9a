/*
 * Shows picked image Uris in a RecyclerView, loading each with Glide and falling back to a
 * placeholder on error. A delete tap removes the entry from the shared list, then reports the list
 * and position through ClickDeleteButtonCallback. That callback must be set with
 * setDeleteItemPosition before any tap.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nornerix.microbanking.R

class SupportImageAdapter(private var imageList: ArrayList<Uri>) :
    RecyclerView.Adapter<SupportImageAdapter.MyViewHolder>() {
    /**
     * Stays uninitialized until setDeleteItemPosition runs; a delete tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickDeleteButtonCallback: ClickDeleteButtonCallback

    fun setDeleteItemPosition(clickDeleteButtonCallback: ClickDeleteButtonCallback) {
        this.clickDeleteButtonCallback = clickDeleteButtonCallback
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var screensImv: ImageView

        var screenDeleteBtn: ImageView

        init {
            screensImv = itemView.findViewById(R.id.screensImgId)
            screenDeleteBtn = itemView.findViewById(R.id.deleteScreenBtn)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.support_screen_short_layout_sample, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        // loading multipleImages with glide library into the recyclerview in screensImgId item
        val uri = imageList[position]
        Glide.with(myViewHolder.itemView.context).load(uri).centerCrop().error(R.drawable.placeholder)
            .into(myViewHolder.screensImv)

        // The position is the one bound here. With three Uris, tapping delete on item 1 leaves two
        // in the list and calls back with that list and 1, while the adapter itself sends no
        // change notification.
        myViewHolder.screenDeleteBtn.setOnClickListener {
            deleteScreenItem(position)
            clickDeleteButtonCallback.removeScreenItemPosition(imageList, position)
        }
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    /**
     * Removes from the same ArrayList object that was passed in, so the caller's list shrinks too.
     */
    private fun deleteScreenItem(index: Int) {
        imageList.removeAt(index)
    }

    fun updateData(imageList: ArrayList<Uri>) {
        this.imageList = imageList
        // Rebinds every visible row, since the whole list reference is swapped.
        notifyDataSetChanged()
    }

    interface ClickDeleteButtonCallback {
        fun removeScreenItemPosition(uriList: ArrayList<Uri>, position: Int)
    }
}
