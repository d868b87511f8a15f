/*
 * Keeps a single eagerly created instance whose three callbacks each write one debug line through
 * Logger for a JPush tag, tag-check or alias result. Nothing is stored between calls, so the
 * callbacks can arrive in any order.
 */
package com.zennevik.life.push;

import android.content.Context;

import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the JPush tag and alias results that JPushReceiver forwards, and logs them.
 */
public class TagAliasOperatorHelper {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // All three methods log both the alias and the tags, whatever kind of operation ran.
        Logger.d("tag operation result: " + jPushMessage.getAlias() + " " + jPushMessage.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d("check tag operation result: " + jPushMessage.getAlias() + " " + jPushMessage.getTags());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d("alias operation result: " + jPushMessage.getAlias() + " " + jPushMessage.getTags());
    }
}
