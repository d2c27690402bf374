/*
 * String and Char checks for phone numbers and character classes.
 */
package com.lib.base.ext

fun String?.trimPhone(): String {
    return this?.replace(" ", "") ?: ""
}

fun String?.starPhone(): String {
    // An 11-character string keeps its first three and last four characters: "12345678901" becomes
    // "123****8901". Null gives "0000****0000"; any other length is returned unchanged.
    if (this == null || length == 11) {
        val pre = this?.substring(0, 3) ?: "0000"
        val suffix = this?.substring(7) ?: "0000"
        return "$pre****$suffix"
    }
    return this
}

fun Char?.isChinese(): Boolean {
    return this != null && ('\u4e00'..'\u9fa5').contains(this)
}

fun Char?.isAbc(): Boolean {
    return this != null && (('A'..'Z').contains(this)
            || ('a'..'z').contains(this))
}

fun Char?.isNum(): Boolean {
    return this != null && ('0'..'9').contains(this)
}
