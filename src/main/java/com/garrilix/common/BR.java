/*
 * Maps each data-binding variable name to a fixed int id, from _all at 0 up to broadcast at 19.
 */
package com.garrilix.common;

/** Binding variable ids; every module uses the same number for the same name. */
public class BR {
  /**
   * Id 0 is the binding library's value for notifying that every property changed.
   */
  public static final int _all = 0;
  public static final int callback = 1;
  public static final int click = 2;
  public static final int controller = 3;
  public static final int errorDes = 4;
  public static final int errorDescription = 5;
  public static final int index = 6;
  public static final int isOpen = 7;
  public static final int item = 8;
  public static final int resource = 9;
  public static final int type = 10;
  public static final int userRankBean = 11;
  public static final int vm = 12;
  public static final int withdrawWay = 13;
  public static final int viewModel = 14;
  public static final int proxy = 15;
  public static final int fragmentProxy = 16;
  public static final int result = 17;
  public static final int resultState = 18;
  public static final int broadcast = 19;
}
