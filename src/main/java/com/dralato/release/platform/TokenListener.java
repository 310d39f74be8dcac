/*
 * Holds the user and the game's login listener until the token answer arrives on the main thread.
 * It then calls one of LoginSuccess or LoginFail, with the error text passed on as it came.
 */
package com.dralato.release.platform;

import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonResponse;
import com.dralato.release.service.LoginService;

import org.json.JSONObject;

/** Finishes a login: the token request's answer goes into the user, who is handed to the game. */
public class TokenListener extends JsonResponse {
    private final UserInfoModel userInfoModel;
    private final LoginService.GameLoginListener loginListener;

    public TokenListener(UserInfoModel userInfoModel, LoginService.GameLoginListener loginListener) {
        this.userInfoModel = userInfoModel;
        this.loginListener = loginListener;
    }

    @Override
    public void requestSuccess(JSONObject object) {
        // optString gives an empty string, not null, when the answer has no token, and the login
        // still succeeds.
        userInfoModel.token = object.optString("token");
        loginListener.LoginSuccess(userInfoModel);
    }

    @Override
    public void requestError(String errorMsg) {
        loginListener.LoginFail(errorMsg);
    }
}
