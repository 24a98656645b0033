/*
 * Base for activities built on a view binding: onCreate sets binding.root as the content view,
 * then calls initView before initData, so views are set up before data arrives.
 */
package com.aldavio.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Shows [binding] as its content view, then runs initView and initData once per onCreate.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract val binding: ViewBinding

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
    }
}
