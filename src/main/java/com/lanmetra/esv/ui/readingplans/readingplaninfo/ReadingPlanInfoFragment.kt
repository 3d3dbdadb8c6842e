/*
 * Shows one reading plan, looked up by the slug passed in its arguments, and lets the user start
 * it. The lookup runs in a coroutine on lifecycleScope. Once it returns a plan, the plan is stored
 * in plan, the shared activity bar is set up, and showPlan fills in the banner, the styled
 * description and a start button. Tapping the button calls startPlan, which downloads the plan's
 * entries and moves on only if that succeeds. onResume sets the bar up again only after plan has
 * been set.
 */
package com.lanmetra.esv.ui.readingplans.readingplaninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentReadingPlanInfoBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.domain.interactor.DownloadReadingPlanEntriesUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanUseCase
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.utils.screenHeight
import com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Argument key for the plan slug. startPlan also uses it to hand the slug to the entry screen, so
 * both screens read the same key.
 */
private const val SLUG = "SLUG"

/**
 * A plan not yet started: its banner and description, and a button that starts it. Starting
 * downloads the plan's days and opens the entry screen in place of this one.
 */
@AndroidEntryPoint(Fragment::class)
class ReadingPlanInfoFragment : Hilt_ReadingPlanInfoFragment() {
    private val activityViewModel: SingleActivityViewModel by activityViewModels()

    private var _binding: FragmentReadingPlanInfoBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var uiSettings: UISettings

    @Inject
    lateinit var dbClient: DatabaseClient

    @Inject
    lateinit var getReadingPlan: GetReadingPlanUseCase

    @Inject
    lateinit var downloadEntries: DownloadReadingPlanEntriesUseCase

    /**
     * Null until the slug lookup returns a plan; onResume checks it to see whether the title is
     * known yet.
     */
    private var plan: ReadingPlan? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReadingPlanInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.activityViewModel = activityViewModel
        // The bottom spacer is half the screen height minus 96. For example, a screenHeight of
        // 1920 gives 864.
        binding.bottomBufferView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 - 96
        )

        // Both the arguments and the SLUG entry are required; if either is missing, this line
        // throws.
        val slug = requireArguments().getString(SLUG)!!
        lifecycleScope.launch {
            // A null lookup result ends the coroutine, so the screen stays empty and plan stays
            // null.
            val pln = getReadingPlan(slug) ?: return@launch
            plan = pln
            // Runs after plan is assigned because configureSliderBar reads its title from that
            // field.
            configureSliderBar()
            showPlan(pln)
        }
        return binding.root
    }

    private fun showPlan(pln: ReadingPlan) {
        Glide.with(this).load(pln.bannerImageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageForInfo)

        // articleFile is read only after this call; if it is still null, the !! throws.
        mSettings.setArticleTemplateFile()
        val articleCss = mSettings.articleFile!!.readText()
        // The article CSS is inlined into the head so the plan's description is styled with it.
        // The asset base URL lets relative references resolve against the app's bundled assets.
        val html = "<html><head><style>$articleCss</style></head><body>${pln.longDescription}</body></html>"
        binding.description.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)

        val startButton = TelvebexRelativeLayoutButton(requireContext()).apply {
            setButtonInnerText(getString(R.string.start_plan))
            setButtonInnerTextColor(ContextCompat.getColor(requireContext(), R.color.telvebex_blue))
            setButtonBackground(R.drawable.outlined_rectangle)
            setOnClickListener { startPlan(pln) }
        }
        // Clearing the wrapper first keeps exactly one start button in it.
        binding.viewCreatorWrapper.removeAllViews()
        binding.viewCreatorWrapper.addView(startButton)
    }

    /** Downloads the plan's days, then shows the entry screen; back from it returns to the list. */
    private fun startPlan(pln: ReadingPlan) {
        lifecycleScope.launch {
            // Any result other than SUCCESS shows the toast and leaves the user on this screen.
            if (downloadEntries(pln) != UseCaseResult.SUCCESS) {
                Toast.makeText(requireContext(), "Could not load reading plan. Are you connected to the Internet?", Toast.LENGTH_LONG).show()
                return@launch
            }
            findNavController().navigate(
                R.id.readingPlanEntryFragment,
                bundleOf(SLUG to pln.slug),
                navOptions { popUpTo(R.id.readingPlanInfoFragment) { inclusive = true } }
            )
        }
    }

    private fun configureSliderBar() {
        activityViewModel.setSliderTitle(plan?.name)
        activityViewModel.setCancelButtonVisible(true)
        activityViewModel.setDoneButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // While the lookup is still pending this is skipped, and the loading coroutine sets the
        // bar itself once plan is set.
        if (plan != null) configureSliderBar()
    }
}
