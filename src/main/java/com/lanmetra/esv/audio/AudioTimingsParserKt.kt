@file:JvmName("AudioTimingsParserKt")

package com.lanmetra.esv.audio
