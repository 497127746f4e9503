package net.brarania.marx.translator

import net.brarania.marx.core.MarkupTranslator

class MarxTranslators {

    private val translators = mutableSetOf<MarkupTranslator>()

    companion object {
        // This single instance is shared by every caller without newInstance. Patterns added to
        // one of its translators affect all later lookups.
        private val instance = MarxTranslators()

        /**
         * Gets a translator instance for given language.
         */
        @JvmStatic
        @Throws(NoSuchElementException::class)
        fun getTranslatorFor(lang: String): MarkupTranslator {
            // The match ignores case. If no language matches, get() throws NoSuchElementException.
            return instance.translators.stream().filter { e -> e.language.equals(lang, true) }.findAny().get()
        }

        /**
         * Gets a translator instance for the given language.
         *
         * @param newInstance If true, the translator is taken from a new MarxTranslators instance;
         * if false, from the class singleton instance.
         */
        @JvmStatic
        @Throws(NoSuchElementException::class)
        fun getTranslatorFor(lang: String, newInstance: Boolean): MarkupTranslator {
            // With true, every call builds all six translators afresh, unshared with other
            // callers.
            val instance = if (newInstance) MarxTranslators() else Companion.instance
            return instance.translators.stream().filter { e -> e.language.equals(lang, true) }.findAny().get()
        }
    }

    init {
        this.translators.add(Markdown())
        this.translators.add(BBCode())
        this.translators.add(HTML())
        this.translators.add(Textile())
        // Registered under "rest". Lookups must use that name, not the class name.
        this.translators.add(ReStructuredText())
        this.translators.add(GenericTranslator())
    }
}
