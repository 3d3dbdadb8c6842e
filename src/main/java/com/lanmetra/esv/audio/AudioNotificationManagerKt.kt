@file:JvmName("AudioNotificationManagerKt")

package com.lanmetra.esv.audio

// Notification ID for the audio notification
const val AUDIO_NOTIFICATION_ID = 45845

// Channel ID for the audio notification
const val AUDIO_CHANNEL_ID = "com.lanmetra.esv.audio.AUDIO_BIBLE"

// Size for the notification large icon
const val NOTIFICATION_LARGE_ICON_SIZE = 144
