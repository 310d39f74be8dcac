/*
 * Holds setGameInfo's callback, which reports success only.
 */
package com.dralato.release.service;

public class SetGameInfoService {
    public interface SetGameInfoListener {
        void onSuccess();
    }
}
