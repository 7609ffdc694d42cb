/*
 * The two targets that the tracking configuration chooses between.
 */
package com.jalderex.analytics.provider.config.source

/**
 * Where the tracking events go; TrackingUrlSource maps each one to its URL.
 */
enum class Environment {
    PROD, QA
}
