package com.jalderex.filter.amenities.list

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical list of the amenities screen.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context)
