/*
 * Invokable action that sends a phone lead for its bound listing through the fragment's view
 * model, passing null as the second argument.
 */
package br.com.jalrelix.imoveis.mvvmlive.similarProperties

import br.com.jalrelix.imoveis.domain.ImovelBase

class PhoneCallAction(
    private val fragment: SimilarPropertiesFragment,
    private val imovelBase: ImovelBase
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.sendPhoneLead(imovelBase, null)
    }
}
