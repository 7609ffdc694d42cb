/*
 * Plain holder of a constraint-layout screen's views. Its caller fills it through the constructor,
 * and it does no inflating or id lookup of its own. The @JvmField properties are read as plain
 * fields from Java.
 */
package br.com.jalrelix.imoveis.base.account.databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of fragment_temporary_password, built by TemporaryPasswordFragment from the views
 * it looks up: buttonText shows the e-mail, actionButton sends the reset.
 */
class FragmentTemporaryPasswordBinding(
    root: ConstraintLayout,
    @JvmField val actionButton: AppCompatButton,
    @JvmField val buttonText: TextView,
    @JvmField val imageView: AppCompatImageView,
    @JvmField val infoText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val subTitleText: TextView
) : ViewBinding {

    private val rootView = root

    /**
     * getRoot narrows its return type to ConstraintLayout, which ViewBinding allows, so callers
     * get the concrete type without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
