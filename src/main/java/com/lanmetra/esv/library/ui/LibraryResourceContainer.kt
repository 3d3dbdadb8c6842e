/*
 * Wraps a mutable list of LibraryResource in a Serializable class.
 */
package com.lanmetra.esv.library.ui

import com.lanmetra.esv.realm.models.LibraryResource
import java.io.Serializable

class LibraryResourceContainer : Serializable {
    var list = mutableListOf<LibraryResource>()
}
