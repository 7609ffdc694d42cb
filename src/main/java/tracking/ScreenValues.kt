package tracking

import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Subject

/** The page category of a screen name the app tracks with; an unknown name gives NONE. */
fun String?.toScreenValue(): PageCategory = when (this) {
    "propertyDetailScreen" -> PageCategory.LISTING_DETAIL_PAGE
    "listScreen", "mapScreen" -> PageCategory.RESULT_PAGE
    "favoriteScreen" -> PageCategory.FAVORITES_PAGE
    "discoverScreen" -> PageCategory.DISCOVER_PAGE
    "posLead" -> PageCategory.POST_LEAD_PAGE
    else -> PageCategory.NONE
}

/** The subject of an advertiser event from the screen that opened it; the detail page otherwise. */
fun String?.toSubjectValue(): Subject = when (this) {
    "pushNotification" -> Subject.PUSH_NOTIFICATION
    "evaluationList" -> Subject.EVALUATION_LIST
    else -> Subject.LISTING_DETAIL_PAGE
}
