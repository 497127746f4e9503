/*
 * Registers no patterns, so translating only applies the format-code cleanup.
 */
package net.brarania.marx.translator

import net.brarania.marx.core.MarkupTranslator

class GenericTranslator : MarkupTranslator("generic")
