/*
 * Fetches the signed-in user's Facebook profile through the Graph API and passes it to a
 * caller-supplied callback. meRequest builds and fires an asynchronous "me" request, and its
 * completion goes through meRequestCallback, which maps the JSON onto a SocialProfile.
 */
package com.jalderex.core.data.repository

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.gson.Gson
import com.jalderex.core.domain.entity.social.SocialProfile
import org.json.JSONObject

class FacebookGraphRepositoryImpl : FacebookGraphRepository {
    override fun meRequest(accessToken: AccessToken, callback: (SocialProfile) -> Unit) {
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { jsonObject, response -> meRequestCallback(accessToken, callback, jsonObject, response) }
        val parameters = Bundle()
        // Limits the response to these keys, and Gson maps them onto SocialProfile's fields.
        parameters.putString("fields", "id,name,first_name,last_name,link,email")
        request.parameters = parameters
        // Returns at once, and the callback runs later when the response arrives.
        request.executeAsync()
    }

    private fun meRequestCallback(
        currentAccessToken: AccessToken,
        callback: (SocialProfile) -> Unit,
        jsonObject: JSONObject?,
        response: GraphResponse?
                         ){
                             val gson = Gson()
                             val profile = gson.fromJson(jsonObject.toString(), SocialProfile::class.java)
                             // The Graph JSON does not contain the token, so the token that made
                             // the request is copied onto the profile before the callback receives
                             // it.
                             profile.accessToken = currentAccessToken.token
                             callback(profile)
                         }
}
