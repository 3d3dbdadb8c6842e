/*
 * The three states a Resource can report through its status.
 */
package com.lanmetra.esv.vo

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
