/*
 * Holds login's callback: LoginSuccess carries the user, LoginFail a message.
 */
package com.dralato.release.service;

import com.dralato.release.model.UserInfoModel;

public class LoginService {
    public interface GameLoginListener {
        void LoginSuccess(UserInfoModel userInfoModel);

        void LoginFail(String msg);
    }
}
