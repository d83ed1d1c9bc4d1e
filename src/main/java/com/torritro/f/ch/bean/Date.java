/*
 * Minimal timestamp wrapper with one public long field, time, which callers read and write
 * directly with no accessors.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class Date implements Serializable {
    public long time;
}
