package com.google.firebase.auth;

/** Stand-in for Firebase Auth (not served here): one sign-in provider of a user. */
public interface UserInfo {
    String getProviderId();
}
