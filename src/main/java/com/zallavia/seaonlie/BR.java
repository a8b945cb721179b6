package com.zallavia.seaonlie;

/**
 * A convenience class to access generated variables inside the {@code BR} file.
 */
public class BR {
  /**
   * Data binding variable ids; _all (0) means every variable, and the values must match the
   * generated bindings.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int click = 2;

  public static final int manager = 3;

  public static final int radioChangeListener = 4;

  public static final int share = 5;

  public static final int vm = 6;
}
