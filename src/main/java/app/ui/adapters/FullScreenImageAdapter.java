/*
 * Supplies a ViewPager with one page per image URL, each inflated from a layout holding a zoomable
 * image view and a loading spinner. instantiateItem builds a page, adds it to the container and
 * returns that same view as the page key, which destroyItem later removes. Tapping any page flips
 * one fullScreen flag shared by all pages, asks the owning activity to hide or show the system UI,
 * and slides the toolbar.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import app.logging3.AppLog;
import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.ext.AppImageLoader;
import br.com.jalrelix.imoveis.ui.activities.GalleryFullScreen;
import br.com.jalrelix.imoveis.ui.view.widget.TouchImageView;

import java.util.List;

public class FullScreenImageAdapter extends PagerAdapter {

    public final int flags;
    public final GalleryFullScreen activity;
    public List<String> urls;
    public LayoutInflater inflater;
    public String typeSuffix;
    public ViewGroup container;
    public Toolbar toolbar;
    private boolean fullScreen;

    public FullScreenImageAdapter(List<String> urls, LayoutInflater inflater, String typeSuffix, ViewGroup container, int flags
            , GalleryFullScreen activity, Toolbar toolbar) {
        AppLog.forest.info("BaseImageAdapter:BaseImageAdapter");
        this.urls = urls;
        this.inflater = inflater;
        this.typeSuffix = typeSuffix;
        // The trimmed suffix gains a leading underscore, so " big " becomes "_big" and a blank
        // string becomes ""; a null suffix throws NullPointerException here.
        this.typeSuffix = typeSuffix.trim().length() > 0 ? "_" + this.typeSuffix.trim() : "";
        this.container = container;
        this.flags = flags;
        // The initial state comes only from the fullscreen bit of flags; other bits are ignored
        // here.
        this.fullScreen = (flags & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
        this.activity = activity;
        this.toolbar = toolbar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.full_screen_item_photo_gallery, container, false);
        // The adapter must attach the page itself, since PagerAdapter leaves this to
        // instantiateItem; index 0 puts it first among the container's children.
        container.addView(view, 0);
        // Normalize the photo URL and fill in the type suffix placeholder
        String url = this.urls.get(position).replace("homol.", "").replace(" ", "%20").replace("{tipo}", this.typeSuffix);

        TouchImageView imgDisplay = (TouchImageView) view.findViewById(R.id.imgPhotoGalleryItemFullScreen);

        imgDisplay.setBackgroundColor(Color.BLACK);
        imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgDisplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The state starts from the constructor flags and alternates with each tap on pages
                // from this adapter.
                boolean full = FullScreenImageAdapter.this.fullScreen;
                FullScreenImageAdapter.this.fullScreen = !full;
                if (full) {
                    FullScreenImageAdapter.this.activity.hideSystemUI();
                    // Both branches animate for 200 ms: this one moves the toolbar to y 0 with an
                    // accelerating curve, the other to y -100 with a decelerating one.
                    FullScreenImageAdapter.this.toolbar.animate().y(0).setInterpolator(new AccelerateInterpolator()).setDuration(200).start();
                } else {
                    FullScreenImageAdapter.this.activity.showSystemUI();
                    FullScreenImageAdapter.this.toolbar.animate().y(-100).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
                }

            }
        });

        ProgressBar progress = (ProgressBar) view.findViewById(R.id.loading);
        progress.setClickable(false);

        // The URL and both drawables are set on the loader before into is called, and into comes
        // last.
        AppImageLoader loader = AppImageLoader.Companion.getInstance();
        loader.load(url);
        loader.setErrorResource(R.drawable.broken_photo);
        loader.setPlaceholderResource(R.drawable.img_sem_foto);
        loader.into(imgDisplay);
        imgDisplay.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as its key
        // object.
        return view == object;
    }

}
