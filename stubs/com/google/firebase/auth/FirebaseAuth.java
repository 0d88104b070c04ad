/*
 * Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here: only the
 * calls the app makes. A reset email "goes out" for any well-formed address; the Task is the real
 * com.google.android.gms.tasks one, failed for a malformed address.
 */
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
    }
}
