/*
 * Holds six fixed composable lambdas as public mutable fields, built in pairs over three string
 * resources: zsdk_bottom_bar_toc, zsdk_bottom_bar_text_tools and zsdk_bottom_bar_switch_to_text.
 * Each odd-numbered lambda passes a drawable and its string to d1_2.a, and the next even-numbered
 * one passes the same string, with a typography value from CalnovoTheme, to y2_2.b. Every lambda
 * has the same shape: a skip test on its flag argument, then m_2.Z before the body and m_2.Y after
 * it, each guarded by m_2.O(), or it.I() when skipped.
 */
package com.calnovo.sdk.reader.presentation.components

import com.calnovo.sdk.R
import com.calnovo.styles.CalnovoTheme
import app.ui.theme.d1_2
import app.ui.theme.y2_2
import k0.k_2
import k0.m_2
import r0.c_2
import s1.f_2
import s1.i_2

/**
 * ClassName covers the backtick object name containing $, and UNCHECKED_CAST covers the cast that
 * ends each lambda.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$PdfReaderBottomBarKt` {
  @JvmField
  var lambda_1: Function2<k_2, Int, Unit> =
      c_2.c(1083168452, false) { it: k_2, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.i()) {
      if (m_2.O()) {
        m_2.Z(1083168452, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderBottomBarKt.lambda-1.<anonymous> (PdfReaderBottomBar.kt:22)")
      }
      // The same trailing 0b1000 and 0b1100 end the d1_2.a calls in lambda_1, lambda_3 and
      // lambda_5; only the drawable and string resources differ.
      d1_2.a(
        f_2.d(R.drawable.ic_list_alt, it, 0),
        i_2.b(R.string.zsdk_bottom_bar_toc,
            it, 0),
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
      // When skipped, it.I() runs in place of the body and neither m_2.Z nor m_2.Y is called.
      it.I()
    }

  } as Function2<k_2, Int, Unit>


  @JvmField
  var lambda_2: Function2<k_2, Int, Unit> =
      c_2.c(443040007, false) { it: k_2, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.i()) {
      if (m_2.O()) {
        m_2.Z(443040007, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderBottomBarKt.lambda-2.<anonymous> (PdfReaderBottomBar.kt:28)")
      }
      // The final 0b1111111111111110 and getTypography called with 8 are the same in lambda_2,
      // lambda_4 and lambda_6, which differ only in their string resource.
      y2_2.b(i_2.b(R.string.zsdk_bottom_bar_toc, it,
          0),
          null, 0L,
          0L, null, null,
          null, 0L,
          null, null, 0L,
          0,
          false, 0, 0,
          null,
          CalnovoTheme.getTypography(it, 8).m(), it,
          0, 0, 0b1111111111111110,)

      if (m_2.O()) {
        m_2.Y()
      }

    } else {
      it.I()
    }

  } as Function2<k_2, Int, Unit>


  @JvmField
  var lambda_3: Function2<k_2, Int, Unit> =
      c_2.c(-214224992, false) { it: k_2, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.i()) {
      if (m_2.O()) {
        m_2.Z(-214224992, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderBottomBarKt.lambda-3.<anonymous> (PdfReaderBottomBar.kt:64)")
      }
      // Shows ic_text_format with zsdk_bottom_bar_text_tools, the string that lambda_4 shows on
      // its own.
      d1_2.a(
        f_2.d(R.drawable.ic_text_format,
            it, 0),
        i_2.b(R.string.zsdk_bottom_bar_text_tools,
            it, 0),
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


  @JvmField
  var lambda_4: Function2<k_2, Int, Unit> =
      c_2.c(2128055523, false) { it: k_2, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.i()) {
      if (m_2.O()) {
        m_2.Z(2128055523, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderBottomBarKt.lambda-4.<anonymous> (PdfReaderBottomBar.kt:70)")
      }
      y2_2.b(i_2.b(R.string.zsdk_bottom_bar_text_tools,
          it, 0),
          null, 0L,
          0L, null, null,
          null, 0L,
          null, null, 0L,
          0,
          false, 0, 0,
          null,
          CalnovoTheme.getTypography(it, 8).m(), it,
          0, 0, 0b1111111111111110,)

      if (m_2.O()) {
        m_2.Y()
      }

    } else {
      it.I()
    }

  } as Function2<k_2, Int, Unit>


  @JvmField
  var lambda_5: Function2<k_2, Int, Unit> =
      c_2.c(1257113595, false) { it: k_2, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.i()) {
      if (m_2.O()) {
        m_2.Z(1257113595, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderBottomBarKt.lambda-5.<anonymous> (PdfReaderBottomBar.kt:81)")
      }
      // Shows ic_text with zsdk_bottom_bar_switch_to_text, the string that lambda_6 shows on its
      // own.
      d1_2.a(
        f_2.d(R.drawable.ic_text,
            it, 0),
        i_2.b(R.string.zsdk_bottom_bar_switch_to_text,
            it, 0),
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


  @JvmField
  var lambda_6: Function2<k_2, Int, Unit> =
      c_2.c(274001278, false) { it: k_2, i: Int ->
    if (i and 0b1011 != 0b0010 || !it.i()) {
      if (m_2.O()) {
        m_2.Z(274001278, i, -1,
            "com.calnovo.sdk.reader.presentation.components.ComposableSingletons\$PdfReaderBottomBarKt.lambda-6.<anonymous> (PdfReaderBottomBar.kt:87)")
      }
      // Last of the three text lambdas; any change to the shared y2_2.b arguments should be made
      // in lambda_2 and lambda_4 as well to keep the pairs alike.
      y2_2.b(i_2.b(R.string.zsdk_bottom_bar_switch_to_text,
          it, 0),
          null, 0L,
          0L, null, null,
          null, 0L,
          null, null, 0L,
          0,
          false, 0, 0,
          null,
          CalnovoTheme.getTypography(it, 8).m(), it,
          0, 0, 0b1111111111111110,)

      if (m_2.O()) {
        m_2.Y()
      }

    } else {
      it.I()
    }

  } as Function2<k_2, Int, Unit>


}
