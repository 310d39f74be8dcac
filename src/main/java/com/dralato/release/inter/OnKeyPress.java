package com.dralato.release.inter;

/** Handed to the platform with the back key by the game; the platform passes it on. */
public interface OnKeyPress {
}
