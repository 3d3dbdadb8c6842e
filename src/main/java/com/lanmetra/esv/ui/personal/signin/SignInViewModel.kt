/*
 * Drives a sign-in screen: login marks the status in progress, then runs the log-in use case in
 * the view model's coroutine scope and maps its result to success or failure. Observers read
 * loginStatus, which starts as NOT_STARTED; overlapping calls each launch an attempt, and the last
 * to finish sets the status.
 */
package com.lanmetra.esv.ui.personal.signin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmetra.esv.domain.CompletableStatus
import com.lanmetra.esv.domain.CompletableStatus.FAILED
import com.lanmetra.esv.domain.CompletableStatus.IN_PROGRESS
import com.lanmetra.esv.domain.CompletableStatus.NOT_STARTED
import com.lanmetra.esv.domain.CompletableStatus.SUCCESSFUL
import com.lanmetra.esv.domain.UseCaseResult.SUCCESS
import com.lanmetra.esv.user.domain.interactor.LogInUseCase
import com.lanmetra.esv.user.domain.model.LoginCredentials
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(private val logIn: LogInUseCase) : ViewModel() {
    private val _loginStatus = MutableStateFlow(NOT_STARTED)
    /**
     * Read-only view for observers, so only this class changes the status.
     */
    val loginStatus: StateFlow<CompletableStatus> = _loginStatus

    /** [context] is the activity the save-password prompt shows over. */
    fun login(context: Context, email: String, password: String) {
        // Set before launching, so observers see progress before the suspending call starts.
        _loginStatus.update { IN_PROGRESS }

        viewModelScope.launch {
            val loginCredentials = LoginCredentials(email, password)

            logIn(context, loginCredentials).also { result ->
                _loginStatus.update {
                    when (result) {
                        // Only SUCCESS counts; every other use-case result becomes FAILED.
                        SUCCESS -> SUCCESSFUL
                        else -> FAILED
                    }
                }
            }
        }
    }
}
