/*
 * Wraps social sign-in started from a Fragment. login returns a PublishSubject, which replays
 * nothing, so callers should subscribe before the profile is emitted.
 */
package com.jalderex.core.domain.repository

import android.content.Intent
import androidx.fragment.app.Fragment
import com.jalderex.core.domain.entity.social.SocialProfile
import io.reactivex.subjects.PublishSubject

interface SocialRepository {

    fun login(fragment: Fragment, permissions: List<String>? = null, extras: Map<String, String?>? = null): PublishSubject<SocialProfile>

    fun logout()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
