/*
 * A ConstraintLayout that inflates the snackbar layout into itself and serves as a Material
 * snackbar content view. Every constructor chains to the three-argument one, so inflation runs
 * once whichever constructor is used.
 */
package br.com.jalrelix.imoveis.base.account.ui.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.jalrelix.imoveis.base.account.R
import com.google.android.material.snackbar.ContentViewCallback

class IconifiedSnackbarView : ConstraintLayout, ContentViewCallback {

  constructor(context: Context) : this(context, null as AttributeSet?)

  constructor(
      context: Context,
      attrs: AttributeSet?
  ) : this(context, attrs, 0)

  constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    inflate(context)
  }

  /**
   * Empty, so the content children get no animation of their own.
   */
  override fun animateContentIn(delay: Int, duration: Int) {
  }

  override fun animateContentOut(delay: Int, duration: Int) {
  }

  private fun inflate(context: Context) {
    val layoutInflaterUnWrapped: LayoutInflater = LayoutInflater.from(context)
    // Passing true for attachToRoot adds the layout's views directly under this view.
    layoutInflaterUnWrapped.inflate(R.layout.view_snackbar, this, true)
    clipToPadding = false
  }
}
