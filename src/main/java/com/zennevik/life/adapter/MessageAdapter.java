/*
 * Shows messages in a pageable list with a title, the message body and a send time formatted as
 * month.day hour:minute.
 */
package com.zennevik.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Message;
import com.zennevik.life.utils.DateUtil;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter(){
        super(R.layout.item_message);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Message item) {
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, DateUtil.formatDate(new Date(item.send_time*1000L), "MM.dd HH:mm"))
                .setText(R.id.tv_content, item.message);
    }
}
