/*
 * Shows a locked library item inside a Compose-hosting fragment and marks the shared activity view
 * model as being in a subscription flow from onCreate until onDestroy. The item slug is read from
 * the fragment arguments, and the nav controller is captured once in onCreate. content() reads a
 * remembered Screen value to choose what to show. It shows either the account subscription flow or
 * a screen with the item's cover, a subscribe button and its Markdown description. Dismissing the
 * subscription flow navigates up.
 */
package com.lanmetra.esv.library.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.analytics.SubscribeContext
import com.lanmetra.esv.analytics.SubscriptionAttribution
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.subscriptions.ui.AccountSubscriptionFlow
import com.lanmetra.esv.ui.activity.SingleActivityViewModel
import com.lanmetra.esv.ui.cornerstone.PrimaryButton
import com.lanmetra.esv.ui.cornerstone.Spacer_XL
import com.lanmetra.esv.ui.cornerstone.Spacer_XXL
import com.lanmetra.esv.ui.markdown.rendering.MarkdownText
import com.lanmetra.esv.ui.theme.TelvebexTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class LibraryItemLockedFragment : FragmentComposeWrapper() {
    /**
     * activityViewModels scopes this to the host activity, so other fragments of the same activity
     * share its library state.
     */
    private val viewModel: LibraryViewModel by activityViewModels()
    private val activityViewModel: SingleActivityViewModel by activityViewModels()

    /**
     * Assigned in onCreate, so reading it before then throws; a missing argument bundle or key
     * yields an empty string.
     */
    private lateinit var itemSlug: String

    /**
     * Captured in onCreate so the dismiss callback built during composition can navigate; it stays
     * null until then.
     */
    private var navController: NavController? = null

    /**
     * enterSubscriptionFlow here is balanced by exitSubscriptionFlow in onDestroy, so the shared
     * flag covers this fragment's whole lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        itemSlug = arguments?.getString("itemSlug", "") ?: ""
        navController = findNavController()

        // Enter subscription flow in shared activity state
        activityViewModel.enterSubscriptionFlow()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the activity-scoped view model is still reachable
        // from this fragment.
        activityViewModel.exitSubscriptionFlow()
        super.onDestroy()
    }

    /**
     * Selects which composable content() renders.
     */
    enum class Screen {
        ItemDetail,
        SubscribeNow
    }

    @Composable
    override fun content() {
        // remember keeps the selected screen across recompositions of this content; assigning it
        // triggers a recomposition with the other branch.
        var screen by remember { mutableStateOf(Screen.SubscribeNow) }

        if (screen == Screen.SubscribeNow) {
            AccountSubscriptionFlow(
                onDismiss = {
                    navController?.navigateUp()
                }
            )
        } else {
            // runBlocking waits for the suspending cache lookup during composition; when no cached
            // item has this slug, content() returns without emitting any UI.
            val item = runBlocking {
                viewModel.getLibraryItem(itemSlug)
            } ?: return

            // The subscribe callback only switches the remembered state, so the subscription flow
            // replaces this screen on the next recomposition.
            LibraryItemLockedScreen(
                item = item,
                onClickSubscribe = {
                    screen = Screen.SubscribeNow
                }
            )
        }

    }
}

@Composable
private fun LibraryItemLockedScreen(
    item: LibraryItem,
    onClickSubscribe: () -> Unit
) {
    // Horizontal padding is xxl plus xxs, which is wider than the xxl vertical padding.
    Column(
        modifier = Modifier
            .padding(
                horizontal = TelvebexTheme.spacing.xxl + TelvebexTheme.spacing.xxs,
                vertical = TelvebexTheme.spacing.xxl
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The fixed aspect ratio derives height from the padded width: a 300-unit width gives
        // about 426 units of height.
        AsyncImage(
            model = item.coverImageUrl,
            contentDescription = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TelvebexTheme.spacing.xxl)
                .aspectRatio(0.70422535211f),
            contentScale = ContentScale.FillWidth,
        )

        Spacer_XXL()

        // The screen switch runs before the analytics call, which records the Library context and
        // the item's name as attribution.
        PrimaryButton(
            onClick = {
                onClickSubscribe()
                Analytics.logSubscribeForAccess(
                    context = SubscribeContext.Library,
                    attribution = SubscriptionAttribution.LibraryItem(item.name)
                )
            },
            text = "Subscribe for Access",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .height(TelvebexTheme.spacing.xxl)
        )

        Spacer_XL()

        // The description is rendered as Markdown below the button.
        MarkdownText(item.description)
    }
}
