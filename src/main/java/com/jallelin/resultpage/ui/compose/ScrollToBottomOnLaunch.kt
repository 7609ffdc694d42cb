/*
 * Invokes the scroll-to-bottom callback from a coroutine, such as a LaunchedEffect block.
 */
package com.jallelin.resultpage.ui.compose

suspend fun ScrollToBottomOnLaunch(onScrollToBottom: () -> Unit) = onScrollToBottom()
