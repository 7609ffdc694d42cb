/*
 * Adds a view model to the base activity: it is fetched through ViewModelProviders with the
 * factory from create(application), its state LiveData drives render, and onViewModelReady fires
 * after the observer is attached. initViews and initData run inside the parent onCreate before
 * viewModel is assigned, so they must not touch it.
 */
package com.jalderex.scheduler.base

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.livedata.create
import app.base.BaseViewModel2
import app.base.UiState

internal abstract class BaseViewModelActivity<VIEW_MODEL : BaseViewModel2<STATE>, STATE : UiState>(
    private val modelClass: Class<VIEW_MODEL>
) : BaseActivity() {

    lateinit var viewModel: VIEW_MODEL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            create(application)
        ).get(modelClass)

        viewModel.state.observe(this, Observer { render(it) })
        onViewModelReady()
    }

    override fun onPause() {
        super.onPause()
        // Each pause clears the view model's disposables, so any subscription still needed after
        // resume has to be started again.
        viewModel.disposables.clear()
    }

    abstract fun onViewModelReady()

    abstract fun render(state: STATE)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
