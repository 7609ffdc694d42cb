/*
 * Shows the images of one listing in a grid. onCreate reads a ListingInfo and a contact index from
 * the launching intent's extras. It hands the listing's image URL list to GalleryAdapter and sends
 * taps to a ListItemClickListener. GalleryAdapter.getView reuses cells tagged with a
 * GalleryViewHolder, rewrites each URL and passes it to the shared AppImageLoader. The options
 * menu can share the listing, which needs the business type from the lazily resolved
 * LoadFilterParamsInteractor. A RESULT_OK result for request code 32 closes the screen.
 */
package br.com.jalrelix.imoveis.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractIconBinding;
import app.databinding.GridBinding;
import app.filters.ListItemClickListener;
import app.inject.KoinInjector;
import app.logging3.AppLog;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.ext.AppImageLoader;
import br.com.jalrelix.imoveis.util.ComScoreUtil;
import br.com.jalrelix.imoveis.util.TagsUtil;
import br.com.jalrelix.imoveis.util.Toaster;
import br.com.jalrelix.imoveis.util.Util;

import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor;

import java.util.List;

import kotlin.Lazy;

public class Galeria extends ZapActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved only when getValue() is first called, in the share branch of onOptionsItemSelected,
     * so opening the gallery never builds the interactor.
     */
    public Lazy<LoadFilterParamsInteractor> filterParamsInteractor = KoinInjector.lazyInject(LoadFilterParamsInteractor.class);

    /**
     * Both are set from intent extras in onCreate; with no extras, listingInfo stays null and
     * contactIndex stays 0.
     */
    public ListingInfo listingInfo;
    public int contactIndex;

    public GridBinding binding;

    /**
     * Stored as each grid cell's tag so a recycled cell skips inflation and binding; position
     * records which item the cell shows now.
     */
    public class GalleryViewHolder {
        public int position;
        public ImageView image;
    }

    /**
     * Count and items come from imageUrls rather than ArrayAdapter's own storage, because the list
     * is never passed to super.
     */
    public class GalleryAdapter extends ArrayAdapter {

        public List<String> imageUrls;

        public GalleryAdapter(
                Context context, List<String> imageUrls) {
            // Resource id 0 is passed because getView always inflates gallery_item itself.
            super(context, 0);
            AppLog.forest.info("Galeria:GalleryAdapter:GalleryAdapter");
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {

            // A null list counts as empty, so the grid shows no cells.
            if (imageUrls == null) {
                return 0;
            } else {
                return imageUrls.size();
            }
        }
        @Override
        public Object getItem(int position) {
            if (imageUrls == null || position > imageUrls.size())
                return null;
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {

            if (imageUrls == null || position > imageUrls.size())
                return 0;
            return position;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            AbstractIconBinding binding;
            GalleryViewHolder holder;

            // Reuse an old view if we can, otherwise create a new one.
            if (convertView == null || (convertView.getTag() == null)) {
                // A view without a tag was not built here, so it is inflated afresh, bound, and
                // given a new holder set to crop-fill its bounds.
                convertView = LayoutInflater.from(Galeria.this).inflate(R.layout.gallery_item, parent, false);
                binding = DataBindingUtil.bind(convertView);
                holder = new GalleryViewHolder();
                holder.image = binding.imageView;
                holder.image.setAdjustViewBounds(true);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            } else {
                holder = (GalleryViewHolder) convertView.getTag();
            }

            // Get the width of one column.  This will be used to define the
            // height of one row.
            int columnWidth = Galeria.this.binding.gridView.getColumnWidth();

            // If the columnWidth is unknown, then
            // use 200dp converted to pixels.
            if (columnWidth <= 0) {

                // Convert dp to pixels
                int fallbackColumnWidthDp = 200;
                // Example: on a screen with density 2.0, 200 dp gives Math.round(400.0) = 400
                // pixels.
                columnWidth = Math.round(fallbackColumnWidthDp *
                        getApplicationContext().getResources().getDisplayMetrics().density);
            }

            if(imageUrls == null || position > imageUrls.size()) {
                // Image is out of range
                return convertView;
            } else {
                // Display placeholder while the image loads.
                holder.image.setImageResource(R.drawable.ico_sem_foto);
            }

            // Removes every "homol." substring and encodes each space as %20, so "a b.jpg" becomes
            // "a%20b.jpg".
            String image = imageUrls.get(position).toString().replace("homol.", "").replace(" ", "%20");

            holder.position = position;

            // The one loader instance is configured on each call: URL, error drawable and
            // placeholder, then into() starts the load for this cell.
            AppImageLoader loader = AppImageLoader.Companion.getInstance();
            loader.load(image);
            loader.setErrorResource(R.drawable.broken_photo);
            loader.setPlaceholderResource(R.drawable.ico_sem_foto);
            loader.into(holder.image);

            // Set the height of this view to be the same as its width
            if (convertView == null || convertView.getTag() == null) {
                holder.image.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, columnWidth));
            }
            convertView.setTag(holder);

            return convertView;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled result, leaves the gallery open.
        if ( requestCode == 32 && resultCode == RESULT_OK) {

            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.forest.info("Galeria:onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_galeria);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            listingInfo = extras.getParcelable("GALLERY_LISTING_INFO_KEY");
            contactIndex = extras.getInt("CONTACT_INDEX_KEY");
        }

        // listingInfo must have been set from the extras above; if getImages() returns null, the
        // adapter shows an empty grid.
        List<String> imageUris = listingInfo.getImages();
        binding.gridView.setAdapter(new GalleryAdapter(Galeria.this, imageUris));

        binding.gridView.setOnItemClickListener(new ListItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.forest.info("Galeria:onCreateOptionsMenu");
        getMenuInflater().inflate(R.menu.share_gallery, menu);

        // The menu_gallery entry from the shared share_gallery menu is hidden, so only the other
        // entries show on this screen.
        menu.findItem(R.id.menu_gallery).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLog.forest.info("Galeria:onOptionsItemSelected");

        // Home returns true at once; an exception while resolving the business type or sharing
        // shows a toast and is logged, then default handling runs.
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
            if (item.getItemId() == R.id.menu_share) {

                Util.shareImovel(this,
                                        listingInfo,
                                        filterParamsInteractor.getValue().execute().getBusinessType());
            }
        } catch (Exception e) {
            Toaster.show("Ops, não foi possível compartilhar no momento");
            AppLog.forest.errorThrowable(e);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.forest.info("Galeria:onResume");

        // Reports a view of the GALERIA screen every time the activity comes back to the
        // foreground, not only on first creation.
        ComScoreUtil.sendView(TagsUtil.Screen.GALERIA);
    }

}
