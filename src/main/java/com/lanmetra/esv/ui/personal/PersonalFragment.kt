/*
 * Shows the user's personal area: up to three bookmarks, links to the note, favorite, highlight
 * and history lists, and a sign-in/sign-out toggle. onCreateView inflates the binding, sets the
 * sign-in label from the logged-in check, wires the click handlers, fills the bookmarks, registers
 * fragment-result listeners and starts collecting the view model's sync status. Leaving through
 * Done, a bookmark, a list pick or a finished sync sets a "personal" fragment result, with either
 * "verse_location" for a chosen verse or "did_change" set to true, and then pops the back stack. A
 * sign-in result either starts migration, when an old preferences database file exists, or shows
 * the progress bar and starts a sync that closes the fragment once it succeeds or fails.
 */
package com.lanmetra.esv.ui.personal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.PersonalFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.CompletableStatus
import com.lanmetra.esv.migrate.MigrateActivity
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.utils.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
class PersonalFragment : Hilt_PersonalFragment() {
    /**
     * Result keys of the child list fragments; VERSE_LOCATION is the bundle key under which each
     * of them passes the picked verse.
     */
    companion object {
        const val VERSE_LOCATION = ""
        const val NOTE = "note"
        const val FAVORITE = "favorite"
        const val HIGHLIGHT = "highlight"
        const val HISTORY = "history"
    }
    /**
     * Set in onCreateView; the binding getter throws if it is read while this is still null.
     */
    private var _binding: PersonalFragmentBinding? = null
    private val binding get() = _binding!!

    val viewModel: PersonalViewModel by viewModels()

    @Inject
    lateinit var dbClient: DatabaseClient

    @Inject
    lateinit var isLoggedIn: IsLoggedInUseCase

    @Inject
    lateinit var mSettings: Settings

    /**
     * Handle on the sync-status collector, kept so a new view cancels the old collector and
     * onDestroyView stops status updates from reaching views that are gone.
     */
    private var observeSyncJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalFragmentBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.personalToolbar)
        // runBlocking waits for the suspend login check before the view is returned. The sign-in
        // handler later compares this exact label text, so the label doubles as the login state.
        if (runBlocking { isLoggedIn() }) {
            binding.signInText.text = "Sign Out"
        }
        setListeners()
        setBookmarks()
        setFragmentResultListeners()
        // Cancels a collector from an earlier view so only one collector writes to the current
        // binding.
        observeSyncJob?.cancel()
        observeSyncJob = lifecycleScope.launch {
            viewModel.syncStatus.collect(){ status ->
                when(status) {
                    CompletableStatus.IN_PROGRESS -> {
                        binding.syncingProgress.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.syncingProgress.visibility = View.GONE
                        // Only SUCCESSFUL and FAILED close the fragment, so a failed sync still
                        // returns did_change to the caller; any other non-progress status just
                        // hides the spinner.
                        when(status) {
                            CompletableStatus.SUCCESSFUL -> finishPersonalFragment()
                            CompletableStatus.FAILED -> finishPersonalFragment()
                            else -> {} // Do nothing for all other status
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observeSyncJob?.cancel()
    }

    private fun setFragmentResultListeners() {
        // A missing "was_success" reads as false, so that result is handled as a logout.
        setFragmentResultListener("sign_in") { key, bundle ->
            val wasLogIn = bundle.getBoolean("was_success")
            if(wasLogIn) handleLogin() else handleLogout()
        }
        // Each of the four list listeners does the same thing: only when the bundle holds a verse
        // string does it call dbClient.updateUser, forward the location under "personal" and pop
        // back. A result without that key leaves this fragment open.
        setFragmentResultListener(NOTE) { key, bundle ->
            bundle.getString(VERSE_LOCATION)?.let {
                dbClient.updateUser()
                setFragmentResult("personal", bundleOf("verse_location" to it))
                findNavController().popBackStack()
            }
        }
        setFragmentResultListener(FAVORITE) { key, bundle ->
            bundle.getString(VERSE_LOCATION)?.let {
                dbClient.updateUser()
                setFragmentResult("personal", bundleOf("verse_location" to it))
                findNavController().popBackStack()
            }
        }
        setFragmentResultListener(HIGHLIGHT) { key, bundle ->
            bundle.getString(VERSE_LOCATION)?.let {
                dbClient.updateUser()
                setFragmentResult("personal", bundleOf("verse_location" to it))
                findNavController().popBackStack()
            }
        }
        setFragmentResultListener(HISTORY) { key, bundle ->
            bundle.getString(VERSE_LOCATION)?.let {
                dbClient.updateUser()
                setFragmentResult("personal", bundleOf("verse_location" to it))
                findNavController().popBackStack()
            }
        }
    }

    private fun handleLogin() {
        binding.signInText.text = "Sign Out"
        handleChangeInLoginStatus()
    }

    private fun handleLogout() {
        binding.signInText.text = "Sign In"
        handleChangeInLoginStatus()
    }

    private fun handleChangeInLoginStatus() {
        // Migration takes precedence: when it starts, no sync is launched and the progress bar is
        // not shown.
        if(needsMigration()) {
            runMigration()
        }
        else {
            binding.syncingProgress.visibility = View.VISIBLE
            viewModel.syncData()
        }
    }

    private fun needsMigration(): Boolean {
        // The decision rests only on whether a file with this name exists in the app's database
        // directory.
        return doesDatabaseExist(requireContext(), "esv_user_preferences")
    }

    private fun runMigration() {
        startActivity(Intent(requireContext(), MigrateActivity::class.java))
    }

    private fun doesDatabaseExist(context: Context, dbName: String): Boolean {
        return context.getDatabasePath(dbName).exists()
    }

    private fun setListeners(){
        binding.doneButton.setOnClickListener(){
            // Done always reports did_change as true, whether or not anything was edited.
            setFragmentResult("personal", bundleOf("did_change" to true))

            findNavController().popBackStack()
        }

        binding.noteLayout.setOnClickListener(){
            findNavController().navigate(R.id.action_personalFragment_to_noteListFragment)
        }

        binding.favoriteLayout.setOnClickListener(){
            findNavController().navigate(R.id.action_personalFragment_to_favoriteFragment)
        }

        binding.highlightLayout.setOnClickListener(){
            findNavController().navigate(R.id.action_personalFragment_to_highlightFragment)
        }

        binding.historyLayout.setOnClickListener(){
            findNavController().navigate(R.id.action_personalFragment_to_historyFragment)
        }

        binding.signInLayout.setOnClickListener(){
            // Text equality with the label set at sign-in is what picks logout over navigating to
            // sign-in.
            if(binding.signInText.text == "Sign Out"){
                // The layout is unclickable while dbClient.logout runs and clickable again once it
                // returns.
                binding.signInLayout.isClickable = false
                dbClient.logout()
                binding.signInText.text = "Sign In"
                binding.signInLayout.isClickable = true
                // A custom toast inflated from toast_layout replaces the default text view, so its
                // message is set on toast_text.
                Toast(requireContext()).apply {
                    duration = Toast.LENGTH_SHORT
                    view = (requireContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.toast_layout, null).apply {
                            findViewById<TextView>(R.id.toast_text).text = "Successfully Logged out"
                        }
                    // Position the Toast at the center of the screen
                    setGravity(Gravity.CENTER, 0 , 0)

                    show()
                }
                // After logout the library metadata is downloaded and the bookmark row is rebuilt
                // from dbClient so that it matches the signed-out state.
                viewModel.downloadLibraryItemMeta()
                setBookmarks()
            }
            else{
                findNavController().navigate(R.id.action_personalFragment_to_signInFragment)
            }
        }

        binding.bookmarkRedWrapper.setOnClickListener() {
            // The tag was set in setBookmarks to the bookmark's verse location, and toString turns
            // it into the string result.
            setFragmentResult("personal", bundleOf("verse_location" to binding.bookmarkRedWrapper.tag.toString()))
            findNavController().popBackStack()
        }

        binding.bookmarkBlueWrapper.setOnClickListener() {
            setFragmentResult("personal", bundleOf("verse_location" to binding.bookmarkBlueWrapper.tag.toString()))
            findNavController().popBackStack()
        }

        binding.bookmarkGoldWrapper.setOnClickListener() {
            setFragmentResult("personal", bundleOf("verse_location" to binding.bookmarkGoldWrapper.tag.toString()))
            findNavController().popBackStack()
        }
    }

    /**
     * Hides all three bookmark slots before filling them, so slots left over from an earlier call
     * disappear. A null result from getBookMarks leaves every slot hidden and the container's
     * visibility unchanged. Otherwise the container is shown and each slot appears only when its
     * verse location is not blank; for example, a non-blank first, blank second and non-blank
     * third show the red and gold slots and hide the blue one.
     */
    private fun setBookmarks(){
        val bookmarks = dbClient.getBookMarks()

        binding.apply {
            bookmarkRedWrapper.visibility = View.GONE
            bookmarkBlueWrapper.visibility = View.GONE
            bookmarkGoldWrapper.visibility = View.GONE

            bookmarks?.let {
                bookmarkLayoutWrapper.visibility = View.VISIBLE

                if(bookmarks.first.verse_location.isNotBlank()){
                    bookmarkRedWrapper.visibility = View.VISIBLE
                    // The tag carries the verse location to the click handler, while the text
                    // shows the short title that Util derives from it.
                    bookmarkRedWrapper.tag = bookmarks.first.verse_location
                    bookmarkRedText.text = Util.getLocationTitleFromVerseIdShort(
                        bookmarks.first.verse_location,
                        requireContext()
                    )
                }

                if(bookmarks.second.verse_location.isNotBlank()) {
                    bookmarkBlueWrapper.visibility = View.VISIBLE
                    bookmarkBlueWrapper.tag = bookmarks.second.verse_location
                    bookmarkBlueText.text = Util.getLocationTitleFromVerseIdShort(
                        bookmarks.second.verse_location,
                        requireContext()
                    )
                }

                if(bookmarks.third.verse_location.isNotBlank()) {

                    bookmarkGoldWrapper.visibility = View.VISIBLE
                    bookmarkGoldWrapper.tag = bookmarks.third.verse_location
                    bookmarkGoldText.text = Util.getLocationTitleFromVerseIdShort(
                        bookmarks.third.verse_location,
                        requireContext()
                    )

                }
            }
        }
    }

    /**
     * Reports did_change like the Done button; the sync collector calls it when a sync succeeds or
     * fails.
     */
    fun finishPersonalFragment() {
        setFragmentResult("personal", bundleOf("did_change" to true))
        findNavController().popBackStack()
    }
}
