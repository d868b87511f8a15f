/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): no ad service here; gives the ad
 * manager the app asks for. Only the members the app calls. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
