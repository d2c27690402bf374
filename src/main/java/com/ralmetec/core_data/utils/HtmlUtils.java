/*
 * Holds only a private static flag that nothing here reads.
 */
package com.ralmetec.core_data.utils;

public class HtmlUtils {

    private static boolean isInit = false;
}
