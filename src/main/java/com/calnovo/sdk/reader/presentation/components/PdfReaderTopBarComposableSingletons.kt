package com.calnovo.sdk.reader.presentation.components

import com.calnovo.sdk.R
import app.ui.theme.d1_2
import g0.a_2
import h0.b_2
import k0.k_2
import k0.m_2
import r0.c_2
import s1.f_2
import s1.i_2

@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$PdfReaderTopBarKt` {
  /**
   * The key given to c_2.c, -269798803, must stay equal to the first m_2.Z argument. The other
   * lambda follows the same rule with its own key.
   */
  @JvmField
  var lambda_1: Function2<k_2, Int, Unit> =
      c_2.c(-269798803, false) { it: k_2, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.i()) {
      if (m_2.O()) {
        m_2.Z(-269798803, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderTopBarKt.lambda-1.<anonymous> (PdfReaderTopBar.kt:34)")
      }
      // Unlike the other icon lambdas, this one calls d1_2.b with an icon from b_2.a rather than a
      // drawable resource, and passes 0 where they pass 0b1000.
      d1_2.b(
        b_2.a(a_2.a.a()),
        i_2.b(
            R.string.a11y_back_button_search, it, 0),
        null,
        0L,
        it,
        0,
        0b1100,
      )

      if (m_2.O()) {
        m_2.Y()
      }

    } else {
      it.I()
    }

  } as Function2<k_2, Int, Unit>


  @JvmField
  var lambda_2: Function2<k_2, Int, Unit> =
      c_2.c(-1239217956, false) { it: k_2, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.i()) {
      if (m_2.O()) {
        m_2.Z(-1239217956, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderTopBarKt.lambda-2.<anonymous> (PdfReaderTopBar.kt:48)")
      }
      d1_2.a(
        f_2.d(R.drawable.ic_info_outline,
            it, 0),
        i_2.b(
            R.string.title_activity_howto, it, 0),
        null,
        0L,
        it,
        0b1000,
        0b1100,
      )

      if (m_2.O()) {
        m_2.Y()
      }

    } else {
      it.I()
    }

  } as Function2<k_2, Int, Unit>


}
