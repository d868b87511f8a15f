/*
 * Shopping cart rows showing the name, spec, price, quantity, a rounded image and a check mark
 * whose selected state follows the item.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Cart;
import com.zennevik.life.utils.GlideManager;

//购物车
public class CartAdapter extends BaseQuickAdapter<Cart, BaseViewHolder> {

    public CartAdapter() {
        super(R.layout.item_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart cart) {
        helper.setText(R.id.tv_name, cart.goods_name)
                .setText(R.id.tv_spec, cart.spec_key_name)
                .setText(R.id.tv_price, "￥" + cart.goods_price)
                .setText(R.id.tv_quantity, "" + cart.goods_num);
        ImageView iconView = helper.getView(R.id.iv_icon);
        GlideManager.loadRoundImg(cart.original_img, iconView, 7f, R.mipmap.ic_placeholder);
        ImageView checkView = helper.getView(R.id.iv_check);
        // Only a selected value of 1 marks the check view as selected. The state is set on every
        // bind so a recycled row does not keep an old mark.
        checkView.setSelected(cart.selected == 1 ? true : false);
    }
}
