/*
 * Holds a favorited verse: id (default -1), location, text, creation and server id are fixed, and
 * only offline (default 0) can change.
 */
package com.lanmetra.esv.database.models.bible

class Favorite(
    val id: Int = -1,
    val verse_location: String,
    val verse_text: String,
    val created: String,
    val server_id: String,
    var offline: Int = 0
) {
}
