package com.dralato.release.model;

/** The game's role and server facts, handed to the platform with role reports, logout and exit. */
public class GameInfo {
}
