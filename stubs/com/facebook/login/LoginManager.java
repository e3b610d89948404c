/*
 * Stand-in for the Facebook SDK's LoginManager (outside code, not served as a jar). Sign-in is a
 * service that is not rebuilt: a login opens Facebook's login screen for a result, and that
 * screen's result, once the activity forwards it to the callback manager, signs the user in
 * (extras "access_token", "user_id", "user_name") or reports a cancel or an error.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(CallbackManager.Impl.LOGIN_REQUEST_CODE,
                new CallbackManager.ResultHandler() {
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode != Activity.RESULT_OK) {
                            callback.onCancel();
                        } else if (data == null || data.getStringExtra("access_token") == null) {
                            callback.onError(new FacebookException("login failed"));
                        } else {
                            AccessToken token = new AccessToken(data.getStringExtra("user_id"));
                            AccessToken.setCurrentAccessToken(token);
                            Profile.setCurrentProfile(new Profile(data.getStringExtra("user_id"), data.getStringExtra("user_name")));
                            callback.onSuccess(new LoginResult(token));
                        }
                    }
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent login = new Intent("com.facebook.login.LOGIN")
                .putExtra("permissions", String.join(",", permissions));
        activity.startActivityForResult(login, CallbackManager.Impl.LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
