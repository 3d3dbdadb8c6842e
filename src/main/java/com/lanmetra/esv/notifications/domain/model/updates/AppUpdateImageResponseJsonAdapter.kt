/*
 * Converts AppUpdateImageResponse to and from a JSON object with Moshi. Reading matches each key
 * against a fixed option list, collects the values in locals and skips unknown keys. It then
 * builds the object, throwing if a required string is null or absent. Writing emits the five keys
 * in a fixed order.
 */
package com.lanmetra.esv.notifications.domain.model.updates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateImageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppUpdateImageResponse>() {
  /**
   * Option indexes 0 to 4 follow this key order, which the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "theme", "device",
      "arrow_x", "arrow_y")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "arrowX")

  override fun toString(): String = "GeneratedJsonAdapter(AppUpdateImageResponse)"

  override fun fromJson(reader: JsonReader): AppUpdateImageResponse {
    reader.beginObject()
    var image: String? = null
    var theme: String? = null
    var device: String? = null
    var arrowX: Float? = null
    var arrowY: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required string fails at once rather than leaving the field unset.
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> theme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme",
            reader)
        2 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        // The float fields accept null, so an explicit null and a missing key both end up as null.
        3 -> arrowX = nullableFloatAdapter.fromJson(reader)
        4 -> arrowY = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Keys outside the options are dropped together with their whole value, so unexpected
          // fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared in the object raises a missing-property error here.
    return AppUpdateImageResponse(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        arrowX = arrowX,
        arrowY = arrowY
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppUpdateImageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("theme")
    stringAdapter.toJson(writer, value_.theme)
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.name("arrow_x")
    nullableFloatAdapter.toJson(writer, value_.arrowX)
    writer.name("arrow_y")
    nullableFloatAdapter.toJson(writer, value_.arrowY)
    writer.endObject()
  }
}
