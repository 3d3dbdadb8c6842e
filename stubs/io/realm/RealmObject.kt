// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm

import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Base of the app's models. An object is unmanaged until a Realm copies it in; the copy (or the
 * stored object found by a query) is managed and belongs to one in-memory store.
 */
abstract class RealmObject {
    @JvmField
    internal var store: Realm.Store? = null
}

/** The stored fields of a model: its own and its superclasses' up to RealmObject, less `@Ignore`. */
internal fun fieldsOf(clazz: Class<*>): List<Field> =
    generateSequence<Class<*>>(clazz) { it.superclass }
        .takeWhile { it != RealmObject::class.java && it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !it.isAnnotationPresent(Ignore::class.java) }
        .onEach { it.isAccessible = true }
        .toList()

internal fun primaryKeyOf(clazz: Class<*>): Field? =
    fieldsOf(clazz).find { it.isAnnotationPresent(PrimaryKey::class.java) }

/** The value of the field [fieldName] of [obj]; an unknown name is an error as in Realm. */
internal fun fieldValue(obj: Any, fieldName: String): Any? =
    (fieldsOf(obj.javaClass).find { it.name == fieldName }
        ?: throw IllegalArgumentException("Invalid field name: '$fieldName' in ${obj.javaClass.simpleName}"))
        .get(obj)

/** Ascending by the field, nulls first. */
internal fun <E : Any> List<E>.sortedByField(fieldName: String): List<E> =
    sortedWith(compareBy { fieldValue(it, fieldName) as Comparable<*>? })
