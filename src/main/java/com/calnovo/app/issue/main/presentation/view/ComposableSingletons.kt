/*
 * Keeps one shared composable lambda whose body emits no UI and, when Compose tracing is on, only
 * opens and closes a trace event under key -760614027.
 */
package com.calnovo.app.issue.main.presentation.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$BaseIssueListActivityKt` {
  // Empty composable content, traced but rendering nothing.
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-760614027,
      false, { _composer: Composer, _changed: Int ->
    if ((_changed and 0b1011 != 0b0010) || !_composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-760614027,
            _changed, -1,
            "com.calnovo.app.issue.main.presentation.view.ComposableSingletons\$BaseIssueListActivityKt.lambda-1.<anonymous> (BaseIssueListActivity.kt:139)")
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      _composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}
