package snackbar

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import br.com.jalrelix.imoveis.base.account.ui.snackbar.IconifiedSnackbarView
import com.google.android.material.snackbar.BaseTransientBottomBar
import resources.R

class IconifiedSnackbar(
    parent: ViewGroup,
    content: IconifiedSnackbarView
) : BaseTransientBottomBar<IconifiedSnackbar>(parent.context, parent, content, content) {

    companion object {

        /**
         * Walks up the parent chain. Stops at the first CoordinatorLayout or the decor content
         * frame; otherwise returns the outermost other FrameLayout passed, or null.
         */
        private fun View?.findSuitableParent(): ViewGroup? {
            var view = this
        var fallback: ViewGroup? = null

        do {
            if (view is CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return view
            } else if (view is FrameLayout) {
                if (view.id == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return view
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = view
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                val parent = view.parent
                view = if (parent is View) parent else null
            }
        } while (view != null)

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback
        }

        @JvmStatic
        fun show(
            view: View?,
            message: String,
            icon: Drawable?,
        ) {
            // A null view, or one with no suitable ancestor, throws here with no message, so view
            // is non-null below.
            val parent = view.findSuitableParent() ?: throw IllegalArgumentException()
            val content = LayoutInflater.from(view?.context).inflate(
                R.layout.layout_snackbar, parent,
                false) as IconifiedSnackbarView
            content.findViewById<TextView>(R.id.snack_message).text = message
            content.findViewById<ImageView>(R.id.snack_icon).setImageDrawable(icon)

            val snackbar = IconifiedSnackbar(parent, content)
            // Always runs, since view was checked above. The bottom padding is in raw pixels, so
            // its visual size varies with screen density.
            view?.context?.let {
                // Remove default background
                snackbar.view.setBackgroundColor(ContextCompat.getColor(it, android.R.color.transparent))
                // Add bottom padding
                snackbar.view.setPadding(0, 0, 0, 120)
            }
            snackbar.show()
        }
    }
}
