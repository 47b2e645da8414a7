/*
 * Integer ids of the data-binding variables the layouts declare, in name order; 0 (_all) addresses
 * every property of an observable at once.
 */
package com.torreren.tubo;

public class BR {
  public static final int _all = 0;

  public static final int albumBean = 1;

  public static final int bean = 2;

  public static final int deviceBean = 3;

  public static final int editBean = 4;

  public static final int familyBean = 5;

  public static final int iconName = 6;

  public static final int localBean = 7;

  public static final int localMedia = 8;

  public static final int notBackupBean = 9;

  public static final int recordBean = 10;

  public static final int type = 11;

  public static final int vm = 12;
}
