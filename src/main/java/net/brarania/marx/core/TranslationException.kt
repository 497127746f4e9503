/*
 * Unchecked exception declared by the translator methods, with an optional message.
 */
package net.brarania.marx.core

class TranslationException : RuntimeException {

    constructor() : super()

    constructor(message: String?) : super(message)

}
