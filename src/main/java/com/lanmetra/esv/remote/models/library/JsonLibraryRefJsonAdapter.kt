/*
 * A Moshi adapter for JsonLibraryRef, built like the note adapter but over two fields. fromJson
 * records which of start_ref and end_ref appeared in a bit mask and uses it to pick the direct or
 * the defaults constructor. toJson writes both names.
 */
package com.lanmetra.esv.remote.models.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JsonLibraryRefJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonLibraryRef>() {
    /**
     * Index 0 is start_ref and index 1 is end_ref, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_ref", "end_ref")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "start_ref")

    @Volatile
    private var constructorRef: Constructor<JsonLibraryRef>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("JsonLibraryRef").append(')') }

    override fun fromJson(reader: JsonReader): JsonLibraryRef {
        var start_ref: String? = null
        var end_ref: String? = null
        // Bit 0 tracks start_ref and bit 1 tracks end_ref. With only end_ref present, -1 & ~2 =
        // 0xfffffffd; with both present, the result is 0xfffffffc.
        var mask0 = -1
        // beginObject fails on input that is not a JSON object, including JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    start_ref = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    end_ref = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Any absent field keeps its bit set and fails this test, so the defaults constructor
        // fills it in. Both defaults are null, so either path gives equal objects.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JsonLibraryRef(
                start_ref = start_ref,
                end_ref = end_ref
            )
        }
         else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JsonLibraryRef> = this.constructorRef ?:
                JsonLibraryRef::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the constructor's parameter list: the two values, then the mask
            // of defaulted fields, then null for the marker.
            return localConstructor.newInstance(
                start_ref,
                end_ref,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonLibraryRef?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_ref")
        nullableStringAdapter.toJson(writer, value_.start_ref)
        writer.name("end_ref")
        nullableStringAdapter.toJson(writer, value_.end_ref)
        writer.endObject()
    }
}
