/*
 * Defines three auto-delete choices, NEVER, WEEK and MONTH, with no value beyond their name and
 * ordinal.
 */
package com.calnovo.sdk.texttools.presentation;

public enum AutoDeleteMode {
  NEVER, WEEK, MONTH
}
