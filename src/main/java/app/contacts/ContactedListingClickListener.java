/*
 * Click listener for a contacted-listing row that forwards the row's ContactedListing to one of
 * two callbacks held by ContactedListingAdapter. Type 0 passes the whole listing to
 * onListingClick, and any other type passes only its listing id to onIdSelected. The adapter and
 * listing are fixed at construction, so each row needs its own instance.
 */
package app.contacts;

import android.view.View;

import com.jalderex.core.domain.entity.ContactedListing;

import kotlin.jvm.internal.Intrinsics;

public final class ContactedListingClickListener implements View.OnClickListener {
   public final int type;
   public final ContactedListingAdapter adapter;
   public final ContactedListing listing;

   public ContactedListingClickListener(ContactedListingAdapter adapter, ContactedListing listing, int type) {
      this.type = type;
      this.adapter = adapter;
      this.listing = listing;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
         case 0: {
            ContactedListingAdapter adapter = this.adapter;
            ContactedListing listing = this.listing;
            // These checks throw before any callback runs if either captured value is null.
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(listing, "$contactedListing");
            adapter.onListingClick.invoke(listing);
            break;
         }
         default: {
            ContactedListingAdapter adapter = this.adapter;
            ContactedListing listing = this.listing;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(listing, "$contactedListing");
            adapter.onIdSelected.invoke(listing.getListingId());
         }
      }

   }
}
