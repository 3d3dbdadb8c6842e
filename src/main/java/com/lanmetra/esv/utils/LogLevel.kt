/*
 * Five log severities, declared from most verbose to most severe.
 */
package com.lanmetra.esv.utils

enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
}
