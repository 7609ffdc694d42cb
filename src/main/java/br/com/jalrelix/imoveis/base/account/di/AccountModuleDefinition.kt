/*
 * Registers the account screens' dependencies into a Koin module passed in by the caller. The
 * class is itself a function from Module to Unit, so applying it to a module runs the body with
 * that module as receiver. The two factory definitions build a fresh value on each request. Each
 * viewModel block resolves its constructor arguments with get() from the same container when the
 * view model is first created, not when this body runs.
 */
package br.com.jalrelix.imoveis.base.account.di

import passwordchange.PasswordChangeViewModel
import account.confirm.ConfirmEmailViewModel
import confirmfacebookemail.ConfirmFacebookEmailViewModel
import confirmpassword.ConfirmPasswordViewModel
import app.login.LoginEmailViewModel
import login.LoginSelectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.provider.ContextProvider
import app.navigation.RegisterFacebookEmailViewModel
import app.account.ResetPasswordViewModel
import app.social.login.RegisterViewModel

// Koin definitions of the account feature: the API base URL, the context and the screens' view models.
class AccountModuleDefinition(
    private val contextProvider: ContextProvider
) : (Module) -> Unit {
    override fun invoke(definitionRegistry: Module): Unit = definitionRegistry.run {

        // Qualifier that separates this String from any other String definition; a consumer must
        // request it with the same name to receive the base URL.
        val ACCOUNT_URL = "account_url"

        factory(named(ACCOUNT_URL)) {
            "https://account-api.listings.example"
        }

        // Because this is a factory, createContext runs on every resolution rather than sharing
        // one instance.
        factory { contextProvider.createContext() }
        // Each get() resolves by the parameter's declared type; a missing definition for any
        // argument fails only when this view model is requested.
        viewModel {
            LoginEmailViewModel(
                loginInteractor = get(),
                loadProfileInteractor = get(),
                sendLGPDConsentInteractor = get(),
                analytics = get()
            )
        }

        viewModel {
            LoginSelectViewModel(
                loginFacebookInteractor = get(),
                checkFacebookInteractor = get(),
                loginGoogleInteractor = get(),
                facebookSocialRepositoryImpl = get(),
                googleSocialRepositoryImpl = get(),
                sendLGPDConsentInteractor = get(),
                analytics = get(),
                loadProfileInteractor = get()
            )
        }

        viewModel {
            PasswordChangeViewModel(
                changePasswordInteractor = get()
            )
        }

        viewModel {
            ConfirmPasswordViewModel(confirmPasswordInteractor = get())
        }

        viewModel {
            ResetPasswordViewModel(
                resetPasswordInteractor = get()
            )
        }

        viewModel {
            RegisterViewModel(
                facebookSocialRepository = get(),
                loginFacebookInteractor = get(),
                checkFacebookInteractor = get(),
                signUpInteractor = get()
            )

        }

        viewModel {
            RegisterFacebookEmailViewModel(
                changeFacebookEmailInteractor = get()
            )
        }

        viewModel {
            ConfirmFacebookEmailViewModel(
                confirmFacebookEmailInteractor = get()
            )
        }

        viewModel {
            ConfirmEmailViewModel(
                confirmEmailInteractor = get()
            )
        }

        // Ending with Unit makes run return Unit, matching the declared return type whatever the
        // last viewModel call returns.
        Unit
    }
}
