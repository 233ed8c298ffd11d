/*
 * Defines two reading modes with fixed int codes that getValue returns: PDF is 0 and TEXT is 1.
 */
package com.calnovo.sdk.texttools.presentation;

public enum  ReadMode {
  PDF(0), TEXT(1);

    private final int value;

    ReadMode (int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
