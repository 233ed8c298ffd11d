package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Keeps initializers in call order. That order decides which one InitializerFactory returns when a
 * class is added twice. build copies the list into an array, so later additions do not reach
 * factories that were already built.
 */
internal class InitializerBuilder {

    private val initializers = mutableListOf<Initializer<*>>()

    /**
     * Adds an [initializer] for a specific [ViewModel] type [T].
     *
     * The [initializer] lambda defines how to construct the specific [ViewModel] [T]
     * from a [CreationExtras] instance provided to the [InitializerFactory.create]
     * function of the [InitializerFactory] instance from a [build]
     * call.
     *
     * @see InitializerFactory
     *
     * @param clazz [KClass] of the [ViewModel] type [T]
     * @param initializer Lambda providing the function to create the specific [ViewModel]
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Stores the Java Class because InitializerFactory compares it with the requested
        // modelClass.
        initializers.add(
            Initializer(
                clazz.java,
                initializer,
            ),
        )
    }

    /**
     * Creates an [InitializerFactory] instance using the [Initializer] instances
     * defined with the [addInitializer] calls.
     *
     * @see InitializerFactory
     *
     * @return ViewModelProvider.Factory Instance of the [InitializerFactory]
     */
    fun build(): ViewModelProvider.Factory = InitializerFactory(*initializers.toTypedArray())
}
