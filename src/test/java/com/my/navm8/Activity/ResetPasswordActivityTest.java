/*
 * Types three emails into ResetPasswordActivity and reads the toast each click leaves. Each time,
 * it checks that the progress bar is hidden again once the looper is idle.
 */
package com.my.navm8.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.my.navm8.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private static String reset(ResetPasswordActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        activity.findViewById(R.id.btn_reset_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sendsResetEmailOnlyForAWellFormedAddress() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // A blank entry gets the prompt, and a well-formed address succeeds despite surrounding
        // spaces. An address with nothing after the @ gets the failure message.
        assertEquals("Enter your registered email id", reset(activity, "   "));
        assertEquals("We have sent you instructions to reset your password!", reset(activity, " driver@example.com "));
        assertEquals("Failed to send reset email!", reset(activity, "driver@"));

        // The back button finishes the screen.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
