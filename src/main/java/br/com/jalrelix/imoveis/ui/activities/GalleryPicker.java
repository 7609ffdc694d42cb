/*
 * Lets the user pick photos from a grid that combines web-hosted photos from the server with
 * images found on the device. onCreate restores selectedImages and imagesFromServer from saved
 * state, or else from the intent. It builds the combined list and hands it to
 * GalleryPickerAdapter, with taps going to a ListItemClickListener. getView marks each cell whose
 * URL matches a selected photo with an overlay and that photo's 1-based position in the selection.
 * The save action shows only while something is selected and returns the selection under
 * "SELECTED_IMAGES" with RESULT_OK. onSaveInstanceState keeps both lists across recreation.
 */
package br.com.jalrelix.imoveis.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.GridListingBinding;
import databinding.PickerItemBinding;
import app.filters.ListItemClickListener;
import app.logging3.AppLog;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.HomePhoto;
import br.com.jalrelix.imoveis.ext.AppImageLoader;
import br.com.jalrelix.imoveis.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryPicker extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public GridView gridView;
    /**
     * Order matters: a photo's index in this list, plus one, is the number drawn on its cell.
     */
    public ArrayList<HomePhoto> selectedImages = new ArrayList<>();
    /**
     * Only entries whose URL is a web address reach the grid; the rest are skipped when the list
     * is built in onCreate.
     */
    public ArrayList<HomePhoto> imagesFromServer = new ArrayList<>();

    /**
     * Reads gridView and selectedImages from the enclosing activity on every getView, so a change
     * to the selection shows once the grid redraws its cells.
     */
    public class GalleryPickerAdapter extends BaseAdapter {

        /**
         * Holds the binding from the most recent inflation only; getView reads it just while a
         * freshly inflated view still has no holder.
         */
        public PickerItemBinding binding;
        public List<HomePhoto> photos = new ArrayList<>();
        /**
         * Keyed by grid position; on a miss, a map holding more than 10 entries is cleared
         * entirely.
         */
        public HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();

        public GalleryPickerAdapter(List<HomePhoto> photos) {
            AppLog.forest.info("GalleryPicker:GalleryPickerAdapter:GalleryPickerAdapter");
            this.photos = photos;
        }

        @Override
        public int getCount() {
            AppLog.forest.info("GalleryPicker:GalleryPickerAdapter:getCount");
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            AppLog.forest.info("GalleryPicker:GalleryPickerAdapter:getItem");
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            AppLog.forest.info("GalleryPicker:GalleryPickerAdapter:getItemId");
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Only a null convertView is inflated; a recycled view already carries its tag and
            // holder.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.gallery_picker_item, parent, false);
                convertView = binding.getRoot();
            }

            PickerItemViewHolder holder = (PickerItemViewHolder) convertView.getTag();

            // A null tag means the view was just inflated above, so binding still points at it and
            // the holder can be filled from it.
            if (holder == null) {
                holder = new PickerItemViewHolder();
                holder.image = binding.image;
                holder.overlay = binding.overlay;
                holder.counter = binding.counter;
            }

            // Get the width of one column.  This will be used to define the
            // height of one row.
            int columnWidth = gridView.getColumnWidth();

            // If the columnWidth is unknown, then
            // use 200dp converted to pixels.
            if (columnWidth <= 0) {

                // Convert dp to pixels
                int fallbackColumnWidthDp = 200;
                // Example: on a screen with density 3.0, 200 dp gives Math.round(600.0) = 600
                // pixels.
                columnWidth = Math.round(fallbackColumnWidthDp *
                        getApplicationContext().getResources().getDisplayMetrics().density);
            }

            HomePhoto photo = (HomePhoto) getItem(position);

            // Look up a cached bitmap for this position.
            Bitmap bitmap = bitmapCache.get(position);

            // On a cache miss the placeholder shows and the image loads asynchronously; on a hit
            // the cached bitmap is shown directly.
            if (bitmap == null) {
                // Display placeholder while the image loads.
                holder.image.setImageResource(R.drawable.ico_sem_foto);

                String image;

                if (Util.isFromWeb(photo.getUrlImagem())) {
                    image = Util.trataFoto(photo.getUrlImagem());
                } else {
                    image = "file://" + photo.getUrlImagem();
                }

                // Clear the cache to free up memory.
                if (bitmapCache.size() > 10) {
                    bitmapCache.clear();
                } else {
                    bitmapCache.remove(position);
                }

                AppImageLoader loader = AppImageLoader.Companion.getInstance();
                loader.load(image);
                loader.setErrorResource(R.drawable.broken_photo);
                loader.setPlaceholderResource(R.drawable.ico_sem_foto);
                loader.into(holder.image);

            } else {
                holder.image.setImageBitmap(bitmap);
            }

            // Stays -1 when photo is null or when no selected photo has the same URL.
            int indexOf = -1;

            // Checks if the current photo is already selected
            if (photo != null) {
                // Matches by URL string rather than by object, so a selection restored from a
                // bundle or intent, which holds separate instances, still matches the photos built
                // in onCreate.
                for (HomePhoto selectedImage : selectedImages) {
                    if (selectedImage.getUrlImagem().equals(photo.getUrlImagem())) {
                        indexOf = selectedImages.indexOf(selectedImage);
                        break;
                    }
                }
            }
            // Set the height of this view to be the same as its width
            if (convertView.getTag() == null) {
                // The tag is still null only for a newly built holder, so the square height is set
                // once per inflated view.
                holder.image.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, columnWidth));
            }

            // Set selected images counters, and the overlay on top of the image.
            if (indexOf >= 0) {
                // Example: the third selected photo has indexOf 2, and its cell shows "3".
                holder.overlay.setVisibility(View.VISIBLE);
                holder.counter.setVisibility(View.VISIBLE);
                holder.counter.setText(String.valueOf(indexOf + 1));
            } else {
                holder.counter.setVisibility(View.GONE);
                holder.overlay.setVisibility(View.GONE);
            }

            // Set the position, useful for when the view is clicked.
            holder.position = position;
            convertView.setTag(holder);

            return convertView;
        }

        /**
         * Kept as the cell's tag; position is refreshed on every getView so click handling can
         * tell which item the cell shows.
         */
        public class PickerItemViewHolder {
            public ImageView image;
            public RelativeLayout overlay;
            public int position;
            public TextView counter;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.forest.info("GalleryPicker:onCreate");
        // Called before setContentView so the inflated layout uses the no-action-bar theme, which
        // lets the toolbar below serve as the action bar.
        setTheme(R.style.BaseTheme_NoActionBar);

        GridListingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_picker);

        // Declare the toolbar as action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        gridView = binding.gridView;

        // Saved state wins over the intent, so a recreated activity keeps the selection made since
        // launch instead of the initial one.
        if (savedInstanceState != null && savedInstanceState.containsKey("SELECTED_IMAGES")) {
            selectedImages = savedInstanceState.getParcelableArrayList("SELECTED_IMAGES");
            imagesFromServer = savedInstanceState.getParcelableArrayList("IMAGES_FROM_SERVER");
            // Rebuilds the options menu so the save action matches the restored selection.
            invalidateOptionsMenu();
            savedInstanceState.remove("SELECTED_IMAGES");
            savedInstanceState.remove("IMAGES_FROM_SERVER");
        } else if (getIntent() != null && getIntent().hasExtra("SELECTED_IMAGES")) {
            selectedImages = getIntent().getParcelableArrayListExtra("SELECTED_IMAGES");
            imagesFromServer = getIntent().getParcelableArrayListExtra("IMAGES_FROM_SERVER");
            // Removing the extra keeps a later read of this intent from restoring the initial
            // selection again.
            getIntent().removeExtra("SELECTED_IMAGES");
        }

        AppLog.forest.info("GalleryPicker:generateListImages");
        // Server photos come first, then each device path wrapped in a new HomePhoto, in the order
        // Util.getImagesOnDevice returns them.
        List<String> imagesOnDevice = Util.getImagesOnDevice(this);
        List<HomePhoto> gallery = new ArrayList<>();

        // Keep the server images that are web URLs, then add the device images.
        if (imagesFromServer.size() > 0) {
            for (HomePhoto serverPhoto : imagesFromServer) {
                if (Util.isFromWeb(serverPhoto.getUrlImagem())) {
                    gallery.add(serverPhoto);
                }
            }
        }
        for (String path : imagesOnDevice) {
            HomePhoto devicePhoto = new HomePhoto();
            devicePhoto.setUrlImagem(path);
            gallery.add(devicePhoto);
        }

        // An empty grid gets a message at the top instead of being left blank.
        if (gallery.size() == 0) {
            binding.topMessage.setText(getString(R.string.message_no_images_device));
        }

        gridView.setAdapter(new GalleryPickerAdapter(gallery));

        gridView.setOnItemClickListener(new ListItemClickListener(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.forest.info("GalleryPicker:onCreateOptionsMenu");

        // Returning before inflating leaves no save action while nothing is selected;
        // invalidateOptionsMenu must run for this check to be repeated.
        if (selectedImages == null || selectedImages.size() == 0) {
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(R.menu.save_action, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLog.forest.info("GalleryPicker:onOptionsItemSelected");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if ( item.getItemId() == R.id.menu_save) {

            // The launching intent is reused as the result, so its other extras, such as
            // IMAGES_FROM_SERVER, go back to the caller with the new selection.
            Intent preReturnIntent = getIntent();
            if (preReturnIntent == null) {
                preReturnIntent = new Intent();
            }

            preReturnIntent.putParcelableArrayListExtra("SELECTED_IMAGES", selectedImages);
            setResult(RESULT_OK, preReturnIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.forest.info("GalleryPicker:onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLog.forest.info("GalleryPicker:onSaveInstanceState");

        // Saves the picked images in the bundle.
        outState.putParcelableArrayList("SELECTED_IMAGES", selectedImages);
        // Saves the images that came from the server in the bundle.
        outState.putParcelableArrayList("IMAGES_FROM_SERVER", imagesFromServer);
    }


}
