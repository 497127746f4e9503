/*
 * Maps Textile double-star, double-underscore, dash and plus spans to format chars.
 */
package net.brarania.marx.translator

import net.brarania.marx.core.MarkupTranslator

class Textile : MarkupTranslator("Textile") {

    init {
        addPattern("\\*\\*(.*?)\\*\\*", 'l', 1)
        addPattern("__(.*?)__", 'o', 1)
        addPattern("-(.*?)-", 'm', 1)
        addPattern("\\+(.*?)\\+", 'n', 1)
    }
}
