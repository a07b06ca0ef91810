/*
 * Holds a permission name string as a compile-time constant for code that needs it.
 */
package com.fast.hdvideo.converter.pstr;

public final class Manifest {



  public static final class permission {
    public static final String C2D_MESSAGE = "com.secretvideo.converter.newreleased.permission.C2D_MESSAGE";
  }
}
