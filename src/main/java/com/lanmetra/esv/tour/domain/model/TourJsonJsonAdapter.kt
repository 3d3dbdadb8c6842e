/*
 * Reads and writes TourJson as a JSON object with "version" and "tour" keys, handing each value to
 * a Moshi adapter fetched once at construction. Parsing accepts the two fields in any order and
 * skips unknown keys. It builds the object only after the closing brace, and fails if either key
 * is absent or null.
 */
package com.lanmetra.esv.tour.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdatesResponse

class TourJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TourJson>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for version and 1 for tour.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "tour")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "version"
    )

    private val appUpdatesResponseAdapter: JsonAdapter<AppUpdatesResponse> =
        moshi.adapter(AppUpdatesResponse::class.java, emptySet(), "tourInfo")

    override fun toString(): String = "GeneratedJsonAdapter(TourJson)"

    override fun fromJson(reader: JsonReader): TourJson {
        var version: Int? = null
        var tourInfo: AppUpdatesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"extra":1,"tour":{...},"version":2} skips extra, fills tourInfo, then sets
            // version to 2.
            when (reader.selectName(options)) {
                0 ->
                    version = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)

                1 ->
                    tourInfo = appUpdatesResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tourInfo", "tour", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key simply overwrites the earlier value. A missing key throws here, after the
        // whole object has been consumed.
        return TourJson(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            tourInfo = tourInfo ?: throw Util.missingProperty("tourInfo", "tour", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TourJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        // Keys are always written in a fixed order, version first and then tour.
        intAdapter.toJson(writer, value.version)
        writer.name("tour")
        appUpdatesResponseAdapter.toJson(writer, value.tourInfo)
        writer.endObject()
    }
}
