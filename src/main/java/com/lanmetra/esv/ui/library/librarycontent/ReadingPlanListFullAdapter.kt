/*
 * Shows a full list of reading plans, binding each plan's name, HTML-rendered short description,
 * duration and Glide-loaded banner into a row. Tapping a row launches a coroutine in the
 * fragment's view lifecycle scope that checks the plan's progress flow. It then navigates with the
 * plan slug to the entry screen for a started plan, or to the info screen otherwise. The plan list
 * is fixed at construction and read by position.
 */
package com.lanmetra.esv.ui.library.librarycontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanmetra.esv.R
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.ui.readingplans.ReadingPlanListFullFragment
import com.lanmetra.esv.views.telvebex.GothamMediumTextView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReadingPlanListFullAdapter(private val context: Context, private val plans: List<ReadingPlan>, val fragment: ReadingPlanListFullFragment) : RecyclerView.Adapter<ReadingPlanListFullAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.reading_plans_item_template_full, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        holder.title.text = plan.name
        // Parsed as HTML, so markup in the short description renders as styled text.
        holder.description.text = Html.fromHtml(plan.shortDescription)
        holder.duration.text = plan.duration
        // Glide loads the banner asynchronously into the reused ImageView; AUTOMATIC lets Glide
        // choose what to cache on disk for this URL.
        Glide.with(context)
            .load(plan.bannerImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(holder.imageView)
        // Using the view lifecycle scope cancels a pending progress check if the fragment's view
        // is destroyed before the flow emits.
        holder.wrapper.setOnClickListener { fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Have I started this reading plan? This suspends until the progress flow emits its
            // first value; a flow that never emits means no navigation happens.
            val hasBeenStarted = plan.progress.first().isNotEmpty()
            // Both destinations receive this same bundle, keyed by SLUG, to identify the plan.
            val bundle = bundleOf(Pair("SLUG", plan.slug))

            if (hasBeenStarted) {
                fragment.findNavController().navigate(R.id.action_readingPlanListFullFragment_to_readingPlanEntryFragment, bundle)
            } else {
                fragment.findNavController().navigate(R.id.action_readingPlanListFullFragment_to_readingPlanInfoFragment, bundle)
            }
        } }
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val wrapper: LinearLayout = view.findViewById(R.id.reading_plan_full_wrapper)
        val imageView: ImageView = view.findViewById(R.id.image)
        val title: GothamMediumTextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
        /**
         * Duration is shown in the view whose id is percent.
         */
        val duration: TextView = view.findViewById(R.id.percent)
    }

}
