/*
 * Turns a JSON cookie string into an AccountError2 holding its URL and filter params, with an
 * empty URL when the cookie text or its url field is absent. An empty cookie skips Gson and gives
 * null params.
 */
package instantapp

import app.account3.AccountProvider
import br.com.jalrelix.imoveis.base.account.common.AccountError2
import com.google.gson.Gson

class InstantAppCookieParser : AccountProvider {

  override fun findAccount(cookie: String): AccountError2 {

    return if (cookie.length > 0) {
      val instantAppCookie: InstantAppCookie = Gson().fromJson(cookie, InstantAppCookie::class.java)
      val url = instantAppCookie.url ?: ""

      AccountError2(url, instantAppCookie.filterParams)
    } else {

      AccountError2("", null)
    }
  }
}
