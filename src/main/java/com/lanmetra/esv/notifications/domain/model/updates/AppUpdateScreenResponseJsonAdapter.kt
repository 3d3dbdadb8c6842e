/*
 * Converts AppUpdateScreenResponse objects to and from JSON objects with Moshi. Reading matches
 * each key against the options table, stores the value in a nullable local, and builds the object
 * only once the closing brace is consumed. Writing emits the same seven keys in a fixed order,
 * delegating strings, the int and the image list to field adapters obtained from Moshi at
 * construction.
 */
package com.lanmetra.esv.notifications.domain.model.updates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see AppUpdateScreenResponse
 */
public class AppUpdateScreenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppUpdateScreenResponse>() {
  /**
   * Index order must match the when branches in fromJson, with title as 0 and images as 6.
   * Reordering one without the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message",
      "screen_style", "button_title", "button_link", "order", "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This is a primitive int adapter, so a non-integer number such as 1.5 for order fails to read
   * instead of being rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "order")

  private val listOfAppUpdateImageResponseAdapter:
      JsonAdapter<List<AppUpdateImageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppUpdateImageResponse::class.java),
      emptySet(), "images")

  /**
   * Capacity 45 is exactly the label's length: 21 for the prefix, 23 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AppUpdateScreenResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AppUpdateScreenResponse {
    var title: String? = null
    var message: String? = null
    var screenStyle: String? = null
    var buttonTitle: String? = null
    var buttonLink: String? = null
    var order: Int? = null
    var images: List<AppUpdateImageResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws here at once, naming both the Kotlin property
        // and the JSON key. A repeated key simply overwrites the earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> screenStyle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenStyle",
            "screen_style", reader)
        3 -> buttonTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonTitle",
            "button_title", reader)
        4 -> buttonLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonLink",
            "button_link", reader)
        5 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        6 -> images = listOfAppUpdateImageResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("images", "images", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, nested objects included, keeps the reader aligned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so any required key that never appeared throws
    // missingProperty. For example, a payload without order fails even if the other six keys are
    // valid.
    return AppUpdateScreenResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        screenStyle = screenStyle ?: throw Util.missingProperty("screenStyle", "screen_style",
            reader),
        buttonTitle = buttonTitle ?: throw Util.missingProperty("buttonTitle", "button_title",
            reader),
        buttonLink = buttonLink ?: throw Util.missingProperty("buttonLink", "button_link", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppUpdateScreenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("screen_style")
    stringAdapter.toJson(writer, value_.screenStyle)
    writer.name("button_title")
    stringAdapter.toJson(writer, value_.buttonTitle)
    writer.name("button_link")
    stringAdapter.toJson(writer, value_.buttonLink)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("images")
    listOfAppUpdateImageResponseAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
