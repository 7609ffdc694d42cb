/*
 * Before each measure pass, sets every tab's minimum width to an equal share of the offered width
 * so the tabs fill the bar evenly, then lets TabLayout measure with those minimums in place. The
 * tab strip is taken to be the first child.
 */
package com.jalderex.filter.businesstype.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout that gives every tab an equal share of the available width.
 */
class CustomTabLayout : TabLayout {
    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    @Override
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val childLinearLayout = getChildAt(0) as ViewGroup

        val byTabs = childLinearLayout.childCount
        // With no tabs nothing is set, which also avoids dividing by zero.
        if (byTabs > 0) {
            val screenWidth = MeasureSpec.getSize(
                widthMeasureSpec
            )
            val evenWidth =
                screenWidth / byTabs
            // The remainder goes out one pixel at a time to the leading tabs: 1000 px over 3 tabs
            // gives 334, 333, 333.
            var oddWidth = screenWidth % byTabs
            var i = 0
            while (i < childLinearLayout.childCount) {
                val tabItem = childLinearLayout.getChildAt(
                    i
                )
                if (oddWidth > 0) {
                    tabItem.setMinimumWidth(
                        evenWidth + 1
                    )
                    oddWidth--
                } else {
                    tabItem.setMinimumWidth(
                        evenWidth
                    )
                }
                i++
            }
        }

        // Super runs after the minimums are set, so this same pass already uses them.
        super.onMeasure(
            widthMeasureSpec,
            heightMeasureSpec
        )
    }
}
