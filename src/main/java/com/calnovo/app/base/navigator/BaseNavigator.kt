/*
 * Lets subclasses navigate back through the shared dispatcher, optionally passing a string
 * resource and integer arguments.
 */
package com.calnovo.app.base.navigator

import com.calnovo.core.navigation.NavigationDispatcher

import java.util.HashMap

abstract class BaseNavigator(private val dispatcher: NavigationDispatcher) {

    fun goBack(stringRes: Int? = null, argsToPass: HashMap<String, Int>? = null) {
        dispatcher.navigateBack(stringRes, argsToPass)
    }
}
