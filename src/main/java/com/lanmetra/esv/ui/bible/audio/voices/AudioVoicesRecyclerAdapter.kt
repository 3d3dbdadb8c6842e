/*
 * Shows the available voices as RecyclerView rows, each with a name, a country, a flag image, a
 * checkmark and an info icon. The adapter reads `voices` and `selectedIndex` as plain mutable
 * properties and never changes them itself. Taps are passed out through the two callbacks, so the
 * caller has to update those properties and notify the adapter to redraw.
 */
package com.lanmetra.esv.ui.bible.audio.voices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanmetra.esv.R

class AudioVoicesRecyclerAdapter(
    private val fragment: Fragment,
    var voices: List<VoiceViewModel> = listOf(),
    var selectedIndex: Int = -1,
    private val onItemSelected: (Int) -> Unit,
    private val onInfoClick: (String) -> Unit
) : RecyclerView.Adapter<AudioVoicesRecyclerAdapter.AudioVoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioVoiceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.audio_voices_list_item, parent, false)
        return AudioVoiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: AudioVoiceViewHolder, position: Int) {
        val voice = voices[position]
        // Only the row whose position equals `selectedIndex` is treated as selected, so the
        // default of -1 leaves every row unchecked.
        val selected = position == selectedIndex

        // The lambda captures the position as it was at bind time and reports that index, not the
        // voice itself, so the caller looks it up in `voices`.
        holder.wrapper.setOnClickListener { onItemSelected(position) }
        // INVISIBLE rather than GONE keeps the checkmark's space in the layout, so rows line up
        // whether or not they are selected.
        holder.checkmark.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.info.setOnClickListener { onInfoClick(voice.slug) }
        holder.name.text = voice.name
        holder.country.text = voice.country
        // Tying Glide to the fragment stops loads with that fragment's lifecycle.
        Glide.with(fragment)
            .load(voice.flagUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(holder.flag)
    }

    override fun getItemCount(): Int = voices.size

    class AudioVoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The `!!` makes holder creation throw if the inflated layout lacks any of these ids.
         */
        val wrapper = itemView.findViewById<ConstraintLayout>(R.id.audio_voice_item_wrapper)!!
        val checkmark = itemView.findViewById<ImageView>(R.id.audio_voice_item_checkmark)!!
        val name = itemView.findViewById<TextView>(R.id.audio_voice_item_name)!!
        val info = itemView.findViewById<ImageView>(R.id.audio_voice_item_info)!!
        val flag = itemView.findViewById<ImageView>(R.id.audio_voice_item_flag)!!
        val country = itemView.findViewById<TextView>(R.id.audio_voice_item_country)!!
    }
}
