/*
 * Shows a web page in a WebView below a toolbar. start packs the "url" and "title" extras, which
 * onCreate reads back. A missing title leaves the toolbar's default text, and a missing url loads
 * nothing.
 */
package br.com.jalrelix.imoveis.commons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class WebViewActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context, such as
                // the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        intent.getStringExtra("title")?.let {
            toolbar.title = it
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        findViewById<WebView>(R.id.web_view)?.apply {
            // JavaScript and DOM storage are enabled before loadUrl, so the first page loads with
            // both.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            intent.getStringExtra("url")?.let {
                loadUrl(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen. The superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
