/*
 * Contract for checking and recording that onboarding has been completed.
 */
package app.onboarding

interface OnboardingState {
    fun isOnboardingDone(): Boolean
    fun markOnboardingDone()
}
