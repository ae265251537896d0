package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Contains information about the result of a Facebook Login.
 *
 * @property accessToken
 *    The new AccessToken for the user.
 * @property authenticationToken
 *    The new authenticationToken for the user. Could be `null`.
 * @property recentlyGrantedPermissions
 *        The permissions that the user granted in the login attempt.
 * @property recentlyDeniedPermissions
 *        The permissions that the user declined in the login attempt.
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>,
)
