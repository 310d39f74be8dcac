package com.dralato.release;

/** Handed to the platform's init by the game; the platform passes it on. */
public interface ICallback {
}
