/*
 * Marks a function descriptor whose calls return Unit, whatever V is.
 */
package reflect.descriptors

interface SimpleFunctionDescriptor<out V> : FunctionDescriptor<Unit>
