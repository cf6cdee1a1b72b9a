/*
 * Binds a list of relative screenshot paths into image tiles, showing at most limitItems of them.
 * Each tile loads its image through Glide from NetworkUtil.BASE_URL plus its path and, when
 * tapped, opens ImageViewActivity with the whole path list and the tapped index. The tile at index
 * 2 can carry a count badge for the paths beyond the first three.
 */
package com.nornerix.microbanking.helpAndSupport.adapter

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornerix.microbanking.databinding.ProblemsScreenShortsLayoutBinding
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.ImageViewActivity
import com.nornerix.microbanking.network.NetworkUtil

class ScreenListAdapter(private val screensUri: ArrayList<String>,private val limitItems:Int) :
    RecyclerView.Adapter<ScreenListAdapter.ViewHolder>() {


    class ViewHolder(val binding: ProblemsScreenShortsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ProblemsScreenShortsLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
      // With 5 paths and limitItems 3 this returns 3; with 2 paths it returns 2, so a bound
      // position never runs past the list.
      return  screensUri.size.coerceAtMost(limitItems)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {

            // The third tile shows how many screenshots are not displayed
            val count = screensUri.size - 3
            if(position == 2 && screensUri.size>3){
                holder.binding.imgCountTV.visibility=View.VISIBLE
                holder.binding.imgCountTV.text="+$count"
            }else{
                // Clearing the badge here matters because a recycled holder may still show a count
                // set for an earlier position.
                holder.binding.imgCountTV.visibility=View.GONE
                holder.binding.imgCountTV.text=""
            }

            holder.binding.screensImgId.setOnClickListener {
                val intent = Intent(holder.binding.root.context, ImageViewActivity::class.java)
                // The full list is sent, not just this path, so the viewer can page from the
                // tapped position.
                intent.putExtra("imageList", screensUri)
                intent.putExtra("position", position)
                holder.binding.root.context.startActivity(intent)

            }


            Log.e("ScreenListAdapter" ,"image url : "+NetworkUtil.BASE_URL + screensUri[position]);
            Glide.with(holder.binding.root.context).load(NetworkUtil.BASE_URL + screensUri[position])
                .placeholder(com.nornerix.microbanking.R.drawable.placeholder)
                .error(com.nornerix.microbanking.R.drawable.placeholder)
                .into(holder.binding.screensImgId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
