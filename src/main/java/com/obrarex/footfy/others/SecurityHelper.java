/*
 * Loads native-lib when the class is first initialized and declares one native instance method,
 * getlol, implemented there.
 */
package com.obrarex.footfy.others;

public class SecurityHelper {

    static {
        System.loadLibrary("native-lib");
    }

    public native String getlol();
}
