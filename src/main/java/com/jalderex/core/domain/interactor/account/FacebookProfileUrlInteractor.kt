/*
 * Returns the current Facebook profile's 72 by 72 picture URI, or null when there is no profile.
 */
package com.jalderex.core.domain.interactor.account

import android.net.Uri
import com.facebook.Profile

class FacebookProfileUrlInteractor {

    fun execute(): Uri?{
        val profile = Profile.getCurrentProfile()
        return profile?.getProfilePictureUri(72,72)
    }

}
