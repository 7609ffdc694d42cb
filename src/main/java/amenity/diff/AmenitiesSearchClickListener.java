/*
 * Runs the two action buttons of the amenity search screen from one listener class. The
 * constructor's argument order picks the action: (fragment, adapter) sets type 0 and (adapter,
 * fragment) sets type 1. Both actions work on the adapter's state. selectedItemsMap holds the
 * chosen amenities, selectedItems is cleared together with it, and items is the list the adapter
 * shows. Type 0 publishes the map's values to the shared view model and leaves the screen. Any
 * other type empties the selection, strips query rows and refreshes the counter text.
 */
package amenity.diff;

import app.resources.R;
import app.resources.StringResources;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.jalderex.filter.amenities.list.AmenitiesListFragment;
import com.jalderex.filter.amenities.list.AmenitiesSearchAdapter;
import com.jalderex.filter.amenities.list.AmenityListItem;

import kotlin.jvm.internal.Intrinsics;

import helpers.QuantityTextKt;

import app.amenities.ui.AmenitiesFilterViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AmenitiesSearchClickListener implements View.OnClickListener {
   public final int type;
   public final AmenitiesListFragment fragment;
   public final AmenitiesSearchAdapter adapter;

   public AmenitiesSearchClickListener(AmenitiesListFragment fragment, AmenitiesSearchAdapter adapter) {
      this.type = 0;
      this.fragment = fragment;
      this.adapter = adapter;
   }

   public AmenitiesSearchClickListener(AmenitiesSearchAdapter adapter, AmenitiesListFragment fragment) {
      this.type = 1;
      this.adapter = adapter;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
         case 0: {
            // Applies the selected amenities and leaves the screen
            AmenitiesListFragment fragment = this.fragment;
            AmenitiesSearchAdapter adapter = this.adapter;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "$adapter");
            AmenitiesFilterViewModel viewModel = fragment.getSharedViewModel();
            // toList copies the map values into a new list, so later changes to the map do not
            // alter what the view model holds. An empty map publishes an empty list.
            List amenities = CollectionsKt.toList(adapter.selectedItemsMap.values());
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(amenities, "amenities");
            viewModel.selectedAmenities.setValue(amenities);
            // Cleared before onBackPressed, which runs right after, so the flag already reads
            // false during that back press.
            fragment.shouldConfirmExit = false;
            ComponentActivity activity = fragment.getActivity();
            // With no attached activity, the selection is still saved to the view model, but the
            // screen stays open.
            if (activity != null) {
               activity.onBackPressed();
            }
            break;
         }
         default: {
            // Clears every selection and drops the query rows from the list
            AmenitiesSearchAdapter adapter = this.adapter;
            AmenitiesListFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(adapter, "$adapter");
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            adapter.selectedItemsMap.clear();
            adapter.selectedItems.clear();
            Iterable items = adapter.items;
            // Query rows are gathered first and removed with one removeAll call, so items is not
            // modified while it is being iterated.
            Collection queryItems = new ArrayList();
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
               Object item = iterator.next();
               if (((AmenityListItem)item).getType() == AmenityListItem.AmenityItemType.QUERY) {
                  queryItems.add(item);
               }
            }

            adapter.items.removeAll(queryItems);
            // The whole list is refreshed because the removed rows may sit anywhere in it.
            // removeQueryHeader runs after that refresh.
            adapter.notifyDataSetChanged();
            adapter.removeQueryHeader();
            TextView selectedItemsView = fragment.getResourceProvider().getTvSelectedItems();
            if (selectedItemsView != null) {
               // This is read after the map was cleared above, so selectedCount is always 0 on
               // this path.
               int selectedCount = adapter.selectedItemsMap.size();
               Context context = fragment.getContext();
               // With no context, the text is set to null rather than left as it was.
               selectedItemsView.setText(context == null ? null : QuantityTextKt.quantityText(context, selectedCount, StringResources.filter_selected_items, R.string.filter_none_selected_items));
            }
         }
      }

   }
}
