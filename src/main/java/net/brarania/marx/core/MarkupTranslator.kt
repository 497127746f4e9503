package net.brarania.marx.core

import java.util.regex.Pattern

/**
 * Patterns run in the order they were added, each on the previous pattern's output. So a pattern
 * that is a prefix of another, like "*" and "**", must be added after it.
 */
abstract class MarkupTranslator(val language: String) {

    private val patterns = mutableSetOf<MarxPattern>()

    /**
     * Adds a regex pattern to this translator, to be matched with user input.
     *
     * @param regex The pattern, in String format, that will be used to create the Pattern instance.
     * @param formatChar The char that will be used in matching text. Has no validation.
     * @param matchGroup The regex match group that will be used. Usually 1.
     */
    fun addPattern(regex: String, formatChar: Char, matchGroup: Int) {
        // matchGroup must exist in the regex, or replaceAll throws IndexOutOfBoundsException
        // during translate.
        val pattern = Pattern.compile(regex)
        this.addPattern(pattern, formatChar, matchGroup)
    }

    /**
     * Adds a regex pattern to this translator, to be matched with user input.
     *
     * @param pattern The pattern that will be used in matching.
     * @param formatChar The char that will be used in matching text. Has no validation.
     * @param matchGroup The regex match group that will be used. Usually 1.
     */
    fun addPattern(pattern: Pattern, formatChar: Char, matchGroup: Int) {
        this.patterns.add(MarxPattern(pattern, formatChar, matchGroup))
    }

    /**
     * Translates a string.
     */
    @Throws(TranslationException::class)
    open fun translate(input: String): String {
        var o = input
        // A mutableSetOf keeps insertion order, which sets the order of the passes.
        for (pattern in patterns) {
            val m = pattern.pattern.matcher(o)
            // Wraps the matched group in the format code, followed by &r
            o = m.replaceAll("&${pattern.formatChar}\$${pattern.matchGroup}&r")
        }
        // For example, Markdown "**hi**" becomes "&lhi&r" and then "&lhi".
        return this.optimizeFormatChars(o)
    }

    /**
     * Removes redundant format codes from the input.
     *
     * @param input The input string which will be optimized.
     * @return The optimized string.
     */
    @Throws(TranslationException::class)
    open fun optimizeFormatChars(input: String): String {
        var str = input

        // "&l&l&lx" becomes "&lx".
        val duplicatePattern = Pattern.compile("(&[a-zA-Z0-9])(\\1+)")
        str = replaceOnMatch(str, duplicatePattern, "$1")

        // This runs after deduplication, so a trailing run is a single code plus "&r". For
        // example, "&lhi&r" becomes "&lhi".
        val trailingPattern = Pattern.compile("(&[a-zA-Z0-9])+\$") // Remove trailing chars
        str = replaceOnMatch(str, trailingPattern, "")

        // A code directly followed by "&r" wraps no text. For example, "a&l&rb" becomes "ab".
        val emptyPattern = Pattern.compile("((&[a-z-A-Z0-9])+&r)") // Remove formatting without text
        str = replaceOnMatch(str, emptyPattern, "")

        return str
    }

    /**
     * Returns the input unchanged when nothing matches.
     */
    private fun replaceOnMatch(input: String, pattern: Pattern, replacement: String): String {
        val m = pattern.matcher(input)
        return if (m.find()) m.replaceAll(replacement) else input
    }
}
