/*
 * Converts between JSON objects and StudyContentResponse. fromJson skips unknown names and
 * collects notes and resources into local nullable variables. It builds the object only if both
 * were found, so an absent list and an explicit null list fail with different errors. toJson
 * writes notes and then resources.
 */
package com.lanmetra.esv.remote.models.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StudyContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StudyContentResponse>() {
    /**
     * Index 0 selects notes and index 1 selects resources in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notes", "resources")

    /**
     * The parameterized list type keeps the element class, so each entry is decoded by the adapter
     * for JsonLibraryNote; the resources adapter below works the same way for JsonLibraryResource.
     */
    private val listOfJsonLibraryNoteAdapter: JsonAdapter<List<JsonLibraryNote>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                JsonLibraryNote::class.java,
            ),
            emptySet(),
            "notes",
        )

    private val listOfJsonLibraryResourceAdapter: JsonAdapter<List<JsonLibraryResource>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                JsonLibraryResource::class.java,
            ),
            emptySet(),
            "resources",
        )

    /**
     * Capacity 42 equals the result length: 21 + 20 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("StudyContentResponse")
            .append(')')
            .toString()

    override fun fromJson(reader: JsonReader): StudyContentResponse {
        var notes: List<JsonLibraryNote>? = null
        var resources: List<JsonLibraryResource>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A notes value of JSON null raises unexpectedNull at once; if the notes name
                    // is repeated, it is decoded again and the later list replaces the earlier
                    // one.
                    notes =
                        listOfJsonLibraryNoteAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "notes",
                                "notes",
                                reader,
                            )
                }

                1 -> {
                    resources =
                        listOfJsonLibraryResourceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "resources",
                                "resources",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // A variable still null here means its name never appeared, which missingProperty reports;
        // an empty array passes as an empty list.
        return StudyContentResponse(
            notes =
                notes ?: throw Util.missingProperty(
                    "notes",
                    "notes",
                    reader,
                ),
            resources =
                resources ?: throw Util.missingProperty(
                    "resources",
                    "resources",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StudyContentResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("notes")
        listOfJsonLibraryNoteAdapter.toJson(writer, value.notes)
        writer.name("resources")
        listOfJsonLibraryResourceAdapter.toJson(writer, value.resources)
        writer.endObject()
    }
}
