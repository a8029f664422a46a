package com.renbera.mag.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates [layoutId] through data binding, then calls initView and initData in that order once the
 * view exists.
 */
abstract class EngineFragment<B : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    /**
     * Assigned in onCreateView; touching it before then throws.
     */
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding is set, so both hooks can use it.
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
