/*
 * Looks up a browser package that can host a Custom Tab. Passing null as the package list lets the
 * library consider every installed browser.
 */
package br.com.jalrelix.imoveis.util

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

object CustomTabsHelper {

    /**
     * The package of a browser that supports Custom Tabs, the default browser first; null when
     * none does.
     */
    @JvmStatic
    fun getPackageNameToUse(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
