/*
 * Holds a banner item view for a RecyclerView, with no binding logic.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
