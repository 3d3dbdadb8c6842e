/*
 * A Serializable holder for a list of LibraryResource records, empty by default.
 */
package com.lanmetra.esv.ui.library

import com.lanmetra.esv.realm.models.LibraryResource

import java.io.Serializable
import java.util.ArrayList

class LibraryResourceContainer : Serializable {
    var list: List<LibraryResource> = ArrayList()
}
