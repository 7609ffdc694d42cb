/*
 * Handles clicks on the amenities list screen. One class serves two roles, chosen by the type
 * field: type 0 handles the search field's trailing icon, and any other value asks the fragment to
 * confirm leaving. On the type 0 path, the search field and toolbar icon come from the fragment's
 * resource provider. That provider can return null views, so every view access is null-checked
 * before use, and a missing field never stops the rest of the branch.
 */
package amenity.diff;

import app.resources.DrawableResources;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.jalderex.filter.amenities.list.AmenitiesListFragment;
import com.jalderex.filter.amenities.list.AmenitiesListResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import app.utils.CoroutineScopes2;

public final class AmenitiesClickListener implements View.OnClickListener {
   /**
    * 0 selects the search-icon handling. Every other value falls to the default branch and calls
    * confirmExit.
    */
   public final int type;
   public final AmenitiesListFragment fragment;

   public AmenitiesClickListener(AmenitiesListFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
         case 0: {
            AmenitiesListFragment fragment = this.fragment;
            int initialValue = AmenitiesListFragment.initialValue;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The close icon resets the search; otherwise only the typed text is cleared
            if (Intrinsics.areEqual(view.getTag(), DrawableResources.ic_close_filled)) {
               AmenitiesListResourceProvider provider = fragment.getResourceProvider();
               EditText searchField = provider.getEtAmenities();
               if (searchField != null) {
                  searchField.clearFocus();
               }

               // The provider is fetched again, and this block repeats the focus clear before
               // emptying the field. If getEtAmenities returns null, both field blocks are
               // skipped, but the icon hiding and resetSearch below still run.
               provider = fragment.getResourceProvider();
               Intrinsics.checkNotNullParameter(provider, "<this>");
               EditText amenitiesField = provider.getEtAmenities();
               if (amenitiesField != null) {
                  amenitiesField.clearFocus();
                  amenitiesField.getText().clear();
               }

               // GONE also removes the icon from layout, so the toolbar reflows without it.
               View toolbarIcon = provider.getIvAmenitiesToolbar();
               if (toolbarIcon != null) {
                  toolbarIcon.setVisibility(View.GONE);
               }

               CoroutineScopes2.resetSearch(fragment);
            } else {
               // Focus is left as it is on this path; only the text is emptied.
               EditText searchField = fragment.getResourceProvider().getEtAmenities();
               if (searchField != null) {
                  Editable text = searchField.getText();
                  if (text != null) {
                     text.clear();
                  }
               }
            }
            break;
         }
         default: {
            int initialValue = AmenitiesListFragment.initialValue;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.confirmExit();
         }
      }

   }
}
