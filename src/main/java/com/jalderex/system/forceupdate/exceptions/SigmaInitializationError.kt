package com.jalderex.system.forceupdate.exceptions

/**
 * Thrown at start when the in-app update listener is left without its remote app config.
 */
class SigmaInitializationError : IllegalStateException("InAppUpdateListener has no app config")
