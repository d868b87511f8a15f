/* Stand-in for the MZBannerView library (com.zhouwei.mzbanner): makes one holder per banner page.
 * Only the members the app calls. */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder<?>> {

    VH createViewHolder();
}
