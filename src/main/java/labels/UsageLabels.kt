/*
 * DEFAULT is the single constant, so every caller gets the same labels.
 */
package labels

/**
 * Which texts name the usage groups (residential, commercial) in the listing type dialog; the app
 * uses one set, its own strings.
 */
enum class UsageLabels {
    DEFAULT
}
