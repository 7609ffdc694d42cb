/*
 * Enumerates player initialization outcomes: SUCCESS or one failure kind, covering the service,
 * client library, network, key or signature.
 */
package com.jalderex.videoplayer.domain

enum class PlayerInitializationResult {
  SUCCESS,
  INTERNAL_ERROR,
  UNKNOWN_ERROR,
  SERVICE_MISSING,
  SERVICE_VERSION_UPDATE_REQUIRED,
  SERVICE_DISABLED,
  SERVICE_INVALID,
  ERROR_CONNECTING_TO_SERVICE,
  CLIENT_LIBRARY_UPDATE_REQUIRED,
  NETWORK_ERROR,
  DEVELOPER_KEY_INVALID,
  INVALID_APPLICATION_SIGNATURE
}
