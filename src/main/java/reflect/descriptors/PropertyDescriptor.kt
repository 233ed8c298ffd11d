/*
 * Describes a property with accessors and an optional setter, itself callable with the new value.
 */
package reflect.descriptors

interface PropertyDescriptor<out V> : VariableDescriptorWithAccessors<V>, VariableAccessors {
    val setter: Setter<V>?
    interface Setter<out V> : (@UnsafeVariance V) -> Unit, SimpleFunctionDescriptor<V>
}
