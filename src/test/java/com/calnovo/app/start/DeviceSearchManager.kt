package com.calnovo.app.start

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.xmlpull.v1.XmlPullParser

/**
 * A device's search manager gives an activity's searchable from its manifest's meta-data, so that
 * a search box sends its query to that activity; Robolectric's gives none.
 */
@Implements(SearchManager::class)
class DeviceSearchManager {
    @Implementation
    protected fun getSearchableInfo(component: ComponentName): SearchableInfo? {
        val app = RuntimeEnvironment.getApplication()
        val xml = app.packageManager.getActivityInfo(component, PackageManager.GET_META_DATA)
            .metaData?.getInt("android.app.searchable")?.takeIf { it != 0 } ?: return null
        return ReflectionHelpers.callStaticMethod(
            SearchableInfo::class.java, "getActivityMetaData",
            ClassParameter.from(Context::class.java, app),
            ClassParameter.from(XmlPullParser::class.java, app.resources.getXml(xml)),
            ClassParameter.from(ComponentName::class.java, component),
        )
    }
}
