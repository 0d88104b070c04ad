/*
 * Sends a Firebase password-reset email to the address typed in. A tap on reset trims the input
 * and stops with a toast if it is empty. Otherwise it shows the progress bar and hides it again in
 * the completion listener, which toasts success or failure.
 */
package com.my.navm8.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.my.navm8.R;

public class ResetPasswordActivity extends AppCompatActivity {

    private EditText inputEmail;
    private ImageView btnReset;
    public TextView backButton;
    private ProgressBar progressBar;
    private FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInsatnceState) {
        super.onCreate(savedInsatnceState);
        setContentView(R.layout.activity_reset_password);

        inputEmail = findViewById(R.id.email);
        btnReset = findViewById(R.id.btn_reset_password);
        backButton = findViewById(R.id.btn_back);

        progressBar = findViewById(R.id.progressBar);

        auth = FirebaseAuth.getInstance();

        // Back only closes the screen and returns no result to the caller.
        backButton.setOnClickListener(view -> finish());

        btnReset.setOnClickListener(view -> {
            // Trimmed so that input made only of spaces counts as empty and is rejected below.
            String email = inputEmail.getText().toString().trim();

            if (TextUtils.isEmpty(email)) {
                Toast.makeText(getApplication(), "Enter your registered email id", Toast.LENGTH_SHORT).show();
                return;
            }

            progressBar.setVisibility(View.VISIBLE);
            // The request is asynchronous. The listener runs later on the main thread, so it can
            // update the toast and the progress bar directly.
            auth.sendPasswordResetEmail(email)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Toast.makeText(ResetPasswordActivity.this, "We have sent you instructions to reset your password!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ResetPasswordActivity.this, "Failed to send reset email!", Toast.LENGTH_SHORT).show();
                        }

                        // Hidden on both outcomes so the bar never stays visible after a failure.
                        progressBar.setVisibility(View.GONE);
                    });
        });

    }

}
