/*
 * Base activity that runs initViews and then initData straight after the framework onCreate, and
 * reads typed intent extras by key.
 */
package com.jalderex.scheduler.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

internal abstract class BaseActivity : AppCompatActivity() {

    fun <T> getExtra(key: String): T {

        // Missing extras, a missing key or a null value all throw NotImplementedError naming the
        // key and this activity.
        return intent?.extras?.get(key) as? T
            ?: throw NotImplementedError("You must send $key argument to ${this::class.java.simpleName}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        initData()
    }

    abstract fun initViews()

    abstract fun initData()
}
