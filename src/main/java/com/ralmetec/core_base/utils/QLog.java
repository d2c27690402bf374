/*
 * Logging methods with empty bodies; every call discards its arguments.
 */
package com.ralmetec.core_base.utils;

public final class QLog {

    public static void e(Exception e){
    }

    public static void i(String tag,String msg){
    }

    public static void e(String tag,String msg){
    }
}
