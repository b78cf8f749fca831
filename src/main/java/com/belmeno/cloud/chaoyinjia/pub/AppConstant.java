/*
 * Holds a single app-wide app id string constant for shared use.
 */
package com.belmeno.cloud.chaoyinjia.pub;

public class AppConstant {

    public static final String WX_APPID = "YOUR_WX_APPID";
}
