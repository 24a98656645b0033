/*
 * Fragment base over a view binding: onCreateView hands back binding.root and onViewCreated drives
 * the hooks. The initialized field lives on the fragment, not the view, so it stays true when the
 * view is destroyed and rebuilt.
 */
package com.aldavio.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The view is [binding]'s root. initialize runs once per fragment instance, when its first view
 * exists; initView and initData run for every view that is created.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    abstract val binding: VB

    private var initialized = false

    abstract fun initialize()

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set before initialize runs, so it stays set even if initialize throws.
        if (!initialized) {
            initialized = true
            initialize()
        }
        initView()
        initData()
    }
}
