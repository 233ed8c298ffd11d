/*
 * Renders one newsstand choice as a clickable row with a flag, the name and a radio button, and
 * previews it unselected and selected. The caller owns the selection state and the click handler.
 * The flag comes from country and language codes split out of the item's code.
 */
package com.calnovo.app.profile.newsstandselector.presentation.components

import android.util.Pair

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calnovo.app.base.presentation.util.getFlagImageResource
import com.calnovo.styles.CalnovoTheme

import sh.NewsstandInfo

@Composable
fun NewsstandSelectorRow(item: NewsstandInfo, isSelected: Boolean, onClick: () -> Unit) {
  val context = LocalContext.current
  Row(verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    modifier = Modifier.clickable { onClick() }.padding(horizontal = 24.dp, vertical = 16.dp)) {
    // Keyed on item, so the code is split again only when a different item is passed.
    val flagAndLanguageCode = remember(item) { getCountryAndLanguageCodeFromLocale(item) }

    Image(painter = painterResource(
      id = context.getFlagImageResource(flagAndLanguageCode.first, flagAndLanguageCode.second)),
      contentDescription = item.name,
      modifier = Modifier.size(16.dp))
    Text(text = item.name,
      modifier = Modifier.weight(1f),
      style = CalnovoTheme.typography.body)
    // With a null onClick the button only shows state, and taps are handled by the row's
    // clickable.
    RadioButton(
      selected = isSelected,
      onClick = null,
    )
  }
}

/**
 * Returns country first and language second, the reverse of the code's order: "es_ES" gives ("ES",
 * "es"). A code with no underscore leaves both strings empty.
 */
private fun getCountryAndLanguageCodeFromLocale(item: NewsstandInfo): Pair<String, String> {
  var countryCode = ""
  var languageCode = ""
  if (item.code.contains("_")) {
    // The format is "es_ES". So [0] will be language code (es) and [1] country code (ES)
    val sp = item.code.split("_".toRegex()).toTypedArray()
    languageCode = sp[0]
    countryCode = sp[1]
  }
  return Pair(countryCode, languageCode)
}

@Preview
@Composable
fun NewsstandSelectorRowPreview() {
  val item = NewsstandInfo(0,0,0,
    "Country name",
    "Country name internal",
    0, "EUR", "es_ES", "es")

  CalnovoTheme {
    Surface {
      Column {
        NewsstandSelectorRow(item, false, {})
        NewsstandSelectorRow(item, true, {})
      }
    }
  }
}
