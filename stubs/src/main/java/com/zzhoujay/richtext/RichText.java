/* Stand-in for the RichText library (com.zzhoujay.richtext.RichText): renders an HTML string into
 * a TextView with android.text.Html. Each <img> shows a grey placeholder, then the picture loaded
 * through Glide (scaled to the TextView's width with autoFix(true)). imageClick makes the pictures
 * tappable: the listener gets every image URL in order and the tapped one's position. clear()
 * stops the loads. Only the members the app calls. */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class RichText {

    public interface OnImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }

    public static Config from(String source) {
        return new Config(source);
    }

    public static Config fromHtml(String source) {
        return new Config(source);
    }

    public static class Config {
        private final String source;
        private boolean autoFix = true;
        private OnImageClickListener imageClick;

        Config(String source) {
            this.source = source == null ? "" : source;
        }

        public Config autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public Config imageClick(OnImageClickListener listener) {
            imageClick = listener;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(textView, autoFix);
            richText.render(source, imageClick);
            return richText;
        }
    }

    private final TextView textView;
    private final Context appContext;
    private final boolean autoFix;
    private final List<CustomTarget<Bitmap>> targets = new ArrayList<>();

    private RichText(TextView textView, boolean autoFix) {
        this.textView = textView;
        this.appContext = textView.getContext().getApplicationContext();
        this.autoFix = autoFix;
    }

    private void render(String source, OnImageClickListener imageClick) {
        List<String> urls = new ArrayList<>();
        Spanned spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, url -> {
            urls.add(url);
            return load(url);
        }, null);
        if (imageClick == null) {
            textView.setText(spanned);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            ImageSpan image = images[i];
            int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    imageClick.imageClicked(urls, position);
                }
            }, text.getSpanStart(image), text.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private int width() {
        int w = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return w > 0 ? w : appContext.getResources().getDisplayMetrics().widthPixels;
    }

    /** A drawable that draws the placeholder until the picture arrives, then the picture. */
    private Drawable load(String url) {
        Holder holder = new Holder();
        int w = width();
        holder.setInner(new ColorDrawable(0xFFEEEEEE), w, w / 2);
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = autoFix ? width() : bitmap.getWidth();
                int height = (int) ((long) bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
                holder.setInner(new BitmapDrawable(appContext.getResources(), bitmap), width, height);
                // Setting the text again makes the TextView measure the new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide takes the bitmap back; the placeholder shows again.
                holder.setInner(new ColorDrawable(0xFFEEEEEE), holder.getBounds().width(),
                        holder.getBounds().height());
            }
        };
        targets.add(target);
        Glide.with(appContext).asBitmap().load(url).into(target);
        return holder;
    }

    public void clear() {
        for (CustomTarget<Bitmap> target : targets) {
            Glide.with(appContext).clear(target);
        }
        targets.clear();
    }

    @SuppressWarnings("deprecation")
    private static class Holder extends BitmapDrawable {
        private Drawable inner;

        void setInner(Drawable drawable, int width, int height) {
            inner = drawable;
            inner.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            inner.draw(canvas);
        }
    }
}
