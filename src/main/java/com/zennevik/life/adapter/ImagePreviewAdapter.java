/*
 * Supplies ViewPager pages that preview a list of image paths, one zoomable PhotoView per page
 * with a progress bar shown until its load ends. instantiateItem inflates item_image_prevew,
 * starts the Glide load, adds the page to the container and returns the view itself as the page
 * key. destroyItem removes that same view. Because the key is the view, isViewFromObject is a
 * plain identity check.
 */
package com.zennevik.life.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zennevik.life.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageList;

    /**
     * The list is kept by reference, so if it changes, notifyDataSetChanged must be called for the
     * pager to pick up the new getCount.
     */
    public ImagePreviewAdapter(Context context, List<String> imageList){
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_prevew, container, false);
        ProgressBar pb = view.findViewById(R.id.pb);
        PhotoView photoView = view.findViewById(R.id.pv);
        setImg(pb, photoView, imageList.get(position));
        // A PagerAdapter must add the page to the container itself; without this call nothing is
        // shown.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void setImg(ProgressBar pb, PhotoView photoView, String path) {
        // Results stay in the memory cache and the decoded resource is kept on disk. The request
        // runs at high priority with animation turned off.
        RequestOptions options = new RequestOptions().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH)
                .dontAnimate();
        Glide.with(photoView.getContext())
                .load(path)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pb.setVisibility(View.GONE);
                        // Both callbacks return false, so Glide finishes the request as normal and
                        // sets the drawable on success; the listener only hides the progress bar,
                        // whether the load fails or succeeds.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pb.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);
    }
}
