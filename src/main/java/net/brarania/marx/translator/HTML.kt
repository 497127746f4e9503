/*
 * Maps HTML b, i, s and u tags to format chars l, o, m and n.
 */
package net.brarania.marx.translator

import net.brarania.marx.core.MarkupTranslator

class HTML : MarkupTranslator("HTML") {

    init {
        // Opening tags may carry attributes before the closing bracket.
        addPattern("<\\s*b[^>]*>(.*?)<\\s*\\/\\s*b>", 'l', 1)
        addPattern("<\\s*i[^>]*>(.*?)<\\s*\\/\\s*i>", 'o', 1)
        addPattern("<\\s*s[^>]*>(.*?)<\\s*\\/\\s*s>", 'm', 1)
        addPattern("<\\s*u[^>]*>(.*?)<\\s*\\/\\s*u>", 'n', 1)
    }
}
