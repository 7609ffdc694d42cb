/*
 * Declares a Koin module that creates a new CoroutineContextProvider on each request and builds
 * SharedListingsViewModel with three dependencies resolved by type.
 */
package com.jallelin.resultpage.module

import com.jallelin.resultpage.SharedListingsViewModel
import com.jallelin.resultpage.provider.CoroutineContextProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object MainModule {
    val module: Module = module {
        factory { CoroutineContextProvider() }
        viewModel { SharedListingsViewModel(get(), get(), get()) }
    }
}
