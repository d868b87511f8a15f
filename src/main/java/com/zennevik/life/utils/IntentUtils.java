package com.zennevik.life.utils;

import android.content.Context;
import android.content.Intent;

import com.zennevik.life.activity.basic.MessageCenterActivity;
import com.zennevik.life.activity.mall.OrderDetailActivity;
import com.zennevik.life.activity.user.MineDistributionActivity;
import com.zennevik.life.activity.user.MineTeamActivity;
import com.zennevik.life.activity.user.MoreRewardActivity;
import com.zennevik.life.activity.user.VipPrivilegeActivity;

/**
 * 页面跳转工具类
 */
public class IntentUtils {

    /**
     * Opens the screen for a tapped push, by the same message types as the message centre.
     * A push carries only type, order_id and trade_type, so the types that need the whole
     * message (1, 4 notices, 5 goods) and unknown types open the message centre.
     * trade_type is not used by any screen.
     */
    public static void startPushActivity(Context context, int type, String order_id, int trade_type) {
        Intent intent;
        switch (type) {
            case 2://订单状态通知
            case 6://订单配送信息
                intent = OrderDetailActivity.actionToActivity(context, order_id);
                break;
            case 3://领取会员赠券
                intent = new Intent(context, VipPrivilegeActivity.class);
                break;
            case 7://消息分销
                intent = new Intent(context, MineDistributionActivity.class);
                break;
            case 8://团队人数变化
                intent = new Intent(context, MineTeamActivity.class);
                break;
            case 9://账户通知-团队奖励
            case 10://账户通知-储值
            case 11://账户通知-转让级差
            case 12://账户通知-营销级差
                intent = MoreRewardActivity.actionToActivity(context, type - 9);
                break;
            default://1 结算通知, 4 官方消息, 5 商品信息
                intent = new Intent(context, MessageCenterActivity.class);
                break;
        }
        // Started from a receiver, so the activity needs its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
