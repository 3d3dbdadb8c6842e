/*
 * Converts AudioVoicesResponse to and from a JSON object with six string keys, all read and
 * written through one shared String adapter from Moshi. Reading puts each key into a nullable
 * local, fails at once on a JSON null, and after the object closes fails if any key never
 * appeared. Unknown keys are skipped, and a repeated key keeps its last value. Writing emits all
 * six keys in a fixed order and refuses a null object.
 */
package com.lanmetra.esv.data.audio.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioVoicesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AudioVoicesResponse>() {
  /**
   * The order here fixes the indexes matched in fromJson, slug as 0 through country_image_url as
   * 5, so reordering it means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "name",
      "reader_image_url", "bio", "country", "country_image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AudioVoicesResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): AudioVoicesResponse {
    var slug: String? = null
    var name: String? = null
    var readerImageUrl: String? = null
    var bio: String? = null
    var country: String? = null
    var countryImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unrecognized key; for example
      // "bio" yields 3.
      when (reader.selectName(options)) {
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> readerImageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("readerImageUrl", "reader_image_url", reader)
        3 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio", reader)
        4 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        5 -> countryImageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("countryImageUrl", "country_image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, because skipping only the name would leave its value to be read
          // as the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after endObject, so an absent key fails with missingProperty
    // while an explicit null has already failed with unexpectedNull.
    return AudioVoicesResponse(
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        readerImageUrl = readerImageUrl ?: throw Util.missingProperty("readerImageUrl",
            "reader_image_url", reader),
        bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        countryImageUrl = countryImageUrl ?: throw Util.missingProperty("countryImageUrl",
            "country_image_url", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AudioVoicesResponse?) {
    // The parameter is nullable to match JsonAdapter, but a null is refused rather than written as
    // JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("reader_image_url")
    stringAdapter.toJson(writer, value_.readerImageUrl)
    writer.name("bio")
    stringAdapter.toJson(writer, value_.bio)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("country_image_url")
    stringAdapter.toJson(writer, value_.countryImageUrl)
    writer.endObject()
  }
}
