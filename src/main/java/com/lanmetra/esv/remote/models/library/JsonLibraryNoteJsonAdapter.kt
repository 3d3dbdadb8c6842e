/*
 * Reads and writes JsonLibraryNote with Moshi. fromJson matches each name against a fixed option
 * list, stores the value and clears that field's bit in a mask. It then builds the note directly
 * when all three fields appeared, or through the defaults constructor otherwise. toJson writes the
 * same three names back.
 */
package com.lanmetra.esv.remote.models.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JsonLibraryNoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonLibraryNote>() {
    /**
     * selectName returns a name's index in this list, so this order must match the when branches
     * 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_ref", "end_ref",
            "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "start_ref")

    /**
     * Caches the constructor so the reflective lookup runs once; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonLibraryNote>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("JsonLibraryNote").append(')') }

    override fun fromJson(reader: JsonReader): JsonLibraryNote {
        var start_ref: String? = null
        var end_ref: String? = null
        var content: String? = null
        // Starts with all bits set, and each field seen clears its bit, even when its value is
        // JSON null. If all three are seen, -1 & ~1 & ~2 & ~4 = 0xfffffff8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of the unknown key, nested objects
                    // included, so the loop stays aligned on names.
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
                2 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only start_ref and end_ref leaves mask0 at 0xfffffffc with bit 2
        // still set. That fails this test, and the reflective path lets content take its default.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JsonLibraryNote(
                start_ref = start_ref,
                end_ref = end_ref,
                content = content
            )
        }
         else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JsonLibraryNote> = this.constructorRef ?:
                JsonLibraryNote::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                start_ref,
                end_ref,
                content,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the same three names that fromJson accepts, so the output reads back through this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: JsonLibraryNote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_ref")
        nullableStringAdapter.toJson(writer, value_.start_ref)
        writer.name("end_ref")
        nullableStringAdapter.toJson(writer, value_.end_ref)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
