/*
 * Checks how GetAppUpdateToBeShownUseCase picks an update announcement. From the published list it
 * returns, as Some, the first update not yet marked shown whose version bounds include the app
 * version and which has an image for the current theme and device; if none qualifies it returns
 * None. Responses are built with small helpers and converted by toModelsAppUpdateResponse.
 * AppUpdateTracker is shared by the chooser and MarkAppUpdateAsShownUseCase, so marking one update
 * moves the choice on to the next. The theme is read from the display settings datastore, which
 * the test changes between calls.
 */
package com.lanmetra.esv.notifications

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.domain.AppVersion
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.domain.data.AppVersionProvider
import com.lanmetra.esv.domain.data.PackageAppVersionProvider
import com.lanmetra.esv.notifications.data.AppUpdateRemoteDataSource
import com.lanmetra.esv.notifications.data.AppUpdateTracker
import com.lanmetra.esv.notifications.domain.interactor.GetAppUpdateToBeShownUseCase
import com.lanmetra.esv.notifications.domain.interactor.GetCurrentAppVersionUseCase
import com.lanmetra.esv.notifications.domain.interactor.MarkAppUpdateAsShownUseCase
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateImageResponse
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateInfo
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateScreenResponse
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdatesResponse
import com.lanmetra.esv.notifications.domain.toModelsAppUpdateResponse
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.displaySettingsDatastore
import com.lanmetra.esv.user.data.NotificationSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetAppUpdateToBeShownUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The URL encodes theme and device, so the URL that survives shows which image was kept.
     */
    private fun image(theme: String, device: String = "All Devices") =
        AppUpdateImageResponse("https://example.org/$theme-$device.png", theme, device, null, null)

    /**
     * Min and max are nullable version bounds, and null leaves that side open. Each update has one
     * screen, and that screen carries the images.
     */
    private fun update(slug: String, min: String?, max: String?, vararg images: AppUpdateImageResponse) =
        AppUpdatesResponse(
            slug, slug, min, max, "2024-01-01T00:00:00Z", "2024-01-02T00:00:00Z",
            listOf(AppUpdateScreenResponse("Title", "Message", "Seal On Top", "OK", "", 1, images.toList())),
        )

    /**
     * Order matters because the first qualifying update wins. At 5.2.0 on a light phone, too-new
     * (min 5.3) and too-old (max 5.1.9) fail on version, dark-only fails on theme and tablet-only
     * fails on device. That leaves this-version (5.2 to 5.2.0), and then later.
     */
    private val published = listOf(
        update("too-new", "5.3", null, image("All")),
        update("too-old", null, "5.1.9", image("All")),
        update("dark-only", null, null, image("Night")),
        update("tablet-only", null, null, image("All", "Android Tablets")),
        update("this-version", "5.2", "5.2.0", image("White", "Android Phones"), image("Night")),
        update("later", "1.0", null, image("All")),
    ).toModelsAppUpdateResponse()

    private val remote = object : AppUpdateRemoteDataSource {
        override suspend fun getAppUpdates(): List<AppUpdateInfo> = published
    }
    private val version = object : AppVersionProvider {
        // A fixed 5.2.0, which sits exactly on this-version's upper bound.
        override fun getCurrentAppVersion() = AppVersion(5, 2, 0)
    }
    private val tracker = AppUpdateTracker(context)
    private val getAppUpdate = GetAppUpdateToBeShownUseCase(
        remote, tracker, GetCurrentAppVersionUseCase(version), NotificationSettings(context), context,
    )
    private val markShown = MarkAppUpdateAsShownUseCase(tracker)

    /**
     * The cast throws on None, so a call that finds nothing fails the test.
     */
    private suspend fun shownSlug() = (getAppUpdate() as Some).value.slug

    @Test
    fun firstUnshownUpdateForThisVersionThemeAndDeviceIsShownOnce() = runBlocking<Unit> {
        // The device here counts as a phone, which the skipping of tablet-only bears out.
        context.displaySettingsDatastore.updateData { it.toBuilder().setTheme(DisplaySettings.Theme.Light).build() }

        // Bounds are inclusive; a dark-only or tablet-only update is skipped on a light phone, and
        // images for other themes are dropped from the one chosen.
        val shown = getAppUpdate() as Some<AppUpdateInfo>
        assertEquals("this-version", shown.value.slug)
        // Only the White phone image is kept; the Night image on the same update is dropped.
        assertEquals(
            listOf(AppUpdateInfo.ImageUrl("https://example.org/White-Android Phones.png")),
            shown.value.screens.single().images.map { it.source },
        )

        markShown("this-version")
        assertEquals("later", shownSlug())
        markShown("later")
        // The updates that remain unmarked can never qualify at 5.2.0 on a light phone, so the
        // result is None.
        assertEquals(None, getAppUpdate())

        // The theme is read at each call: in the dark theme the dark-only update qualifies.
        context.displaySettingsDatastore.updateData { it.toBuilder().setTheme(DisplaySettings.Theme.Dark).build() }
        // dark-only was skipped earlier but never marked, so it qualifies now, while this-version
        // and later stay excluded as already shown.
        assertEquals("dark-only", shownSlug())
        // Puts the theme back to Light.
        context.displaySettingsDatastore.updateData { it.toBuilder().setTheme(DisplaySettings.Theme.Light).build() }
    }

    @Test
    fun theInstalledAppsVersionChoosesTheUpdate() = runBlocking<Unit> {
        // The two updates split at the installed version: one caps it at 3.9, the other requires
        // at least 4.2.
        val forInstalled = object : AppUpdateRemoteDataSource {
            override suspend fun getAppUpdates() =
                listOf(update("up-to-3.9", null, "3.9", image("All")), update("since-4.2", "4.2", null, image("All")))
                    .toModelsAppUpdateResponse()
        }
        // The version comes from the real package rather than a fixed value.
        val installed = GetAppUpdateToBeShownUseCase(
            forInstalled, tracker, GetCurrentAppVersionUseCase(PackageAppVersionProvider(context)), NotificationSettings(context), context,
        )
        // Passes only if the installed version is above 3.9 and at least 4.2.
        assertEquals("since-4.2", (installed() as Some).value.slug)
    }
}
