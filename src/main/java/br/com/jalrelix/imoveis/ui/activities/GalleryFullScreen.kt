/*
 * Shows a listing's photos one per page in a full-screen pager and lets the user contact, share or
 * open the gallery from there. onCreate reads the listing and start index from the intent extras,
 * builds the pager adapter and keeps the toolbar title as a photo counter, which onResume also
 * refreshes. A contact result that comes back OK chains to the similar-properties screen. When
 * that screen returns, this one closes with RESULT_OK. The listing drives the whole screen:
 * without it there is no adapter, no contact listener and no menu.
 */
package br.com.jalrelix.imoveis.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.commons.entity.ListingInfo
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesActivity
import br.com.jalrelix.imoveis.util.DeviceUtil
import br.com.jalrelix.imoveis.util.Util
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import com.comscore.Analytics
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import app.databinding.MainActivityBinding as ActivityFullScreenImageBinding
import app.ui.adapters.DispatchingClickListener
import app.ui.adapters.FullScreenImageAdapter
import app.logging3.AppLog
import org.koin.android.ext.android.inject
import java.util.Locale

class GalleryFullScreen : br.com.jalrelix.imoveis.ui.activities.ZapActivity() {
  /**
   * Filled from the GALLERY_LISTING_INFO_KEY extra in onCreate; null if the extra is absent.
   */
  var listingInfo: ListingInfo? = null
  /**
   * Starts as the REFERENCE_INDEX extra and is updated on each page change, so onResume can
   * rebuild the counter after returning from another screen.
   */
  var currentPosition = 0
  var contactIndex = 0
  var binding: ActivityFullScreenImageBinding? = null
  var screenSource: String? = null
  var showGalleryList = false
  val analyticsTracking: AnalyticsTracking by inject()
  private val loadFilterParamsInteractor: LoadFilterParamsInteractor by inject()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    AppLog.forest.info("GalleryFullScreen:onActivityResult")
    when (requestCode) {
      // Result of sending a message about the listing
      27 -> {
        when (resultCode) {
          Activity.RESULT_OK -> {
            // The snackbar is shown, then the next screen is launched at once.
            Util.exibeSnackBar(R.string.message_sent_success, binding!!.root)
            val intent = Intent(this, SimilarPropertiesActivity::class.java).apply {
              putExtra("ID_LISTING_V4", listingInfo?.listingId)
              putExtra("LANCAMENTO", listingInfo?.isDevelopment ?: false)
            }
            // Request code 31 is handled below by finishing this screen, so the whole chain closes
            // together.
            startActivityForResult(intent, 31)
          }
          2 -> {
            // Result code 2 shows only the generic error; any other result code falls through
            // silently.
            Util.exibeSnackBar(R.string.err_generico, binding!!.root)
          }
        }
      }

      // Returning from the similar properties screen
      31 -> {
        // Passes success back to whoever opened the gallery before closing.
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppLog.forest.info("GalleryFullScreen:onCreate")
    binding = DataBindingUtil.setContentView<ActivityFullScreenImageBinding>(
      this@GalleryFullScreen, R.layout.activity_full_screen_image
    )
    val toolbar = binding!!.toolbar
    // Installs the binding's toolbar only when the theme has not already supplied an action bar.
    if (supportActionBar == null) {
      setSupportActionBar(toolbar)
    }
    getSupportActionBar()?.apply {
      setDefaultDisplayHomeAsUpEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_close)
    }

    if (DeviceUtil.isLollipop()) {
      Util.changeStatusBar(Util.getColor(android.R.color.white), this@GalleryFullScreen)
    }
    val imageAnimationDuration = resources
      .getInteger(android.R.integer.config_shortAnimTime)
    screenSource = intent.getStringExtra("screenSource")
    showGalleryList = intent.getBooleanExtra("SHOW_GALLERY_LIST", false)
    intent.extras?.let { extras ->
      listingInfo = extras.getParcelable("GALLERY_LISTING_INFO_KEY")
      currentPosition = extras.getInt("REFERENCE_INDEX", 0)
      contactIndex = extras.getInt("CONTACT_INDEX_KEY", 0)
    }

    // All pager and button setup depends on the listing. With a null listing the pager has no
    // adapter, which onResume handles with "0 / 0".
    listingInfo?.let { listingInfo ->
      val images = listingInfo.images
      val layoutInflater = layoutInflater
      val fullScreenImageAdapter = FullScreenImageAdapter(
        images, layoutInflater, "gg", binding!!.container, imageAnimationDuration, this, binding!!.toolbar
      )
      binding!!.viewPager.apply {
        adapter = fullScreenImageAdapter
        // false jumps straight to the start photo without a scroll animation.
        setCurrentItem(currentPosition, false)
      }

      if (binding!!.viewPager.adapter!!.count > 0) {
        // This title is replaced by onResume, which runs after onCreate and uses currentPosition
        // instead of a fixed 1.
        supportActionBar?.title =
          String.format(Locale.getDefault(), "1 / %d", binding!!.viewPager.adapter!!.count)
      }

      binding!!.viewPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          // Example: selecting position 2 of 10 pages sets the title to "3 de 10 fotos".
          currentPosition = position
          supportActionBar?.title = String.format(
            Locale.getDefault(), "%d de %d fotos", currentPosition + 1,
            binding!!.viewPager.adapter!!.count
          )
        }
      })

      binding!!.contactButton.setOnClickListener(DispatchingClickListener(this, listingInfo))
    }
  }

  /** Photo alone on the screen: the status and navigation bars are hidden. */
  fun hideSystemUI() {
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
      or View.SYSTEM_UI_FLAG_FULLSCREEN
      or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
  }

  /** The status and navigation bars come back. */
  fun showSystemUI() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // The share/gallery menu is inflated only when a listing exists, since both actions need it.
    if (this.listingInfo == null) return super.onCreateOptionsMenu(menu)
    menuInflater.inflate(R.menu.share_gallery, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    AppLog.forest.info("GalleryFullScreen:onOptionsItemSelected")
    when (item.itemId) {
      // Both menu actions do nothing when listingInfo is null.
      R.id.menu_gallery -> listingInfo?.let { listing ->
        val intent = Intent(
          this@GalleryFullScreen, Galeria::class.java
        )
        intent.putExtra("GALLERY_LISTING_INFO_KEY", listing)
        startActivity(intent)
      }

      R.id.menu_share -> listingInfo?.let { listing ->
        val sharedParams = loadFilterParamsInteractor.execute()

        Util.shareImovel(
          this@GalleryFullScreen,
          listing,
          sharedParams?.businessType,
        )
      }
      else -> onBackPressed()
    }
    // Any other item, including the close icon set as home, goes to onBackPressed before reaching
    // this return.
    return super.onOptionsItemSelected(item)
  }

  override fun onPause() {
    AppLog.forest.info("GalleryFullScreen:onPause")
    // Paired with notifyEnterForeground in onResume; it is called before super.onPause.
    Analytics.notifyExitForeground()
    super.onPause()
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    // findItem returns null when the menu was not inflated, so the safe calls skip it.
    menu?.findItem(R.id.menu_gallery)?.isVisible = showGalleryList
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onResume() {
    super.onResume()
    AppLog.forest.info("GalleryFullScreen:onResume")
    // Checks that the pager, its adapter and at least one page exist before formatting the
    // counter.
    if (binding?.viewPager != null && binding!!.viewPager.adapter != null && binding!!.viewPager.adapter!!.count > 0) {
      supportActionBar?.title = String.format(
        Locale.getDefault(), "%d de %d fotos",
        currentPosition + 1,
        binding!!.viewPager.adapter!!.count
      )
    } else {
      supportActionBar?.title = "0 / 0"
    }
    // Called after super.onResume, matching the exit call made in onPause.
    Analytics.notifyEnterForeground()
  }
}
