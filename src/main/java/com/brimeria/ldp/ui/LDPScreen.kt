/*
 * Draws a list of composables top to bottom in one column, in list order, inside the screen theme
 * using colors fetched from the Koin injector.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.inject.KoinInjector
import com.brimeria.ldp.ui.theme.LDPTheme

@Composable
fun LDPScreen(composableList: List<@Composable () -> Unit>) {
  // The Colors instance is fetched from the injector each time this screen recomposes.
  LDPTheme(colors = KoinInjector.get(Colors::class.java, null, null)) {

    val modifier = Modifier

    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // An empty list gives an empty column.
      composableList.forEach {
        it.invoke()
      }
    }
  }
}
