// Stand-in for Firebase Auth (not served here): one sign-in provider of a user.
package com.google.firebase.auth;

/**
 * Only getProviderId, unlike Firebase's UserInfo.
 */
public interface UserInfo {
    String getProviderId();
}
