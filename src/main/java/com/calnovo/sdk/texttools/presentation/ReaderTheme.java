/*
 * Defines four reader themes with fixed int codes that getValue returns: LIGHT 0, SEPIA 1, GREY 2
 * and DARK 3.
 */
package com.calnovo.sdk.texttools.presentation;

public enum ReaderTheme {
  LIGHT(0), SEPIA(1), GREY(2), DARK(3);

    private final int value;

    ReaderTheme(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
