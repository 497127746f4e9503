/*
 * Maps Markdown emphasis spans to format chars l, o, m and n.
 */
package net.brarania.marx.translator

import net.brarania.marx.core.MarkupTranslator

class Markdown : MarkupTranslator("Markdown") {

    init {
        // Added before single star because patterns apply in insertion order.
        addPattern("\\*\\*(.*?)\\*\\*", 'l', 1)
        addPattern("\\*(.*?)\\*", 'o', 1)
        addPattern("~~(.*?)~~", 'm', 1)
        addPattern("__(.*?)__", 'n', 1)
    }
}
