package com.calnovo.sdk.reader.presentation.components

import com.calnovo.sdk.R
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$PdfReaderTopBarKt` {
  /**
   * The key given to composableLambdaInstance, -269798803, must stay equal to the first traceEventStart argument. The other
   * lambda follows the same rule with its own key.
   */
  @JvmField
  var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-269798803, false) { it: Composer, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.skipping) {
      if (isTraceInProgress()) {
        androidx.compose.runtime.traceEventStart(-269798803, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderTopBarKt.lambda-1.<anonymous> (PdfReaderTopBar.kt:34)")
      }
      // Unlike the other icon lambdas, this one calls Icon with an ImageVector icon rather than a
      // drawable resource, and passes 0 where they pass 0b1000.
      Icon(
        Icons.Default.ArrowBack,
        stringResource(
            R.string.a11y_back_button_search, it, 0),
        null,
        0L,
        it,
        0,
        0b1100,
      )

      if (isTraceInProgress()) {
        androidx.compose.runtime.traceEventEnd()
      }

    } else {
      it.skipToGroupEnd()
    }

  } as Function2<Composer, Int, Unit>


  @JvmField
  var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1239217956, false) { it: Composer, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.skipping) {
      if (isTraceInProgress()) {
        androidx.compose.runtime.traceEventStart(-1239217956, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderTopBarKt.lambda-2.<anonymous> (PdfReaderTopBar.kt:48)")
      }
      Icon(
        painterResource(R.drawable.ic_info_outline,
            it, 0),
        stringResource(
            R.string.title_activity_howto, it, 0),
        null,
        0L,
        it,
        0b1000,
        0b1100,
      )

      if (isTraceInProgress()) {
        androidx.compose.runtime.traceEventEnd()
      }

    } else {
      it.skipToGroupEnd()
    }

  } as Function2<Composer, Int, Unit>


}
