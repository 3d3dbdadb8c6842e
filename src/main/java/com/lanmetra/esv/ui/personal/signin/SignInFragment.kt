/*
 * Runs the sign-in form. The sign-in button passes the trimmed e-mail and the raw password to
 * SignInViewModel.login, and the screen then reacts only to the view model's loginStatus flow.
 * IN_PROGRESS shows the spinner and disables the button. SUCCESSFUL posts the fragment result and
 * pops the screen. FAILED shows a custom toast.
 */
package com.lanmetra.esv.ui.personal.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.SignInFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.CompletableStatus
import com.lanmetra.esv.utils.UIUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sign-in with e-mail and password. A successful sign-in closes the screen with the "sign_in"
 * result (`was_success` true), on which the Personal screen syncs; a failed one is shown in a toast
 * and the form stays. Closing with Done sends no result.
 */
@AndroidEntryPoint(Fragment::class)
class SignInFragment : Hilt_SignInFragment() {
    companion object {
        /**
         * The request key and bundle key of the fragment result; the listening screen must use the
         * same strings.
         */
        const val SIGN_IN = "sign_in"
        const val WAS_SUCCESS = "was_success"
        /**
         * Opened by whichever app handles ACTION_VIEW for it; startActivity throws if no app does.
         */
        const val PASSWORD_RESET_URL = "https://my.publisher.example/account/password-reset/"
    }

    /**
     * Cleared in onDestroyView so the fragment keeps no views while it stays on the back stack
     * without a view.
     */
    private var _binding: SignInFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: SignInViewModel by viewModels()

    /** The legacy store, as the checked-in injector fills it; sign-in itself goes through the view model. */
    @Inject
    lateinit var _userInstance: DatabaseClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SignInFragmentBinding.inflate(inflater, container, false)
        setListeners()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, and the collection is cancelled
            // along with the view, so showStatus always runs with a live binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginStatus.collect { status -> showStatus(status) }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setListeners() {
        binding.doneButton.setOnClickListener {
            // Closes the keyboard before leaving, so it does not stay up over the previous screen.
            UIUtils.closeKeyBoard(requireActivity())
            findNavController().popBackStack()
        }
        binding.btnSignIn.setOnClickListener {
            UIUtils.closeKeyBoard(requireActivity())
            // Only the e-mail is trimmed; the password is passed exactly as typed, spaces
            // included.
            viewModel.login(
                requireActivity(),
                binding.inputEmail.text.toString().trim(),
                binding.inputPassword.text.toString()
            )
        }
        binding.forgotPassword.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PASSWORD_RESET_URL)))
        }
    }

    private fun showStatus(status: CompletableStatus) {
        // Any status other than IN_PROGRESS hides the spinner and enables the button again.
        val inProgress = status == CompletableStatus.IN_PROGRESS
        binding.loadingCircleLayout.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.btnSignIn.isEnabled = !inProgress
        when (status) {
            CompletableStatus.SUCCESSFUL -> {
                // The result is set before the pop; it reaches the listener registered under
                // SIGN_IN once that screen is started.
                setFragmentResult(SIGN_IN, bundleOf(WAS_SUCCESS to true))
                findNavController().popBackStack()
            }
            // The form keeps its input, so the user can retry at once.
            CompletableStatus.FAILED -> showToast(getString(R.string.sign_in_failed))
            else -> {}
        }
    }

    private fun showToast(text: String) {
        Toast(requireContext()).apply {
            // A custom-view toast: the text goes into toast_text inside the inflated toast_layout,
            // and the toast is shown centred.
            duration = Toast.LENGTH_LONG
            view = (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.toast_layout, null).apply {
                    findViewById<TextView>(R.id.toast_text).text = text
                }
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
