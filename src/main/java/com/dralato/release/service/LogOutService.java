/*
 * Holds logOut's callback, which reports success only.
 */
package com.dralato.release.service;

public class LogOutService {
    public interface GameLogoutListener {
        void logoutSuccess();
    }
}
