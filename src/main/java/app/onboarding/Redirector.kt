/*
 * Contract for moving on from an activity, given an optional intent.
 */
package app.onboarding

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

interface Redirector {
    fun redirect(from: AppCompatActivity, intent: Intent?)
}
