/*
 * Pairs a compiled regex with the format char and group that its matches are wrapped in.
 */
package net.brarania.marx.core

import java.util.regex.Pattern

class MarxPattern(val pattern: Pattern, val formatChar: Char, val matchGroup: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarxPattern

        // Equality ignores formatChar and matchGroup, so a set keeps one entry per pattern.
        if (pattern != other.pattern) return false

        return true
    }

    override fun hashCode(): Int {
        return pattern.hashCode()
    }
}
