/*
 * Converts between Instant, Date, Timestamp and the app's string formats. Parsing goes through
 * parseUnknownTimestamp, which tries each known format in turn. The null-returning helpers wrap
 * it, and the SimpleDateFormat helpers format local timestamps and plan dates. For example,
 * "2024-01-15 10:20:30" is read in the device's zone, and "2024-01-15T10:20:30Z" as UTC.
 */
package com.lanmetra.esv.utils

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

/**
 * Reads and writes the timestamps the app meets:
 * - local: "2024-01-15 10:20:30" (optionally with a fraction), as stored in the legacy SQLite
 *   tables, in the device's time zone;
 * - zoned: ISO-8601 with an offset, "2024-01-15T10:20:30.123Z" or "...+00:00", as the server sends;
 * - HTTP date: "Mon, 15 Jan 2024 10:20:30 GMT", the Date header stored as a note's modified time;
 * - date: "2024-01-15", a reading plan's start day, taken in the device's time zone.
 */
object TimeHelper {
    /**
     * Has no fraction of a second, so formatting drops milliseconds, although parsing accepts
     * them.
     */
    private const val LOCAL_TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss"
    /**
     * SimpleDateFormat is lenient by default, so this pattern rolls an out-of-range field over
     * into the next one instead of failing.
     */
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /** The local timestamp format; a new instance each time, as SimpleDateFormat is not thread-safe. */
    val dateFormat: SimpleDateFormat
        get() = SimpleDateFormat(LOCAL_TIMESTAMP_PATTERN, Locale.US)

    /** Now, as a local timestamp. */
    fun getCurrentTimeStamp(): String = getCurrentTimeStampFromDate(Date())

    /** [date] as a local timestamp. */
    fun getCurrentTimeStampFromDate(date: Date): String = dateFormat.format(date)

    /**
     * Date format of the reading plan progress: it reads "2024-01-15" and the day part of
     * "2024-01-15T10:20:30Z", since parse stops after the date.
     */
    fun getDateFormatForReadingPlan(): SimpleDateFormat = SimpleDateFormat(DATE_PATTERN, Locale.US)

    /** Any timestamp [parseUnknownTimestamp] reads, or null. */
    fun getTimeStampFromString(timestamp: String): Timestamp? =
        parseOrNull(timestamp)?.let { Timestamp.from(it) }

    /** Any timestamp [parseUnknownTimestamp] reads, or null. */
    fun getDateFromTimestamp(timestamp: String): Date? =
        parseOrNull(timestamp)?.let { Date.from(it) }

    /** Reads a zoned ISO-8601 timestamp; throws DateTimeParseException on anything else. */
    fun parseZonedTimestamp(timestamp: String): Instant =
        OffsetDateTime.parse(timestamp).toInstant()

    /**
     * Reads a timestamp without a zone, "2024-01-15 10:20:30" or "2024-01-15T10:20:30", in the
     * device's time zone; throws DateTimeParseException on anything else.
     */
    fun parseZonelessTimestamp(timestamp: String): Instant =
        LocalDateTime.parse(timestamp.replaceFirst(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant()

    /** Reads "2024-01-15" as the start of that day in the device's time zone. */
    fun parseYmdDatestamp(datestamp: String): Instant =
        LocalDate.parse(datestamp).atStartOfDay(ZoneId.systemDefault()).toInstant()

    /**
     * Reads a timestamp of any of the formats above, trying zoned, zoneless, HTTP date and date in
     * turn; throws IllegalArgumentException when none fits.
     */
    fun parseUnknownTimestamp(timestamp: String): Instant {
        // Tried in this order. For example, "2024-01-15 10:20:30" fails the zoned parser and is
        // read by the zoneless one after its space becomes T. "Mon, 15 Jan 2024 10:20:30 GMT"
        // reaches the RFC 1123 parser, and "2024-01-15" falls through to the last.
        val parsers = listOf<(String) -> Instant>(
            ::parseZonedTimestamp,
            ::parseZonelessTimestamp,
            { ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant() },
            ::parseYmdDatestamp,
        )
        for (parse in parsers) {
            try {
                // Each parser gets the trimmed text, so surrounding spaces are accepted.
                return parse(timestamp.trim())
            } catch (_: DateTimeParseException) {
            }
        }
        // Reached only when all four parsers threw DateTimeParseException; the message carries the
        // input as given, untrimmed.
        throw IllegalArgumentException("Unrecognised timestamp: $timestamp")
    }

    /**
     * Turns the no-format-fits case into null; any other exception still propagates.
     */
    private fun parseOrNull(timestamp: String): Instant? =
        try {
            parseUnknownTimestamp(timestamp)
        } catch (_: IllegalArgumentException) {
            null
        }
}
