/*
 * Interface with a single operation that maps one string to another.
 */
package app.network

interface StringFormatter {
    fun format(input: String): String
}
