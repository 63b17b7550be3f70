/*
 * Posts the two typed fields and a fixed api_data value to loginVendor, with a loading dialog on
 * screen until a callback arrives. Three outcomes follow: status true stores data as the token and
 * replaces this screen, status false shows msg, and a non-2xx reply has its error body parsed into
 * ErrorModel for a toast. A network failure only closes the dialog and prints the stack trace.
 */
package com.zalteto.vendorstore.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.vendorstore.DataBase.Session;
import com.zalteto.vendorstore.Model.ErrorModel;
import com.zalteto.vendorstore.Model.ResultAPIModel;
import com.zalteto.vendorstore.R;
import com.zalteto.vendorstore.Utils.ApiClient;
import com.zalteto.vendorstore.Utils.ApiInterface;
import com.zalteto.vendorstore.Utils.CustomDialogLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login screen and the app's launcher: the token that the API returns for a phone and a
 * password is kept in Session, then MainActivity takes over.
 */
public class ContentForLoginActivity extends AppCompatActivity {
    /**
     * The activity doubles as the context for the dialog, toasts and intent, and the anonymous
     * callback keeps it referenced until the call ends.
     */
    private Context context = this;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private EditText edPhone, edPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // A new Retrofit instance is built every time the screen is created, since ApiClient
        // caches none.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(context);
        edPhone = findViewById(R.id.ed_phone);
        edPassword = findViewById(R.id.ed_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> loginVendor());
    }

    private void loginVendor() {
        Map<String, Object> map = new HashMap<>();
        // The texts are sent exactly as typed, including empty ones, because no check runs before
        // the request.
        map.put("phone", edPhone.getText().toString());
        map.put("password", edPassword.getText().toString());
        map.put("api_data", "YOUR_API_DATA_KEY");
        // Shown before enqueue, and because the user can't cancel it, both onResponse and
        // onFailure must dismiss it.
        customDialogLoading.show();
        // On Android, Retrofit delivers these callbacks on the main thread, so the toasts and
        // startActivity calls here need no thread switch.
        apiService.loginVendor(map).enqueue(new Callback<ResultAPIModel<String>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<String>> call, Response<ResultAPIModel<String>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<String> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Session.getInstanse().setToken(result.data);
                        startActivity(new Intent(context, MainActivity.class));
                        // finish removes the login screen, so Back from MainActivity does not
                        // return to it.
                        finish();
                    } else {
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // The error body can be read only once; a body that isn't valid JSON, or a
                        // null errorModel, ends in the catch with no message shown.
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", errorBody);
                        ErrorModel errorModel = new Gson().fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<String>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
            }
        });
    }
}
