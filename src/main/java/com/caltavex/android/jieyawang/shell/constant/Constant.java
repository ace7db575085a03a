/*
 * Holds three public, non-final static page addresses that the settings fragment hands to a web
 * view screen; any code can reassign them before use.
 */
package com.caltavex.android.jieyawang.shell.constant;

public class Constant {
    /**
     * 意见反馈
     */
    public static String feedbackUrl = "http://api.center.vendor.example/msg/index";

    /**
     * 隐私政策
     */
    public static String privacyUrl = "http://gameweb.vendor.example/services/195/privacy.html";

    /**
     * 服务协议
     */
    public static String serviceUrl = "http://gameweb.vendor.example/services/195/service.html";

}
