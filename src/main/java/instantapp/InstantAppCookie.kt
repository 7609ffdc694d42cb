/*
 * Holds the nullable URL and FilterParams that InstantAppCookieParser reads from the cookie's
 * JSON.
 */
package instantapp

import com.jalderex.core.domain.entity.filters.FilterParams

data class InstantAppCookie(
  val url: String?,
  val filterParams: FilterParams?
) {
}
