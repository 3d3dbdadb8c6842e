/*
 * Converts AppUpdatesResponse objects to and from JSON with Moshi, using the same read, collect
 * and build pattern as the screen adapter. Screens are decoded by an AppUpdateScreenResponse list
 * adapter obtained from Moshi, so an exception from any one screen propagates and fails the whole
 * update. The two version bounds use a nullable string adapter, which lets them be absent or null
 * while the other five keys stay mandatory.
 */
package com.lanmetra.esv.notifications.domain.model.updates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see AppUpdatesResponse
 */
public class AppUpdatesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppUpdatesResponse>() {
  /**
   * Index positions are shared with the when branches below; min_app_version is 2 and
   * max_app_version is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "slug",
      "min_app_version", "max_app_version", "created_on", "published_on", "screens")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This is requested with the same String type as stringAdapter. Only the declared nullable type
   * differs, so its null results are stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "minAppVersion")

  private val listOfAppUpdateScreenResponseAdapter:
      JsonAdapter<List<AppUpdateScreenResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppUpdateScreenResponse::class.java),
      emptySet(), "screens")

  /**
   * Capacity 40 matches the label: 21 + 18 + 1 characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppUpdatesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AppUpdatesResponse {
    var title: String? = null
    var slug: String? = null
    var minAppVersion: String? = null
    var maxAppVersion: String? = null
    var createdOn: String? = null
    var publishedOn: String? = null
    var screens: List<AppUpdateScreenResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        // There is no null check here. A JSON null and a missing key both leave the bound null, so
        // {"min_app_version": null} reads the same as omitting the key.
        2 -> minAppVersion = nullableStringAdapter.fromJson(reader)
        3 -> maxAppVersion = nullableStringAdapter.fromJson(reader)
        4 -> createdOn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn",
            "created_on", reader)
        5 -> publishedOn = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("publishedOn", "published_on", reader)
        6 -> screens = listOfAppUpdateScreenResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("screens", "screens", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional bounds pass through as read, while every other field still throws missingProperty
    // when its key never appeared.
    return AppUpdatesResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        minAppVersion = minAppVersion,
        maxAppVersion = maxAppVersion,
        createdOn = createdOn ?: throw Util.missingProperty("createdOn", "created_on", reader),
        publishedOn = publishedOn ?: throw Util.missingProperty("publishedOn", "published_on",
            reader),
        screens = screens ?: throw Util.missingProperty("screens", "screens", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppUpdatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("min_app_version")
    // A null bound is handed to the nullable adapter instead of failing, unlike the five required
    // fields.
    nullableStringAdapter.toJson(writer, value_.minAppVersion)
    writer.name("max_app_version")
    nullableStringAdapter.toJson(writer, value_.maxAppVersion)
    writer.name("created_on")
    stringAdapter.toJson(writer, value_.createdOn)
    writer.name("published_on")
    stringAdapter.toJson(writer, value_.publishedOn)
    writer.name("screens")
    listOfAppUpdateScreenResponseAdapter.toJson(writer, value_.screens)
    writer.endObject()
  }
}
