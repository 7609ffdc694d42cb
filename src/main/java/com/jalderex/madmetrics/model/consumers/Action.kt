/*
 * User actions as constants, each with a value that swaps underscores for spaces, so SEE_DETAILS
 * carries "SEE DETAILS".
 */
package com.jalderex.madmetrics.model.consumers

enum class Action(val value: String) {
    RENDERED("RENDERED"),
    VIEWED("VIEWED"),
    SEE_DETAILS("SEE DETAILS"),
    OPENED("OPENED"),
    CLOSED("CLOSED"),
    SWIPE("SWIPE"),
    SENT("SENT"),
    CLICK("CLICK"),
}
