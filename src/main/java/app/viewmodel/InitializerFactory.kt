package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] implementation, which can construct a [ViewModel] from a
 * defined list of [Initializer] items.
 *
 * The construction is done with a list of [Initializer] instances. Use
 * [InitializerBuilder.addInitializer] to define the [Initializer]
 * instances you need to create the requested [ViewModel] and call the
 * [InitializerBuilder.build] function to get a [ViewModelProvider.Factory] instance.
 */
internal class InitializerFactory(private vararg val initializers: Initializer<*>) : ViewModelProvider.Factory {

    /**
     * Every initializer whose clazz equals modelClass is invoked in registration order, so earlier
     * matches are still constructed even though only the last result is returned.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the requested class wins
        val initializer: T? = initializers.fold(null) { previous: T?, current: Initializer<*> ->
            @Suppress("UNCHECKED_CAST")
            if (current.clazz == modelClass) current.initializer(extras) as? T else previous
        }

        // Matching uses exact Class equality, so a subclass or superclass never matches. No match
        // throws IllegalArgumentException.
        return requireNotNull(initializer) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
