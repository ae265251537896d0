/*
 * Decides where the app starts. A signed-in Firebase user goes on to ActivityMainChat; otherwise
 * FirebaseUI's sign-in screen is started with request code SIGN_IN. onActivityResult acts only on
 * that code. Success records the user and then opens the main window, and any other result closes
 * the activity. startMainChat finishes this activity, so Back does not return here.
 */
package com.fentavo.chatgpt.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.navigation.ChatCallback

import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

/**
 * The launcher: a signed-in user goes straight to the main window; otherwise the FirebaseUI
 * sign-in runs first and, once it succeeds, the user is recorded. A cancelled sign-in ends the
 * app.
 */
class ActivityStart : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (FirebaseAuth.getInstance().currentUser != null) {
            startMainChat()
        } else {
            startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().build(), SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGN_IN) {
            if (resultCode == RESULT_OK) {
                insertarUsuarioFS()
                startMainChat()
            } else {
                finish()
            }
        }
    }

    // Keeps the user's id for the app's Firestore writes (users/{fsUserId}) and makes the user's document
    private fun insertarUsuarioFS() {
        // A RESULT_OK sign-in leaves a current user, which is why !! is used.
        val user = FirebaseAuth.getInstance().currentUser!!
        // Stored as fsUserId, which ChatFragment reads; while it is missing, ChatFragment uploads
        // nothing.
        getSharedPreferences("chatGPTPref", MODE_PRIVATE).edit().putString("fsUserId", user.uid).apply()

        val userData = hashMapOf<String, Any?>("UserName" to user.displayName, "UserMail" to user.email)
        // SetOptions.merge keeps any other fields of the user document. Only failures reach the
        // callback, and the main window opens without waiting for this write.
        FirebaseFirestore.getInstance().collection("users").document(user.uid)
            .set(userData, SetOptions.merge())
            .addOnFailureListener(ChatCallback(this, 0))
    }

    private fun startMainChat() {
        startActivity(Intent(this, ActivityMainChat::class.java))
        finish()
    }

    companion object {
        /**
         * The request code sent with the sign-in intent and checked in onActivityResult.
         */
        const val SIGN_IN = 1
    }
}
