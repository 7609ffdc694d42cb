/*
 * Hands out a random UUID kept in preferences, creating and storing it the first time it is asked
 * for.
 */
package br.com.jalrelix.imoveis.util

import androidx.compose.runtime.internal.StabilityInferred
import storage.SharedPreferencesStore
import java.util.UUID

@StabilityInferred(parameters = 0)
class UUIDVendingMachine(private val systemPreferencesUtil: SharedPreferencesStore) {

	fun getCurrentUUID(): String {
		return systemPreferencesUtil.preferences.getString(UUID_KEY, null) ?: generateAndSaveNewUUID()
	}

	private fun generateAndSaveNewUUID(): String {
		val uuid = UUID.randomUUID().toString()
		// apply() updates the in-memory preferences at once, so later calls read this same value.
		systemPreferencesUtil.preferences.edit().putString(UUID_KEY, uuid).apply()
		return uuid
	}

	companion object {
		private const val UUID_KEY = "UUIDVendingMachine.UUID_KEY"
	}
}
