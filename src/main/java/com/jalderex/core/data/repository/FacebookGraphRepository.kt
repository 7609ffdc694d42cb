/*
 * Declares a lookup that turns a Facebook access token into a social profile, delivered through a
 * callback rather than returned.
 */
package com.jalderex.core.data.repository

import com.facebook.AccessToken
import com.jalderex.core.domain.entity.social.SocialProfile

interface FacebookGraphRepository {

    fun meRequest(accessToken: AccessToken, callback: (SocialProfile) -> Unit)
}
