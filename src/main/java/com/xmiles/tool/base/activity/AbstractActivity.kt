/*
 * Base activity that inflates a view binding in onCreate and sets it as the content. It then calls
 * initView before initData, so data code can rely on the views already being set up.
 */
package com.xmiles.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 页面基类：创建视图绑定并设为内容，然后 initView()、initData()
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        protected set

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
}
