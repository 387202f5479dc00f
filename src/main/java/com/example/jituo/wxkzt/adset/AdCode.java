/*
 * Supplies fixed identifier strings for the banner, splash, game-center and switch ad slots and
 * the ad app id.
 */
package com.example.jituo.wxkzt.adset;

/**
 * 广告点位 和 appId
 */
public class AdCode {

    public static String getBannerAdCode() {
        return "YOUR_BANNER_AD_CODE";
    }

    /**
     * Package-private, like getSplashId and getAdSwtCode, so only the adset package can call it.
     */
    static String getAdAppId() {
        return "YOUR_AD_APP_ID";
    }
        static String getSplashId() {
            return "YOUR_SPLASH_AD_ID";
        }
        public static String getGameCenterCode() {
            return "YOUR_GAME_CENTER_CODE";
        }
        static String getAdSwtCode() {
            return "YOUR_AD_SWT_CODE";
        }

}
