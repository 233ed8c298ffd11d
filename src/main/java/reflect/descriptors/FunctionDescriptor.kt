/*
 * Describes a function's external, infix, inline, operator and suspend modifiers, and is also
 * invocable as a Function.
 */
package reflect.descriptors

interface FunctionDescriptor<out R> : CallableDescriptor<R>, Function<R> {

    fun isExternal(): Boolean
    fun isInfix(): Boolean
    fun isInline(): Boolean
    fun isOperator(): Boolean
    override fun isSuspend(): Boolean
}
