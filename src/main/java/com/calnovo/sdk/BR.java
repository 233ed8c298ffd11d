package com.calnovo.sdk;

/** Ids of the data-binding variables of the SDK's layouts (with _all, for any property). */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
