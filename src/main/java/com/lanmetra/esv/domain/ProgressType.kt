/*
 * Tells how to read a progress value such as InProgress.progress.
 */
package com.lanmetra.esv.domain

/**
 * Unit of a progress value: a percentage, or a count of bytes.
 */
enum class ProgressType {
    Percentage,
    Bytes,
}
