package com.jalvivan.module_home;

/**
 * Binding variable ids, the same numbers as the app's BR.
 */
public class BR {
  /**
   * Id 0 stands for every property at once in change notifications.
   */
  public static final int _all = 0;

  public static final int itemData = 1;

  public static final int itemPosition = 2;

  public static final int loadingText = 3;

  public static final int presenter = 4;

  public static final int view = 5;
}
