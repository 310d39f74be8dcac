/*
 * Holds init's callback, which gets an auto-login flag and a user.
 */
package com.dralato.release.service;

import com.dralato.release.model.UserInfoModel;

public class InitService {
    public interface GameInitListener {
        void initSuccess(boolean autoLogin, UserInfoModel userInfoModel);
    }
}
