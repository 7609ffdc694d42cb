/*
 * A RecyclerView.ViewHolder around the given view, adding no fields or behavior.
 */
package app.listings.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
