/*
 * Converts between JSON objects and LoginResponse, mapping userAuth to "userauth" and profileId to
 * "profile_id". fromJson reads both strings and skips any other names. It fails if either value is
 * absent or null, so each LoginResponse it returns has both values. toJson writes them back under
 * the same JSON names.
 */
package com.lanmetra.esv.remote.models.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userauth", "profile_id")

    /**
     * A single String adapter serves both properties; the "userAuth" argument is only the field
     * name given to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userAuth",
        )

    /**
     * Capacity 35 matches the result length: 21 + 13 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(35)
            .append("GeneratedJsonAdapter(")
            .append("LoginResponse")
            .append(')')
            .toString()

    override fun fromJson(reader: JsonReader): LoginResponse {
        var userAuth: String? = null
        var profileId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The error names both the Kotlin property and the JSON key, userAuth and
                    // userauth, so a message can be traced from either side.
                    userAuth =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userAuth",
                                "userauth",
                                reader,
                            )
                }
                1 -> {
                    profileId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "profileId",
                                "profile_id",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // An absent key leaves its variable null, and missingProperty then reports it by both
        // names; a key that appears twice keeps its later value.
        return LoginResponse(
            userAuth =
                userAuth ?: throw Util.missingProperty(
                    "userAuth",
                    "userauth",
                    reader,
                ),
            profileId =
                profileId ?: throw Util.missingProperty(
                    "profileId",
                    "profile_id",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LoginResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userauth")
        stringAdapter.toJson(writer, value.userAuth)
        writer.name("profile_id")
        stringAdapter.toJson(writer, value.profileId)
        writer.endObject()
    }
}
