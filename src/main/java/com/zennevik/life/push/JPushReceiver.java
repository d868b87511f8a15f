/*
 * Receives JPush results for tag, tag-check and alias operations. Each result goes to the
 * TagAliasOperatorHelper singleton, and its alias and tags are logged before the base receiver
 * runs.
 */
package com.zennevik.life.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.orhanobut.logger.Logger;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper runs before super, so it handles each result before the base class does.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        Logger.e("===========onTagOperatorResult=====jPushMessage==" + jPushMessage.getAlias() + "==" + jPushMessage.getTags());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        Logger.e("===========onCheckTagOperatorResult=====jPushMessage==" + jPushMessage.getAlias() + "==" + jPushMessage.getTags());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        Logger.e("===========onAliasOperatorResult=====jPushMessage==" + jPushMessage.getAlias() + "==" + jPushMessage.getTags());
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
