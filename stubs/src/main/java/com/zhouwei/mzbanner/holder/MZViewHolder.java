/* Stand-in for the MZBannerView library (com.zhouwei.mzbanner): the holder that makes and fills
 * one banner page. Only the members the app calls. */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
