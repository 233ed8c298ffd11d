package reflection

/**
 * Builds the classes of optional modules by name, so the app runs with or without them.
 */
class ReflectionManager {

    /**
     * A new instance of className, made with its constructor whose parameters take args in this
     * order.
     *
     * @throws ClassNotFoundException when the module is not part of the app.
     * @throws NoSuchMethodException when no constructor takes these arguments.
     */
    fun getClass(className: String, vararg args: Any): Any {
        val type = Class.forName(className)
        val constructor = type.constructors.firstOrNull { constructor ->
            val parameters = constructor.parameterTypes
            parameters.size == args.size && parameters.indices.all { parameters[it].kotlin.javaObjectType.isInstance(args[it]) }
        } ?: throw NoSuchMethodException("$className has no constructor for ${args.map { it.javaClass.name }}")
        return constructor.newInstance(*args)
    }
}
