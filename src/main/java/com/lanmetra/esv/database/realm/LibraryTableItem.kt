/*
 * Plain holder pairing a name with a list of library resources.
 */
package com.lanmetra.esv.database.realm

import com.lanmetra.esv.realm.models.LibraryResource

open class LibraryTableItem {
    var name: String = ""
    var list: List<LibraryResource> = arrayListOf()
}
