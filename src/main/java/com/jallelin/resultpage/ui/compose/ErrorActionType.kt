/*
 * Two error action kinds: retry, or redirection.
 */
package com.jallelin.resultpage.ui.compose

enum class ErrorActionType {
    RETRY, REDIRECTION
}
