/*
 * Binds each Address to an item_address row: a line with the name, form of address and phone, a
 * line with the joined full address, and a default marker.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Address;

//地址列表
public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address address) {
        // A gender of 1 shows "先生" and any other value shows "女士". The address parts are joined
        // with no separators.
        helper.setText(R.id.tv_info, address.consignee + " " + (address.gender == 1 ? "先生" : "女士") + " " + address.mobile)
                .setText(R.id.tv_detail, address.province + address.city + address.district + address.address);
        // The default marker is shown only when is_default equals 1.
        helper.setVisible(R.id.tv_default, address.is_default == 1);
    }
}
