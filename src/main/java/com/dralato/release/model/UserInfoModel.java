package com.dralato.release.model;

/** The logged-in user that the platform hands to the game. */
public class UserInfoModel {
    public String sessionId;
    public String userName;
    public String udtoken;
    public String id;
    public String pid;
    public String appId;
    /** The SDK server's login token. */
    public String token;
}
