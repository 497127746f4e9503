/*
 * Registers the same four span patterns as Markdown, under the language name rest.
 */
package net.brarania.marx.translator

import net.brarania.marx.core.MarkupTranslator

class ReStructuredText : MarkupTranslator("rest") {

    init {
        addPattern("\\*\\*(.*?)\\*\\*", 'l', 1)
        addPattern("\\*(.*?)\\*", 'o', 1)
        addPattern("~~(.*?)~~", 'm', 1)
        addPattern("__(.*?)__", 'n', 1)
    }
}
