package com.calnovo.sdk

import java.lang.reflect.Proxy

/**
 * An instance of the interface [T] that answers the named methods; any other call fails the test,
 * so a test names exactly what the code under test may use.
 */
inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "fake ${T::class.java.simpleName}"
            else -> (byName[method.name] ?: throw AssertionError("Unexpected call: ${method.name}"))
                .invoke(args?.toList().orEmpty())
        }
    } as T
}
