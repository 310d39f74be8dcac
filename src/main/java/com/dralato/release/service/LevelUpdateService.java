/*
 * Holds levelUpdate's callback, which reports success only.
 */
package com.dralato.release.service;

public class LevelUpdateService {
    public interface LevelUpdateListener {
        void LevelUpdateSuccess();
    }
}
