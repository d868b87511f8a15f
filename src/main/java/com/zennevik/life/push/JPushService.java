/*
 * Subclasses JPush's JCommonService with nothing added but an empty constructor.
 */
package com.zennevik.life.push;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
    public JPushService() {
    }
}
