/*
 * Holds one int constant, _all, fixed at 0, and declares nothing else.
 */
package com.torritro.f.ch;

public class BR {
  public static final int _all = 0;
}
