/*
 * Click listener that does one of two jobs, chosen by which constructor built it. The
 * four-argument context constructor sets kind 0, and a click opens DeduplicationActivity with a
 * DeduplicationData made from the hash, reference listing id and hidden count. The view-holder
 * constructor sets kind 1, and a click first tells the holder's SimilarClickListener, then opens
 * PdpActivity for the tapped similar listing. The same four fields hold different things per kind,
 * so each branch of onClick casts them back to the types its constructor stored.
 */
package app.map;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.jalrelix.imoveis.domain.Imovel;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment;
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity;
import br.com.jalrelix.imoveis.resultpage.deduplication.DeduplicationActivity;
import br.com.jalrelix.imoveis.ui.view.SimilarListingsView;

import com.jallelin.resultpage.domain.DeduplicationData;

import kotlin.jvm.internal.Intrinsics;

public final class ListingClickListener implements View.OnClickListener {
    /**
     * 0 means deduplication launch; any other value takes the similar-listing branch, which only
     * the second constructor sets up, with 1.
     */
    public final int kind;
    /**
     * Context for kind 0, SimilarListingsView.ListingViewHolder for kind 1; the matching branch
     * casts it back, so a mismatched kind would throw ClassCastException.
     */
    public final Object payload;
    /**
     * Deduplication hash for kind 0, screen source name for kind 1.
     */
    public final String sourceId;
    /**
     * Reference listing id (String) for kind 0, the ImovelBase being shown for kind 1.
     */
    public final Object listing;
    /**
     * Hidden-listing count for kind 0, adapter position for kind 1.
     */
    public final int position;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Context context = (Context) this.payload;
                String deduplicationHash = this.sourceId;
                String refListingId = (String) this.listing;
                int hiddenCount = this.position;
                // Kotlin-style null checks; a null context, hash or reference id throws here
                // before any activity is started.
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(deduplicationHash, "$sourceId");
                Intrinsics.checkNotNullParameter(refListingId, "$refListingId");
                DeduplicationActivity.launch(context, new DeduplicationData(deduplicationHash, refListingId, hiddenCount));
                return;
            default:
                SimilarListingsView.ListingViewHolder holder = (SimilarListingsView.ListingViewHolder) this.payload;
                ImovelBase similarListing = (ImovelBase) this.listing;
                int finalPosition = this.position;
                String str = this.sourceId;
                // The holder's listener is optional; when it is null the detail screen still
                // opens, only the notification is skipped.
                SimilarListingsView.SimilarClickListener similarClickListener = holder.clickListener;
                if (similarClickListener != null) {
                    similarClickListener.onSimilarClicked(similarListing, finalPosition);
                }
                Intent intent = new Intent(holder.itemView.getContext(), PdpActivity.class);
                ImovelBase imovelBase2 = similarListing;
                // LANCAMENTO is false only for an Imovel; any other ImovelBase subtype sets it to
                // true.
                if (imovelBase2 != null) {
                    if (imovelBase2 instanceof Imovel) {
                        intent.putExtra("LANCAMENTO", false);
                    } else {
                        intent.putExtra("LANCAMENTO", true);
                    }
                } else {
                    intent.putExtra("LANCAMENTO", true);
                }
                // The listing id, favourite flag, position and source screen go into extras that
                // the detail screen receives.
                intent.putExtra("ID_LISTING_V4", similarListing.getListingId());
                intent.putExtra("EXTRA_IS_FAVORITE", similarListing.isFavorite());
                intent.putExtra("listing_position", finalPosition);
                intent.putExtra("screenSource", str);
                // Starts the activity from the item view's context, so the listener needs no
                // Context of its own.
                holder.itemView.getContext().startActivity(intent);
                return;
        }
    }

    /**
     * Kind 0: the hidden count is kept in position and the reference id in listing.
     */
    public ListingClickListener(Context context, String sourceId, String refListingId, int hiddenCount) {
        this.kind = 0;
        this.payload = context;
        this.sourceId = sourceId;
        this.listing = refListingId;
        this.position = hiddenCount;
    }

    /**
     * Kind 1: the screen source is kept in sourceId.
     */
    public ListingClickListener(SimilarListingsView.ListingViewHolder holder, ImovelBase similarListing, int position, String screenSource) {
        this.kind = 1;
        this.payload = holder;
        this.listing = similarListing;
        this.position = position;
        this.sourceId = screenSource;
    }
}
