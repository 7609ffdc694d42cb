/*
 * Pairs a Reason with a text string; data-class equality compares both.
 */
package app.labels

import com.jalderex.madmetrics.model.consumers.Reason

data class EvaluateLabel(val id: Reason, val text: String)
