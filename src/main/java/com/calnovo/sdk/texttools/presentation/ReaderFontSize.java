/*
 * Defines eleven font sizes, S1 to S11, each holding a float factor. The factors rise strictly
 * from 0.7 to 2, and S4 holds exactly 1.
 */
package com.calnovo.sdk.texttools.presentation;

public enum ReaderFontSize {
  S1(0.7f), S2(0.81f), S3(0.87f), S4(1f), S5(1.12f), S6(1.19f), S7(1.31f), S8(1.5f), S9(1.75f), S10(1.8f), S11(2f);


    private final float value;

    private ReaderFontSize(float value) {
        this.value = value;
    }

    public final float getValue() {
        return value;
    }

}
