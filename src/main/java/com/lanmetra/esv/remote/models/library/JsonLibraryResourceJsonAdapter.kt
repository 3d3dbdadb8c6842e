/*
 * Converts between JSON objects and JsonLibraryResource using Moshi. fromJson matches each name
 * against the options table and decodes known values with per-type adapters. It records in mask0
 * which of the seven properties appeared. If all appeared, it calls the primary constructor;
 * otherwise it calls the Kotlin defaults constructor, found by reflection once and kept in
 * constructorRef, so absent properties take the data class defaults. toJson writes all seven
 * properties in a fixed order under their JSON names.
 */
package com.lanmetra.esv.remote.models.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonLibraryResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonLibraryResource>() {
    /**
     * The position of each name is the index selectName returns, so the when branches and the mask
     * bits in fromJson depend on this order; moving or inserting a name means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "group",
            "name",
            "slug",
            "resource_type",
            "order",
            "content",
            "refs",
        )

    /**
     * One nullable String adapter is shared by group, name, slug, resource_type and content; the
     * "group" argument is only the field name handed to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "group",
        )
    /**
     * Looked up for the primitive int type; fromJson rejects a null result for order rather than
     * falling back to 0.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "order",
        )
    /**
     * Built with Types.newParameterizedType so the lookup sees the JsonLibraryRef element type,
     * which a plain List class would not carry.
     */
    private val nullableListOfJsonLibraryRefAdapter: JsonAdapter<List<JsonLibraryRef>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                JsonLibraryRef::class.java,
            ),
            emptySet(),
            "refs",
        )

    @Volatile
    private var constructorRef: Constructor<JsonLibraryResource>? = null

    /**
     * Capacity 41 is exactly the result length: 21 characters of "GeneratedJsonAdapter(", 19 of
     * "JsonLibraryResource" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("JsonLibraryResource")
            .append(')')
            .toString()

    override fun fromJson(reader: JsonReader): JsonLibraryResource {
        var group: String? = null
        var name: String? = null
        var slug: String? = null
        var resourceType: String? = null
        var order: Int = 0
        var content: String? = null
        var refs: List<JsonLibraryRef>? = null
        // Bits 0 to 6 stand for the properties in options order and all start set, meaning absent;
        // a branch clears its bit whenever the name appears, even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    group = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    resourceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // order is the only non-nullable property, so a null result raises
                // Util.unexpectedNull naming the property instead of storing 0.
                4 -> {
                    order =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "order",
                                "order",
                                reader,
                            )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    refs = nullableListOfJsonLibraryRefAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has only the low seven bits clear, so it means every property was present.
        // For example, an object with only name and order clears bits 1 and 4, leaving 0xffffffed,
        // and the reflective branch runs.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JsonLibraryResource(
                group = group,
                name = name,
                slug = slug,
                resource_type = resourceType,
                order = order,
                content = content,
                refs = refs,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<JsonLibraryResource>? =
                constructorRef
            if (localConstructor == null) {
                // The parameter types follow the data class constructor, then add an int for the
                // mask and the marker type, matching Kotlin's synthetic constructor for defaults;
                // adding or retyping a property means changing this list.
                localConstructor =
                    JsonLibraryResource::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // Set bits in mask0 make the constructor use defaults for those arguments; with
            // 0xffffffed, group, slug, resource_type, content and refs become null, while name and
            // order come from the JSON.
            return localConstructor.newInstance(
                group,
                name,
                slug,
                resourceType,
                order,
                content,
                refs,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: JsonLibraryResource?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written; whether null-valued ones appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.group)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("resource_type")
        nullableStringAdapter.toJson(writer, value.resource_type)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("refs")
        nullableListOfJsonLibraryRefAdapter.toJson(writer, value.refs)
        writer.endObject()
    }
}
