/*
 * Shows each profile option as a titled row in a RecyclerView and hands a tapped option to the
 * activity's redirecionarPerfilUsuario. Rows are inflated from item_account_options without being
 * attached to the parent. Each row is bound by looking up the option's title as a string resource.
 */
package profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.mvvmlive.profile.ProfileFragment

class ProfileOptionsAdapter(
  private val context: Context,
  private val options: List<ProfileFragment.UserOptions>,
  private val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount() = options.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates OptionViewHolder.
    val viewHolder = holder as OptionViewHolder
    viewHolder.titleView.text = viewHolder.itemView.context.getString(options[position].title)

    viewHolder.itemView.setOnClickListener {
      // position is captured at bind time; a recycled row is bound again, which replaces this
      // listener with one for its new position.
      activity.redirecionarPerfilUsuario(options[position])
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.item_account_options, parent, false)
    return OptionViewHolder(view)
  }

  class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView: TextView = itemView.findViewById<View>(R.id.tv_item_options) as TextView
  }
}
