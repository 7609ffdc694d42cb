package app.tracking

import com.jalderex.analytics.provider.config.source.Environment
import com.jalderex.analytics.provider.config.source.Product

class TrackingUrlProvider(private val product: Product) : TrackingUrlSource {

    /**
     * Product, then environment. Any pair missing from this table makes getTrackingUrl return
     * null.
     */
    private val urlsByProduct = mapOf(
        Product.VIVAREAL to mapOf(
            Environment.PROD to "https://tracking.portal-one.example/",
            Environment.QA to "http://tracker.public.qa.portal-one.example/"
        ),
        Product.ZAP to mapOf(
            Environment.PROD to "https://tracking.portal-two.example/",
            Environment.QA to "https://tracker.public.qa.portal-two.example/"
        ),
        Product.CANALPRO to mapOf(
            Environment.PROD to "https://tracking.portal-group.example/",
            Environment.QA to "http://tracker.public.qa.portal-one.example/"
        )
    )

    /**
     * For example, ZAP with PROD gives the portal-two production URL. A product without an entry
     * gives null. The system property alfred.baseUrl, when set, replaces every one of them.
     */
    override fun getTrackingUrl(environment: Environment): String? {
        return System.getProperty("alfred.baseUrl") ?: urlsByProduct[product]?.get(environment)
    }
}
