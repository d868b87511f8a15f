/*
 * A bottom sheet for choosing a goods specification and quantity before buying. It shows the goods
 * image, price and stock, and lists spec groups through SpecSectionAdapter. Each selection change
 * reruns refreshSelect, which joins the chosen item ids into a key and looks it up in
 * goods.spec_goods_price to show that variant's price, stock and name. The buy button hands the
 * matched variant and the quantity to the CallBack and closes.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevik.life.R;
import com.zennevik.life.adapter.SpecSectionAdapter;
import com.zennevik.life.entity.Goods;
import com.zennevik.life.entity.Spec;
import com.zennevik.life.entity.SpecGoodsPrice;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.SpacesItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BuyPopup extends BottomPopupView {
    private Goods goods;
    private ImageView ivIcon;
    private TextView tvPrice;
    private TextView tvStock;
    private TextView tvSelect;
    private RecyclerView rvSpec;
    private ImageView ivClose;
    private ImageView ivSub;
    private ImageView ivAdd;
    private TextView tvQuantity;
    private Button btnBuy;

    private SpecSectionAdapter sectionAdapter;
    /**
     * Starts at 1, and the minus button never takes it below 1; it is shown and passed on as text.
     */
    private int quantity;
    /**
     * Without a callback the buy button does nothing and the popup stays open.
     */
    private CallBack callBack;

    /**
     * The variant matching the current selection, or null while any group is unselected or no key
     * matches; refreshSelect clears it before each lookup.
     */
    private SpecGoodsPrice mSpecGoodsPrice;

    public BuyPopup(@NonNull Context context, Goods goods) {
        super(context);
        this.goods = goods;
        this.quantity = 1;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onSelect(SpecGoodsPrice goodsPrice, String num);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivIcon = findViewById(R.id.iv_icon);
        tvPrice = findViewById(R.id.tv_price);
        tvStock = findViewById(R.id.tv_stock);
        tvSelect = findViewById(R.id.tv_select);
        ivClose = findViewById(R.id.iv_close);
        ivSub = findViewById(R.id.iv_sub);
        ivAdd = findViewById(R.id.iv_add);
        tvQuantity = findViewById(R.id.tv_quantity);
        btnBuy = findViewById(R.id.btn_buy);
        rvSpec = findViewById(R.id.rv_spec);

        GlideManager.loadRoundImg(goods.original_img, ivIcon, 7, R.mipmap.ic_placeholder);
        tvPrice.setText("￥" + goods.shop_price);
        tvStock.setText("库存:" + goods.store_count);
        tvSelect.setText("已选:");
        tvQuantity.setText("" + quantity);

        rvSpec.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpec.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 24)));
        // The adapter is given a lambda that reruns refreshSelect, so the matched variant and the
        // labels follow the user's choices.
        rvSpec.setAdapter(sectionAdapter = new SpecSectionAdapter(() -> refreshSelect()));
        sectionAdapter.setList(goods.spec);

        /**
         * 减去数量
         */
        ivSub.setOnClickListener(v -> {
            if (quantity > 1) {
                quantity--;
                tvQuantity.setText("" + quantity);
            }
        });

        /**
         * 增加数量
         */
        ivAdd.setOnClickListener(v -> {
            quantity++;
            tvQuantity.setText("" + quantity);
        });

        ivClose.setOnClickListener(v -> dismiss());

        btnBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Goods with an empty spec list skip this check, so the callback then receives a
                // null variant.
                if (goods.spec.size() > 0 && mSpecGoodsPrice == null) {
                    ToastUtils.showToast("请先选择规格");
                    return;
                }

                if (callBack != null) {
                    callBack.onSelect(mSpecGoodsPrice, quantity + "");
                    dismiss();
                }
            }
        });
    }

    /**
     * 更新选中信息
     */
    private void refreshSelect() {
        // The key is the selected item id of each group in adapter order, joined by underscores;
        // e.g. ids 12 and 35 build "12_35_", and the trailing underscore is cut to give "12_35".
        String key = "";
        mSpecGoodsPrice = null;
        for (Spec spec : sectionAdapter.getData()) {
            // If any spec group has no selection, no spec is matched and labels are not updated.
            if (spec.selectPos == -1) {
                return;
            }

            key += spec.spec_item.get(spec.selectPos).id + "_";
        }
        key = key.substring(0, key.length() - 1);
        // With no matching key, no spec is matched and the labels stay unchanged.
        for (SpecGoodsPrice specGoodsPrice : goods.spec_goods_price) {
            // The first variant whose key equals the built string wins; its price, stock and
            // key_name replace the labels.
            if (key.equals(specGoodsPrice.key)) {
                mSpecGoodsPrice = specGoodsPrice;
                tvPrice.setText("￥" + mSpecGoodsPrice.shop_price);
                tvStock.setText("库存:" + mSpecGoodsPrice.store_count);
                tvSelect.setText("已选:" + mSpecGoodsPrice.key_name);
                break;
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at three quarters of the screen height, e.g. 1800 px on a 2400 px screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .75f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy;
    }
}
