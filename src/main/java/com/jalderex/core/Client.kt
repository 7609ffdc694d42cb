/*
 * Carries the client secret, portal, app version and a debug flag that defaults to false.
 */
package com.jalderex.core

public class Client(
    public val clientSecret: String,
    public val portal: Portal,
    public val appVersion: String,
    public val debug: Boolean = false,
)
