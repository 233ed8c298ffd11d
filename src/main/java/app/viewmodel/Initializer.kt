package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Bundle of initialization code for a particular type of [ViewModel], used by the [InitializerFactory].
 *
 * The [initializer] lambda defines how to construct and initialize the [ViewModel]. Optionally the
 * [CreationExtras] passed into the [InitializerFactory.create] call can be read during
 * the initialization.
 *
 * Use the [InitializerBuilder.addInitializer] to create a list of [Initializer] instances you need
 * to construct the associated [ViewModel] in a [InitializerFactory] call.
 */
internal class Initializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T,
)
