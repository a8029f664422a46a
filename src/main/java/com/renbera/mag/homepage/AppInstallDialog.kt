/*
 * Shows a full-width, untitled dialog on a transparent window background, with install, log and
 * cancel buttons. Each button runs its callback if one was stored and then always dismisses the
 * dialog. Callbacks are stored through the chainable setters. The click handlers read the fields
 * only at click time, so setters called after the dialog is shown still take effect. The companion
 * `show` builds the dialog, stores only the callbacks that were passed, and shows it.
 */
package com.renbera.mag.homepage

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.renbera.mag.databinding.DialogAppInstallBinding

/**
 * App安装引导对话框
 */
class AppInstallDialog(context: Context) : Dialog(context) {
    
    /**
     * Assigned in onCreate, which runs when the dialog is first shown. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAppInstallBinding
    /**
     * Null means the matching button only dismisses the dialog.
     */
    private var onInstallClickListener: (() -> Unit)? = null
    private var onLogClickListener: (() -> Unit)? = null
    private var onCancelClickListener: (() -> Unit)? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        
        // 初始化ViewBinding
        binding = DialogAppInstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 设置对话框属性
        window?.apply {
            // A transparent window background lets the inflated layout supply its own background
            // instead of the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        
        initView()
    }
    
    private fun initView() {
        // 设置安装按钮点击事件
        binding.btnInstall.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onInstallClickListener?.invoke()
            dismiss()
        }
        
        // 设置查看日志按钮点击事件
        binding.btnLog.setOnClickListener {
            onLogClickListener?.invoke()
            dismiss()
        }
        
        // 设置取消按钮点击事件
        binding.btnCancel.setOnClickListener {
            onCancelClickListener?.invoke()
            dismiss()
        }
        
        setupClickableLinks()
    }

    private fun setupClickableLinks() {
    }
    
    /**
     * 设置安装按钮点击事件
     */
    fun setOnInstallClickListener(listener: () -> Unit): AppInstallDialog {
        // Returns the same instance so the setters can be chained.
        this.onInstallClickListener = listener
        return this
    }
    
    /**
     * 设置查看日志按钮点击事件
     */
    fun setOnLogClickListener(listener: () -> Unit): AppInstallDialog {
        this.onLogClickListener = listener
        return this
    }
    
    /**
     * 设置取消按钮点击事件
     */
    fun setOnCancelClickListener(listener: () -> Unit): AppInstallDialog {
        this.onCancelClickListener = listener
        return this
    }
    
    companion object {
        /**
         * 显示App安装引导对话框
         */
        fun show(
            context: Context,
            onInstall: (() -> Unit)? = null,
            onLog: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ): AppInstallDialog {
            // Null arguments leave that field unset, so the button just closes the dialog.
            return AppInstallDialog(context).apply {
                onInstall?.let { setOnInstallClickListener(it) }
                onLog?.let { setOnLogClickListener(it) }
                onCancel?.let { setOnCancelClickListener(it) }
            }.also { it.show() }
        }
    }
}
