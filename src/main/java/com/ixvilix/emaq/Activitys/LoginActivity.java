/*
 * Signs the user in against the server and keeps the session in SharedPref, so later launches skip
 * the form. onCreate checks the stored token first and either jumps to HomeActivity or shows the
 * email and password fields, whose button calls login. login builds a Retrofit client, posts both
 * fields and shows a dialog the user cannot dismiss while the call runs. A response with a body
 * stores the token, user name and "pant" before opening Home; a missing body or a network failure
 * only shows a toast and leaves the user on the form.
 */
package com.ixvilix.emaq.Activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvilix.emaq.R;
import com.ixvilix.emaq.models.LoginResponse;
import com.ixvilix.emaq.server.RetrofitServices;
import com.ixvilix.emaq.server.StaticsValues;
import com.ixvilix.emaq.utils.SharedPref;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sign-in screen and launcher. A stored token goes straight to Home; HomeActivity's log-out blanks
 * it and comes back here.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Bound only when the form is shown; with a stored token onCreate returns before these are
     * set, and login cannot be reached.
     */
    private EditText email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any non-empty token counts as signed in; it is not checked with the server here.
        if (!SharedPref.getData(this, "token").equals("")) {
            openHome();
            // Returning skips setContentView, so no layout is inflated for an activity openHome
            // has already finished.
            return;
        }
        setContentView(R.layout.activity_login);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        Button btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        // Final so the callback can dismiss it; not cancelable, so a second tap cannot start
        // another request while this one runs.
        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Ingresando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // A new client and Retrofit instance are built on every tap; nothing is kept between
        // attempts.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();
        RetrofitServices service = retrofit.create(RetrofitServices.class);
        Call<LoginResponse> call = service.login(email.getText().toString(), password.getText().toString());
        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, so the dialog and toasts can be used directly.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                mProgressDialog.dismiss();
                // Retrofit leaves the body null for a non-2xx status, so a rejected sign-in takes
                // the else branch.
                if (response.body() != null) {
                    // Home starts on the pending list, as the log-out leaves it.
                    SharedPref.saveData(LoginActivity.this, "token", response.body().getToken());
                    SharedPref.saveData(LoginActivity.this, "nameuser", response.body().getName());
                    SharedPref.saveData(LoginActivity.this, "pant", "0");
                    openHome();
                } else {
                    Toast.makeText(LoginActivity.this, "Usuario o contraseña incorrectos", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Also reached when Gson cannot parse the body, which shows the same no-connection
                // message.
                mProgressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "Sin Conexion a internet.", Toast.LENGTH_LONG).show();
                Log.e("Error", "" + t.toString());
            }
        });
    }

    /**
     * finish drops the login screen from the back stack, so Back from Home does not return here.
     */
    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
