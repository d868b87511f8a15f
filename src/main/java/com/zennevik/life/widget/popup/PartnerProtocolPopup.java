/*
 * A popup showing a fixed partner agreement text with cancel and agree buttons. Each button
 * reports the choice to an optional CallBack, false for cancel and true for agree, and then
 * dismisses. All views are looked up and wired in the constructor rather than in a later lifecycle
 * method.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennevik.life.R;
import com.lxj.xpopup.core.BasePopupView;

public class PartnerProtocolPopup extends BasePopupView {
    public interface CallBack {
        void onCallBack(boolean agree);
    }

    public PartnerProtocolPopup(@NonNull Context context, CallBack callBack) {
        super(context);

        // Cancel still invokes the callback with false, so callers can act on a refusal.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCallBack(false);
            }
            dismiss();
        });

        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCallBack(true);
            }
            dismiss();
        });

        // The agreement text lives here in code and replaces whatever the layout's text view
        // holds, so any wording change is made in this string.
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText("为抢占子公司所在城市之100个CEO单位资格，自愿执行公司2021年3月合伙人政策。\n" +
                "\n" +
                "一、2万元人民币(贰万元整)获准合伙人资格，获:\n" +
                "\n" +
                "1.5套迷你店套餐及赠送二个分红点\n" +
                "\n" +
                "2.经营权费: 3000元(每年考核)\n" +
                "\n" +
                "3.价值2万元的全年成长课程\n" +
                "\n" +
                "4.有机会参加子公司业绩置换期权的竞赛\n" +
                "\n" +
                "二、合格城市CEO合伙人要求\n" +
                "\n" +
                "完成49万/年获该城市子公司0.49%股权，享所在子公司年终分红。\n" +
                "三、奖励机制\n" +
                "(参照现行合伙人奖励制度，随着市场需要会及时调整政策)\n" +
                "\n" +
                "以上政策最终解释权归青禾公司，本人阅读后确认并执行。\n");
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_partner_protocol;
    }
}
