/*
 * Mutable holder for one library entry's fields, with empty-string and -1 defaults, a nullable tag
 * array and an optional loaded bitmap.
 */
package com.lanmetra.esv.ui.library.librarycontent

import android.graphics.Bitmap

class LibraryApiItem(
    var id: Int = -1,
    var slug: String = "",
    var name: String = "",
    var short_description: String = "",
    var long_description: String = "",
    var primary_tag: String = "",
    var secondary_tags: Array<String>? = null,
    var duration: String = "",
    var banner_image: String = "",
    var publish_date: String = "",
    var bitmap: Bitmap? = null
)
