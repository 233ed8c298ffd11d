/*
 * Contract for a startup step that is given the Application in init.
 */
package app.startup

import android.app.Application

interface AppInitializer {
    fun init(application: Application)
}
