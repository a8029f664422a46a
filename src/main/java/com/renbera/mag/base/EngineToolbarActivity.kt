package com.renbera.mag.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renbera.mag.R
import com.renbera.mag.databinding.LayoutEngineToolbarBinding

/**
 * Puts [layoutId] under layout_engine_toolbar. The left action goes back and the activity title
 * shows in the toolbar's title.
 */
abstract class EngineToolbarActivity<B : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    lateinit var binding: B
    private lateinit var actionbar: LayoutEngineToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The vertical order puts the toolbar above the page content.
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Inflated first so it is the top child. With attach set to true, each view is added to
        // root in call order.
        actionbar = DataBindingUtil.inflate(layoutInflater, R.layout.layout_engine_toolbar, root, true)
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, root, true)
        setContentView(root)
        // The left action takes the same path as the system back key.
        actionbar.actionLeft.setOnClickListener { onBackPressed() }
        initView()
        initData()
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // Every title change, including setTitle from a subclass, is copied to the custom toolbar.
        actionbar.actionTitle.text = title
    }

    abstract fun initView()

    abstract fun initData()
}
