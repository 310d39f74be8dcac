/*
 * Holds the listener exit takes; it declares no methods.
 */
package com.dralato.release.service;

public class ExitService {
    public interface GameExitListener {
    }
}
