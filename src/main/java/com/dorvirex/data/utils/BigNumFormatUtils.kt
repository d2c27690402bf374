/*
 * Formats numbers as display strings, with no shared state: counts are abbreviated with k or w
 * suffixes or grouped by commas, and doubles are written without an exponent at exactly eight
 * fraction digits.
 */
package com.dorvirex.data.utils

import java.math.BigDecimal

object BigNumFormatUtils {
    fun bigFormat(bigNum: Long?): String {
        if (bigNum == null) {
            return "0"
        } else if (bigNum > 999999) {
            return "100w+"
        } else if (bigNum > 9999) {
            // Truncates to one decimal: 12345 gives 1 and 2345/1000 = 2, so "1.2w"; likewise 1599
            // gives "1.5k" in the next branch.
            return "${bigNum / 10000}.${(bigNum % 10000) / 1000}w"
        } else if (bigNum > 999) {
            return "${bigNum / 1000}.${(bigNum % 1000) / 100}k"
        } else {
            return bigNum.toString()
        }
    }

    fun bigFormat2(bigNum: Long?): String {
        if (bigNum == null) {
            return "0"
        }
        val str = bigNum.toString()
        val len = str.length
        if (len <= 3) return str
        val strArr = str.toCharArray()
        strArr.reverse()
        val sb = StringBuilder()
        (0 until len).forEach {
            sb.append(strArr[it])
            // Commas go after every third digit from the right: 1234567 reverses to 7654321,
            // becomes 765,432,1 and reverses to 1,234,567; a length divisible by three, such as
            // 123456, leaves a leading comma that is stripped next.
            if ((it + 1) % 3 == 0) sb.append(',')
        }
        var grouped = sb.reverse().toString()
        if (grouped.startsWith(',')) grouped = grouped.substring(1)
        return grouped
    }

    fun trimDoubleTLBC(value: Double): String {
        if (value == 0.0) return "0"
        // value.toString() gives the shortest decimal form, and toPlainString drops any exponent,
        // so 1.0E10 becomes 10000000000 with no dot and takes the final branch.
        var plain = BigDecimal(value.toString()).toPlainString()
        if (plain.contains(".")) {
            var index = plain.indexOf('.')
            var integerPart = plain.substring(0, index)
            var fraction = plain.substring(index + 1)
            // fractional part consisting only of zeros
            if (fraction.all { it == '0' }) {
                return integerPart
            }
            var len = fraction.length
            // Extra digits are cut, not rounded: 0.123456789 gives 0.12345678, while 1.5 is padded
            // to 1.50000000.
            if (len > 8) {
                val truncated = fraction.substring(0, 8)
                return "$integerPart.$truncated"
            } else {
                var zeros = java.lang.StringBuilder()
                var padCount = 8 - len
                if (padCount > 0) {
                    (0 until padCount).forEach {
                        zeros.append("0")
                    }
                }
                return "$integerPart.$fraction$zeros"
            }
        } else {
            return plain
        }
    }
}
