/*
 * Converts app update responses into AppUpdateInfo models, with each update mapping its version
 * bounds, timestamps and screens, and each screen mapping its images. Raw theme, device and style
 * strings must match exactly. An unknown theme or device string yields an empty set. An unknown
 * screen style throws, which aborts mapping of the whole list.
 */
package com.lanmetra.esv.notifications.domain

import com.lanmetra.esv.domain.AppVersion
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateImageResponse
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateInfo
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateScreenResponse
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdatesResponse
import com.lanmetra.esv.utils.TimeHelper

fun AppUpdatesResponse.toModel(): AppUpdateInfo {
    return AppUpdateInfo(
        slug = this.slug,
        title = this.title,
        minAppVersion = parseAppVersion(this.minAppVersion),
        maxAppVersion = parseAppVersion(this.maxAppVersion),
        createdOn = TimeHelper.parseZonedTimestamp(this.createdOn),
        publishedOn = TimeHelper.parseZonedTimestamp(this.publishedOn),
        screens = this.screens.toModelsAppUpdateScreenResponse()
    )
}

fun List<AppUpdatesResponse>.toModelsAppUpdateResponse(): List<AppUpdateInfo> {
    return this.map { it.toModel() }
}

fun List<AppUpdateScreenResponse>.toModelsAppUpdateScreenResponse(): List<AppUpdateInfo.Screen> {
    return this.map { screen ->
        AppUpdateInfo.Screen(
            style = parseScreenStyle(screen.screenStyle),
            title = screen.title,
            message = screen.message,
            buttonText = screen.buttonTitle,
            buttonLink = screen.buttonLink,
            order = screen.order,
            images = screen.images.toModelsAppUpdateImageResponse()
        )
    }
}

private fun List<AppUpdateImageResponse>.toModelsAppUpdateImageResponse(): List<AppUpdateInfo.Image> {
    return this.map { image ->
        AppUpdateInfo.Image(
            source = AppUpdateInfo.ImageUrl(image.image),
            themes = parseThemes(image.theme),
            deviceTypes = parseDeviceTypes(image.device),
            annotationEndpoint = when {
                // The arrow location is set only when both coordinates are present; if either is
                // missing, the result is null.
                image.arrowX != null && image.arrowY != null -> AppUpdateInfo.Location(image.arrowX, image.arrowY)
                else -> null
            }
        )
    }
}

private fun parseThemes(rawSkyhookThemes: String): Set<AppUpdateInfo.Theme> {
    return when (rawSkyhookThemes) {
        "Night" -> setOf(AppUpdateInfo.Theme.Dark)
        "White" -> setOf(AppUpdateInfo.Theme.Light)
        "Sepia" -> setOf(AppUpdateInfo.Theme.Sepia)
        "All" -> setOf(AppUpdateInfo.Theme.Light, AppUpdateInfo.Theme.Dark, AppUpdateInfo.Theme.Sepia)
        else -> emptySet()
    }
}

private fun parseDeviceTypes(rawSkyhookDeviceTypes: String): Set<AppUpdateInfo.DeviceType> {
    return when (rawSkyhookDeviceTypes) {
        "Android Phones" -> setOf(AppUpdateInfo.DeviceType.Phone)
        "Android Tablets" -> setOf(AppUpdateInfo.DeviceType.Tablet)
        "All Android Devices", "All Devices" -> setOf(
            AppUpdateInfo.DeviceType.Phone,
            AppUpdateInfo.DeviceType.Tablet
        )

        else -> emptySet()
    }
}

private fun parseScreenStyle(rawSkyhookScreenStyle: String): AppUpdateInfo.ScreenStyle {
    return when (rawSkyhookScreenStyle) {
        "Message On Bottom" -> AppUpdateInfo.ScreenStyle.MessageOnBottom
        "Message On Top" -> AppUpdateInfo.ScreenStyle.MessageOnTop
        "Seal On Top" -> AppUpdateInfo.ScreenStyle.SealOnTop
        else -> throw IllegalArgumentException("Unknown screen type for app update: $rawSkyhookScreenStyle")
    }
}

/**
 * Parses dotted versions: "7.2" gives 7.2.0 and "7.2.1" gives 7.2.1, and any fourth part is
 * ignored. A string without a dot fails at parts[1] with an index exception, and a non-numeric
 * part throws NumberFormatException.
 */
private fun parseAppVersion(rawAppVersion: String?): AppVersion? {
    return rawAppVersion?.run {
        val parts = split('.')
        AppVersion(
            major = parts[0].toInt(),
            minor = parts[1].toInt(),
            patch = if (parts.size > 2) parts[2].toInt() else 0
        )
    }
}
