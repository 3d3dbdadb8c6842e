/*
 * Shows an account requirement notice as a two-view flow: a notice view with a close icon and a
 * create-account button, and a benefits view reached through a "Have questions?" link, which also
 * offers a personal data download. The top-level composable keeps the current view in remembered
 * local state and swaps between the two; the benefits view's back icon only flips that state back
 * to the notice. On entering composition it reports to the view model that the notice of the given
 * type was shown. The benefits view watches the view model's export state so the download button
 * can show a spinner while an export runs.
 */
package com.lanmetra.esv.accountrequirement.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.lanmetra.esv.accountrequirement.domain.AccountRequirementNoticeType
import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.analytics.CreateAccountContext
import com.lanmetra.esv.routing.deeplinks.navigateToCreateAccount
import com.lanmetra.esv.R
import com.lanmetra.esv.ui.noRippleClickable
import com.lanmetra.esv.ui.cornerstone.BackIcon
import com.lanmetra.esv.ui.cornerstone.Body_1_Text
import com.lanmetra.esv.ui.cornerstone.CloseIcon
import com.lanmetra.esv.ui.cornerstone.PrimaryButton
import com.lanmetra.esv.ui.cornerstone.SecondaryButton
import com.lanmetra.esv.ui.cornerstone.SectionDivider
import com.lanmetra.esv.ui.cornerstone.Spacer_L
import com.lanmetra.esv.ui.cornerstone.Spacer_M
import com.lanmetra.esv.ui.cornerstone.Spacer_S
import com.lanmetra.esv.ui.cornerstone.Spacer_XL
import com.lanmetra.esv.ui.cornerstone.Spacer_XXL
import com.lanmetra.esv.ui.cornerstone.Spacer_XXXL
import com.lanmetra.esv.ui.cornerstone.Subtitle_1_Text
import com.lanmetra.esv.ui.cornerstone.Subtitle_3_Text
import com.lanmetra.esv.ui.cornerstone.Title_2_Text
import com.lanmetra.esv.ui.theme.TelvebexTheme

/**
 * Entry point for the flow; onDismiss is wired only to the notice view's close icon, so leaving
 * the benefits view always goes back to the notice first.
 */
@Composable
fun AccountRequirementNoticeScreen(
    viewModel: AccountRequirementNoticeViewModel = hiltViewModel(),
    noticeType: AccountRequirementNoticeType,
    onDismiss: () -> Unit
) {
    // Plain remember, not rememberSaveable, so the view falls back to Notice whenever this
    // composition is recreated, for example when a configuration change recreates the activity.
    var screen by remember { mutableStateOf(Screen.Notice) }

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition or on
    // switching views; a later change of noticeType does not run it again.
    LaunchedEffect(Unit) {
        viewModel.markAccountRequirementNoticeShown(noticeType)
    }

    // Each branch replaces the whole content, so the two views never show at once.
    when(screen){
        Screen.Notice -> NoticeScreen(notice = noticeType, onClickSeeBenefits = {screen = Screen.Benefits}, onDismiss = onDismiss)
        Screen.Benefits -> BenefitsScreen(viewModel, onBack = { screen = Screen.Notice })
    }
}

@Composable
private fun NoticeScreen(
    notice: AccountRequirementNoticeType,
    onClickSeeBenefits: () -> Unit,
    onDismiss: () -> Unit
) {
    // Captured here because the button's click lambda runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    // A Box lets the close icon pin to the top-end corner while the column is centred
    // independently beneath it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        CloseIcon(
            modifier = Modifier.align(Alignment.TopEnd),
            size = 56.dp,
            onClick = onDismiss
        )
        Column(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            AsyncImage(
                model = R.drawable.esv_logo,
                contentDescription = null,
                modifier = Modifier.width(60.dp),
                contentScale = ContentScale.FillWidth
            )

            Spacer_XL()
            // Only the Day14 type gets the "Create your account" headline; every other notice type
            // gets the reminder headline, and the body text below is the same for all types.
            Subtitle_1_Text(
                when (notice) {
                    AccountRequirementNoticeType.Day14 -> "Create your account"
                    else -> "A friendly reminder"
                }
            )
            Spacer_S()
            Body_1_Text(
                text = "On January 1st, you will need an account to access your personal notes, highlights, and reading plans.",
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 40.dp, end = 40.dp)
            )
            Spacer_L()

            // Unlike the benefits view's button, this one logs no analytics event before
            // navigating.
            PrimaryButton(
                onClick = { context.navigateToCreateAccount() },
                text = "Create Free Account",
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            )

            Spacer_S()
            // The text works as a link: noRippleClickable makes it tappable without a ripple, and
            // the analytics event is logged before the view switches to Benefits.
            Subtitle_3_Text(
                text = "Have questions?",
                color = TelvebexTheme.colors.gold,
                modifier = Modifier.padding(TelvebexTheme.spacing.s).noRippleClickable {
                    Analytics.logShowAccountBenefits()
                    onClickSeeBenefits()
                }
            )

            Spacer_XXXL()
        }
    }
}

@Composable
private fun BenefitsScreen(viewModel: AccountRequirementNoticeViewModel, onBack: () -> Unit) {
    // Reading the state through a delegate makes this view recompose whenever the view model's
    // export state changes, which drives the button's label and spinner.
    val downloadState by viewModel.exportState.collectAsState()
    // Needed so the create-account click lambda can call the navigation extension on the context.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Going back only resets the local view state; nothing is popped from navigation.
        BackIcon(size = 56.dp, onClick = onBack)

        Column(
            modifier = Modifier
                .padding(horizontal = TelvebexTheme.spacing.l)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer_M()
            Title_2_Text("Benefits of creating\nan ESV account")
            Spacer_S()
            Body_1_Text("Enjoy free study resources, reading plans, playlists, Bible audio, personal annotations, and more with a free ESV account.")

            Spacer_L()
            // Logs the tap with the AccountBenefits context before navigating, so the event
            // records which view the account creation started from.
            PrimaryButton(
                onClick = {
                    Analytics.logCreateAccountButtonTap(CreateAccountContext.AccountBenefits)
                    context.navigateToCreateAccount()
                },
                text = "Create Free Account",
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            )

            Spacer_XXL()
            SectionDivider()
            Spacer_XL()

            Subtitle_3_Text("Your Data")
            Spacer_S()
            Body_1_Text("Download your personal data like Notes, Favorites, Highlights, and History.")

            Spacer_L()
            // While the state is Exporting the label is an empty string and the content slot draws
            // a spinner; in every other state the label shows and the content lambda draws
            // nothing.
            SecondaryButton(viewModel::downloadMyData, if(downloadState == ExportState.Exporting) "" else "Download my data", modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(), content = {
                if(downloadState == ExportState.Exporting){
                    // fillMaxSize inside the 48 dp high button centres the spinner over the area
                    // the label would take.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                        CircularProgressIndicator(
                            modifier = Modifier.size(TelvebexTheme.spacing.l),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    }
                }
            })
        }
    }
}

/** The two views of the screen: the notice, and the benefits page it links to. */
private enum class Screen {
    Notice,
    Benefits
}
