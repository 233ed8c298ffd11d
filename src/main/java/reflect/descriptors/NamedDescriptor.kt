/*
 * Gives an annotated declaration descriptor a name, which may be null.
 */
package reflect.descriptors

interface NamedDescriptor<out T> : DeclarationDescriptor, Annotated {
    val name: String?
}
