/*
 * Registers app-wide Koin bindings: endpoint base URLs, a file name and a debug flag as singletons
 * keyed by string qualifiers, plus LGPDActionRunner, the RemoteConfig implementation and
 * LgpdConsentViewModel. Consumers look these values up by qualifier name, so a renamed qualifier
 * only fails when it is resolved at runtime.
 */
package br.com.jalrelix.imoveis.refactor.di

import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.lgpd.LgpdConsentViewModel
import remoteconfig.FirebaseRemoteConfig as RemoteConfigImpl

object BaseModule {

	val module = module {

		single(named("user_interest_url")) { "https://user-interest-api.listings.example/" }

		single(named("glue_url")) { "https://glue-api.listings.example/" }

		single(named("casio_url")) { "https://casio-api.listings.example/" }

		single(named("delete_account_url")) { "https://account-api.listings-group.example" }

		single(named("aldo_url")) { "https://api-aldo.listings.example/" }

		single(named("glossary_url")) { "https://s3.amazonaws.com/" }

		single(named("filter_rules_url")) { "https://prod-growth.s3.amazonaws.com/" }

		single(named("filter_rules_file_name")) { "glossary_ZAP.json" }

		single(named("firebase_public_storage")) { "https://storage.googleapis.com/listings-mobile-app/" }

		single {
			LGPDActionRunner(get(), get(), get())
		}

		single<RemoteConfig> {
			// Uses the default Firebase instances, and as a single, one RemoteConfig is shared by
			// every consumer.
			RemoteConfigImpl(
				FirebaseRemoteConfig.getInstance(),
				FirebaseAuth.getInstance()
			)
		}

		single(named("IS_DEBUG_MODE")) { false }

		// Created per ViewModel owner rather than shared.
		viewModel {
			LgpdConsentViewModel(get(), get(), get())
		}
	}
}
