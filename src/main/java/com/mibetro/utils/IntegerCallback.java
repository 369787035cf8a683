/*
 * Callback with one method that hands back a boxed Integer result.
 */
package com.mibetro.utils;

public interface IntegerCallback {
    void onResult(Integer value);
}
