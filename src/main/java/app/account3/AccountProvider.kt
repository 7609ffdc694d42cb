/*
 * Declares a lookup that takes an account's string id and returns an AccountError2.
 */
package app.account3

import br.com.jalrelix.imoveis.base.account.common.AccountError2

public interface AccountProvider {

    public fun findAccount(id: String): AccountError2

}
