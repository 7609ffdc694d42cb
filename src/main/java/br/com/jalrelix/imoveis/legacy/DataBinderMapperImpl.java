/*
 * Maps the Android data-binding layouts of this module to their binding classes. getDataBinder
 * turns an R.layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected string, and constructs the binding for that case; unknown
 * layouts get null. getLayoutId runs the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup. The three tables are filled in static initializers, and each layout must appear
 * consistently in INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup, while
 * collectDependencies supplies the mappers for layouts outside this list.
 */
package br.com.jalrelix.imoveis.legacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AreaFilterBinding;
import app.databinding.DialogOnclickLeadBinding;
import app.databinding.FavoriteItemBindingImpl;
import app.databinding.FavoritesListBinding;
import app.databinding.FilterSearchBindingImpl;
import app.databinding.GalleryItemBinding;
import app.databinding.GalleryItemBinding2;
import app.databinding.GridTopMessageBinding;
import app.databinding.LeadDetailsBinding;
import app.databinding.LeadFormBindingImpl;
import app.databinding.ListingGridBinding;
import app.databinding.ListingItemBinding;
import app.databinding.ListingTypeBindingImpl;
import app.databinding.LocationCardBinding;
import app.databinding.LogoBalloonBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MainBinding;
import app.databinding.MapFragmentBinding;
import app.databinding.MapViewBinding;
import app.databinding.PagerBinding;
import app.databinding.PhotoGalleryBinding;
import app.databinding.PriceRangeBindingImpl;
import app.databinding.PropertyCardBinding;
import app.databinding.PropertyDetailBinding;
import app.databinding.PropertyListItemBinding;
import app.databinding.RecyclerBinding;
import app.databinding.ShareLocationTooltipBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.TextItemBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.TutorialStepsBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.VideoTourFilterBinding;

import br.com.jalrelix.aluguel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this class's layouts"; each of the 33 constants must stay
   * unique and positive.
   */
  private static final int LAYOUT_ACTIVITYFILTER = 1;

  private static final int LAYOUT_ACTIVITYFORMLEAD = 2;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 3;

  private static final int LAYOUT_ACTIVITYGALERIA = 4;

  private static final int LAYOUT_ACTIVITYGALLERYPICKER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPDP = 7;

  private static final int LAYOUT_ACTIVITYPDPDETAIL = 8;

  private static final int LAYOUT_ACTIVITYPONTOSINTERESSE = 9;

  private static final int LAYOUT_DIALOGATUALIZARVERSAO = 10;

  private static final int LAYOUT_DIALOGBUSCAZERO = 11;

  private static final int LAYOUT_DIALOGONCLICKLEAD = 12;

  private static final int LAYOUT_FILTERAREASELECTION = 13;

  private static final int LAYOUT_FILTERLISTINGTYPESELECTION = 14;

  private static final int LAYOUT_FILTERPRICESELECTION = 15;

  private static final int LAYOUT_FILTERVIDEOORVIRTUALTOURCONTAINER = 16;

  private static final int LAYOUT_FRAGFAVORITES = 17;

  private static final int LAYOUT_FRAGLISTAIMOVEISMINI = 18;

  private static final int LAYOUT_FRAGMAP = 19;

  private static final int LAYOUT_FRAGTINDER = 20;

  private static final int LAYOUT_GALLERYITEM = 21;

  private static final int LAYOUT_GALLERYPICKERITEM = 22;

  private static final int LAYOUT_ITEMDIALOGLISTINGTYPE = 23;

  private static final int LAYOUT_ITEMFAVORITECARD = 24;

  private static final int LAYOUT_ITEMIMOVEISSIMILARES = 25;

  private static final int LAYOUT_ITEMLOAD = 26;

  private static final int LAYOUT_ITEMOFERTA = 27;

  private static final int LAYOUT_ITEMOFERTAMEDIUM = 28;

  private static final int LAYOUT_ITEMOFERTAMINI = 29;

  private static final int LAYOUT_MAPOVERLAYS = 30;

  private static final int LAYOUT_MARKERLOGO = 31;

  private static final int LAYOUT_PAGERLANCAMENTOS = 32;

  private static final int LAYOUT_TOOLBAR = 33;

  /**
   * Translates R.layout resource ids to the local numbers above; the capacity 33 equals the number
   * of entries, so the array holds every layout without growing, and both getDataBinder overloads
   * read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Every layout that has a switch case needs an entry here, or its lookup yields 0 and
    // getDataBinder returns null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_lead, LAYOUT_ACTIVITYFORMLEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_galeria, LAYOUT_ACTIVITYGALERIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_picker, LAYOUT_ACTIVITYGALLERYPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp, LAYOUT_ACTIVITYPDP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp_detail, LAYOUT_ACTIVITYPDPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pontos_interesse, LAYOUT_ACTIVITYPONTOSINTERESSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_atualizar_versao, LAYOUT_DIALOGATUALIZARVERSAO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_busca_zero, LAYOUT_DIALOGBUSCAZERO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onclick_lead, LAYOUT_DIALOGONCLICKLEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_area_selection, LAYOUT_FILTERAREASELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_listing_type_selection, LAYOUT_FILTERLISTINGTYPESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_price_selection, LAYOUT_FILTERPRICESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_video_or_virtual_tour_container, LAYOUT_FILTERVIDEOORVIRTUALTOURCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_favorites, LAYOUT_FRAGFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_lista_imoveis_mini, LAYOUT_FRAGLISTAIMOVEISMINI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_map, LAYOUT_FRAGMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_tinder, LAYOUT_FRAGTINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item, LAYOUT_GALLERYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_picker_item, LAYOUT_GALLERYPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_listingtype, LAYOUT_ITEMDIALOGLISTINGTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_card, LAYOUT_ITEMFAVORITECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imoveis_similares, LAYOUT_ITEMIMOVEISSIMILARES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load, LAYOUT_ITEMLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oferta, LAYOUT_ITEMOFERTA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oferta_medium, LAYOUT_ITEMOFERTAMEDIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oferta_mini, LAYOUT_ITEMOFERTAMINI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_overlays, LAYOUT_MAPOVERLAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_logo, LAYOUT_MARKERLOGO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_lancamentos, LAYOUT_PAGERLANCAMENTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
      }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three mappers added below, which come from the base adapters
    // library and from the account and result-page packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new br.com.jalrelix.imoveis.base.account.DataBinderMapperImpl());
    result.add(new br.com.jalrelix.imoveis.resultpage.DataBinderMapperImpl());
    return result;
  }

  /**
   * Takes the root view of an inflated layout and that layout's R.layout id; returns the matching
   * binding, returns null for a layout this class does not list, or throws when the view's tag is
   * missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the lookup gives 0, so the tag checks are skipped and the method
    // ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the inflated layout; a view without one cannot be matched and
      // fails with a RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, quoting the
      // received tag, for anything else, so a layout found in the lookup never reaches the null
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILTER: {
          // The tag must equal this literal exactly; the same strings are the keys of
          // InnerLayoutIdLookup, so a change to one must be mirrored in the other.
          if ("layout/activity_filter_0".equals(tag)) {
            return new FilterSearchBindingImpl(component, view);
          }
          // A known layout with an unexpected tag is an error rather than a null result, so the
          // exception propagates to whoever asked for the binding.
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMLEAD: {
          if ("layout/activity_form_lead_0".equals(tag)) {
            return new LeadFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
          if ("layout/activity_full_screen_image_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALERIA: {
          if ("layout/activity_galeria_0".equals(tag)) {
            return new ListingGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_galeria is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYPICKER: {
          if ("layout/activity_gallery_picker_0".equals(tag)) {
            return new GridTopMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDP: {
          if ("layout/activity_pdp_0".equals(tag)) {
            return new LeadDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDPDETAIL: {
          if ("layout/activity_pdp_detail_0".equals(tag)) {
            return new PropertyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdp_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPONTOSINTERESSE: {
          if ("layout/activity_pontos_interesse_0".equals(tag)) {
            return new MapViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pontos_interesse is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATUALIZARVERSAO: {
          if ("layout/dialog_atualizar_versao_0".equals(tag)) {
            return new UpdateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_atualizar_versao is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUSCAZERO: {
          if ("layout/dialog_busca_zero_0".equals(tag)) {
            return new TutorialStepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_busca_zero is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONCLICKLEAD: {
          if ("layout/dialog_onclick_lead_0".equals(tag)) {
            return new DialogOnclickLeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_onclick_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERAREASELECTION: {
          if ("layout/filter_area_selection_0".equals(tag)) {
            return new AreaFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_area_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERLISTINGTYPESELECTION: {
          if ("layout/filter_listing_type_selection_0".equals(tag)) {
            return new ListingTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_listing_type_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERPRICESELECTION: {
          if ("layout/filter_price_selection_0".equals(tag)) {
            return new PriceRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_price_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERVIDEOORVIRTUALTOURCONTAINER: {
          if ("layout/filter_video_or_virtual_tour_container_0".equals(tag)) {
            return new VideoTourFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_video_or_virtual_tour_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFAVORITES: {
          if ("layout/frag_favorites_0".equals(tag)) {
            return new FavoritesListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGLISTAIMOVEISMINI: {
          if ("layout/frag_lista_imoveis_mini_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_lista_imoveis_mini is invalid. Received: " + tag);
        }
        // Example: inflating frag_map gives local number 19 from the lookup and a root tag of
        // layout/frag_map_0, so this case builds a MapFragmentBinding for that view.
        case  LAYOUT_FRAGMAP: {
          if ("layout/frag_map_0".equals(tag)) {
            return new MapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGTINDER: {
          if ("layout/frag_tinder_0".equals(tag)) {
            return new PhotoGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_tinder is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEM: {
          if ("layout/gallery_item_0".equals(tag)) {
            return new GalleryItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYPICKERITEM: {
          if ("layout/gallery_picker_item_0".equals(tag)) {
            return new GalleryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGLISTINGTYPE: {
          if ("layout/item_dialog_listingtype_0".equals(tag)) {
            return new TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_listingtype is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITECARD: {
          if ("layout/item_favorite_card_0".equals(tag)) {
            return new FavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMOVEISSIMILARES: {
          if ("layout/item_imoveis_similares_0".equals(tag)) {
            return new ListingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imoveis_similares is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOAD: {
          if ("layout/item_load_0".equals(tag)) {
            return new SimpleLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFERTA: {
          if ("layout/item_oferta_0".equals(tag)) {
            return new PropertyListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oferta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFERTAMEDIUM: {
          if ("layout/item_oferta_medium_0".equals(tag)) {
            return new PropertyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oferta_medium is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFERTAMINI: {
          if ("layout/item_oferta_mini_0".equals(tag)) {
            return new LocationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oferta_mini is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPOVERLAYS: {
          if ("layout/map_overlays_0".equals(tag)) {
            return new ShareLocationTooltipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_overlays is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERLOGO: {
          if ("layout/marker_logo_0".equals(tag)) {
            return new LogoBalloonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERLANCAMENTOS: {
          if ("layout/pager_lancamentos_0".equals(tag)) {
            return new PagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_lancamentos is invalid. Received: " + tag);
        }
        // The last local number, 33; a new layout would take 34 and need both table capacities
        // raised for them to stay presized.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP; null lets the caller try the
    // mappers returned by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag throws; no case
    // builds a binding here, so every path that passes the check returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: the tag layout/toolbar_0 yields R.layout.toolbar.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers test for 0 rather than
    // for null.
    if (tag == null) {
      return 0;
    }
    // The map returns an Integer, and a missing key is turned into 0 before unboxing, which would
    // otherwise throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 map to variable names; any other id returns null, which SparseArray.get gives for
    // missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable names keyed by consecutive ints from 0; the capacity 8 equals the number of
   * entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
        sKeys.put(0, "_all");
        sKeys.put(1, "imovelfavorito");
        sKeys.put(2, "listener");
        sKeys.put(3, "utils");
        sKeys.put(4, "view");
        // viewModel and viewmodel are separate entries because the strings differ in case and map
        // keys compare them exactly.
        sKeys.put(5, "viewModel");
        sKeys.put(6, "viewmodel");
        sKeys.put(7, "vm");
      }
  }

  /**
   * Tag string to R.layout id, read by getLayoutId; the capacity 33 matches the 33 layouts also
   * listed in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
        // Every key here must equal the tag its switch case in getDataBinder accepts; adding a
        // layout means adding a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case and an entry
        // here.
        sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
        sKeys.put("layout/activity_form_lead_0", R.layout.activity_form_lead);
        sKeys.put("layout/activity_full_screen_image_0", R.layout.activity_full_screen_image);
        sKeys.put("layout/activity_galeria_0", R.layout.activity_galeria);
        sKeys.put("layout/activity_gallery_picker_0", R.layout.activity_gallery_picker);
        sKeys.put("layout/activity_main_0", R.layout.activity_main);
        sKeys.put("layout/activity_pdp_0", R.layout.activity_pdp);
        sKeys.put("layout/activity_pdp_detail_0", R.layout.activity_pdp_detail);
        sKeys.put("layout/activity_pontos_interesse_0", R.layout.activity_pontos_interesse);
        sKeys.put("layout/dialog_atualizar_versao_0", R.layout.dialog_atualizar_versao);
        sKeys.put("layout/dialog_busca_zero_0", R.layout.dialog_busca_zero);
        sKeys.put("layout/dialog_onclick_lead_0", R.layout.dialog_onclick_lead);
        sKeys.put("layout/filter_area_selection_0", R.layout.filter_area_selection);
        sKeys.put("layout/filter_listing_type_selection_0", R.layout.filter_listing_type_selection);
        sKeys.put("layout/filter_price_selection_0", R.layout.filter_price_selection);
        sKeys.put("layout/filter_video_or_virtual_tour_container_0", R.layout.filter_video_or_virtual_tour_container);
        sKeys.put("layout/frag_favorites_0", R.layout.frag_favorites);
        sKeys.put("layout/frag_lista_imoveis_mini_0", R.layout.frag_lista_imoveis_mini);
        sKeys.put("layout/frag_map_0", R.layout.frag_map);
        sKeys.put("layout/frag_tinder_0", R.layout.frag_tinder);
        sKeys.put("layout/gallery_item_0", R.layout.gallery_item);
        sKeys.put("layout/gallery_picker_item_0", R.layout.gallery_picker_item);
        sKeys.put("layout/item_dialog_listingtype_0", R.layout.item_dialog_listingtype);
        sKeys.put("layout/item_favorite_card_0", R.layout.item_favorite_card);
        sKeys.put("layout/item_imoveis_similares_0", R.layout.item_imoveis_similares);
        sKeys.put("layout/item_load_0", R.layout.item_load);
        sKeys.put("layout/item_oferta_0", R.layout.item_oferta);
        sKeys.put("layout/item_oferta_medium_0", R.layout.item_oferta_medium);
        sKeys.put("layout/item_oferta_mini_0", R.layout.item_oferta_mini);
        sKeys.put("layout/map_overlays_0", R.layout.map_overlays);
        sKeys.put("layout/marker_logo_0", R.layout.marker_logo);
        sKeys.put("layout/pager_lancamentos_0", R.layout.pager_lancamentos);
        sKeys.put("layout/toolbar_0", R.layout.toolbar);
      }
  }
}
