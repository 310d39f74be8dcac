/*
 * Gathers the token request's form values, which NetTask posts to /user/token in the order each
 * key was first set; setting a key again replaces its value without moving it.
 */
package com.dralato.release.api;

import com.dralato.release.net.BaseApi;

import java.util.LinkedHashMap;
import java.util.Map;

/** Asks the SDK server for the login token of a user whose signature checked out. */
public class GetTokenApi extends BaseApi {
    /**
     * getParams hands out this map itself; a key set to null stays here, but NetTask leaves it out
     * of the form.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public void setUid(String uid) {
        params.put("uid", uid);
    }

    public void setAppId(String appId) {
        params.put("appId", appId);
    }

    public void setPlatformId(String platformId) {
        params.put("platformId", platformId);
    }

    public void setIsAuthenticated(boolean isAuthenticated) {
        params.put("isAuthenticated", String.valueOf(isAuthenticated));
    }

    public void setBirthday(String birthday) {
        params.put("birthday", birthday);
    }

    @Override
    protected String getPath() {
        return "/user/token";
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
