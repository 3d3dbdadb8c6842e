/*
 * Describes an in-app update announcement as plain data: a slug, a title, optional minimum and
 * maximum app versions, creation and publish times, and screens that each carry a style, a
 * markdown message, a button and images. Images use their own Theme and DeviceType enums and offer
 * two checks that compare those against the UI's display theme and device type.
 */
package com.lanmetra.esv.notifications.domain.model.updates

import com.lanmetra.esv.domain.AppVersion
import com.lanmetra.esv.domain.MarkdownText
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.theme.Phone
import com.lanmetra.esv.ui.theme.Tablet
import com.lanmetra.esv.utils.containsWhere
import java.time.Instant

data class AppUpdateInfo(
    val slug: String,
    val title: String,
    val minAppVersion: AppVersion?,
    val maxAppVersion: AppVersion?,
    val createdOn: Instant,
    val publishedOn: Instant,
    val screens: List<Screen>,
) {
    data class Screen(
        val style: ScreenStyle,
        val title: String,
        @MarkdownText val message: String,
        val buttonText: String,
        val buttonLink: String,
        val order: Int,
        val images: List<Image>,
    )

    enum class ScreenStyle {
        SealOnTop,
        MessageOnTop,
        MessageOnBottom
    }

    data class Image(
        val source: ImageSource,
        val themes: Set<Theme>,
        val deviceTypes: Set<DeviceType>,
        val annotationEndpoint: Location?,
    ) {
        /**
         * Gives containsWhere a predicate that maps each stored Theme onto the matching
         * DisplaySettings.Theme value; because the when is exhaustive, adding a Theme value will
         * not compile until it gets a branch here.
         */
        fun isForTheme(theme: DisplaySettings.Theme): Boolean {
            return themes.containsWhere { screenTheme ->
                when (screenTheme) {
                    Theme.Light -> theme == DisplaySettings.Theme.Light
                    Theme.Dark -> theme == DisplaySettings.Theme.Dark
                    Theme.Sepia -> theme == DisplaySettings.Theme.Sepia
                }
            }
        }

        /**
         * Works like isForTheme, but matches the UI device type with is checks against Phone and
         * Tablet instead of comparing enum values.
         */
        fun isForDeviceType(deviceType: com.lanmetra.esv.ui.theme.DeviceType): Boolean {
            return deviceTypes.containsWhere { screenDeviceType ->
                when (screenDeviceType) {
                    DeviceType.Phone -> deviceType is Phone
                    DeviceType.Tablet -> deviceType is Tablet
                }
            }
        }
    }

    /**
     * An image comes either from a URL or from a resource id.
     */
    sealed class ImageSource
    data class ImageUrl(val url: String) : ImageSource()
    data class ImageRes(val resId: Int) : ImageSource()

    data class Location(val x: Float, val y: Float)

    enum class DeviceType {
        Phone,
        Tablet
    }

    enum class Theme {
        Light,
        Dark,
        Sepia
    }
}
