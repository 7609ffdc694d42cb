/*
 * A one-row RecyclerView adapter for the discover header. The user passed in decides, at every
 * bind, between a greeting and the login button.
 */
package recommendations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.util.User

/**
 * The header row above the discover recommendations: greets the user, or, with no user, shows the
 * login call whose button runs [callback].
 */
class Tracker(
    private val user: User?,
    @JvmField val callback: () -> Unit
) : RecyclerView.Adapter<Tracker.HeaderHolder>() {

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Always exactly one row, whether or not a user is given.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder =
        HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_discover_header, parent, false))

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(R.id.tv_discover_header_title)
        val login = holder.itemView.findViewById<Button>(R.id.button_discover_login)
        // Both branches set the button's visibility explicitly, so a reused holder never keeps the
        // other state. The click listener is set only when there is no user.
        if (user != null) {
            // A null name fills the greeting with an empty string rather than the text "null".
            title.text = holder.itemView.context.getString(R.string.discover_header_logged, user.name.orEmpty())
            login.visibility = View.GONE
        } else {
            title.setText(R.string.discover_header_logged_out)
            login.visibility = View.VISIBLE
            login.setOnClickListener { callback() }
        }
    }
}
