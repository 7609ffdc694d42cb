/*
 * Binds a list of contacted listings into rows showing type, price, address, relative contact
 * time, advertiser name and a photo loaded with Picasso. A missing type or address falls back to
 * the no_information string, and a missing image URL shows a placeholder drawable. Taps on the
 * whole row and on the open button both go through ContactedListingClickListener, which receives
 * this adapter, the listing and an action code.
 */
package app.contacts

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.aluguel.R
import com.jalderex.core.domain.entity.ContactedListing
import com.squareup.picasso.Picasso

class ContactedListingAdapter(private val context: Context,
                              private val listings: List<ContactedListing>,
                              @JvmField val onListingClick: (ContactedListing) -> Unit,
                              @JvmField val onIdSelected: (String) -> Unit) : RecyclerView.Adapter<ContactedListingAdapter.ContactedListingViewHolder>() {

    override fun getItemCount(): Int = listings.size

    override fun onBindViewHolder(holder: ContactedListingViewHolder, position: Int) {
        val listingHolder = holder
        val listing = listings[position]
        val noInformation = context.getString(R.string.no_information)

        listingHolder.typeView?.text = listing.listingType.takeIf { !it.isNullOrEmpty() } ?: noInformation

        listingHolder.priceView?.text = listing.formattedListingPrice

        val address = listing.listingAddress
        listingHolder.addressView?.text = address.takeIf { it.isNullOrEmpty().not() } ?: noInformation

        // The time is shown relative to now with minute resolution, so differences under a minute
        // are never given in seconds; older dates use abbreviated month names.
        listingHolder.timeView?.text = DateUtils.getRelativeTimeSpanString(listing.contactTimeStamp,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_MONTH).toString()

        listingHolder.advertiserNameView?.text = listing.advertiserName

        val urlPhoto = listing.listingImageUrl
        // The placeholder is set explicitly in the else branch so that a recycled holder doesn't
        // keep the previous row's photo.
        if (urlPhoto.isNullOrEmpty().not()) {
            Picasso
                    .get()
                    .load(urlPhoto)
                    .into(listingHolder.photoView, null)
        } else {
            listingHolder.photoView.setImageResource(R.drawable.ico_sem_foto)
        }

        // Listeners are replaced on every bind, so a recycled view acts on the listing now at this
        // position; code 0 marks a row tap and 1 the open button.
        listingHolder.itemView.setOnClickListener(ContactedListingClickListener(this, listing, 0))
        listingHolder.openLdpButton?.setOnClickListener(ContactedListingClickListener(this, listing, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactedListingViewHolder {
        return ContactedListingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.contacted_listing_item, parent, false))
    }

    inner class ContactedListingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Only the photo view is non-null; the others are nullable and written with safe calls, so
         * a layout lacking one of these ids skips that field.
         */
        val openLdpButton = itemView?.findViewById<Button>(R.id.button_open_ldp)
        val photoView: ImageView = itemView.findViewById(R.id.imageview_photo)
        val typeView: TextView? = itemView.findViewById(R.id.textview_type)
        val priceView: TextView? = itemView.findViewById(R.id.textview_price)
        val timeView: TextView? = itemView.findViewById(R.id.textview_time)
        val addressView: TextView? = itemView.findViewById(R.id.textview_address)
        val advertiserNameView: TextView? = itemView.findViewById(R.id.textview_advertiser_name)
    }

}
