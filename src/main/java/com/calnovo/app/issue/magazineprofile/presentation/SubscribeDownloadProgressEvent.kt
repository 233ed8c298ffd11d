package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.sdk.base.presentation.events.Event

// Closes the forbidden error dialog as soon as a download makes progress
internal suspend fun MagazineProfileActivity.subscribeDownloadProgressEvent() {
    eventManager.subscribe(Event.DownloadProgressEvent::class.java) {
        // The isAdded check skips dismissing a dialog that is not currently attached.
        if (forbiddenErrorDialog?.isAdded == true) {
            forbiddenErrorDialog?.dismiss()
        }
    }
}
