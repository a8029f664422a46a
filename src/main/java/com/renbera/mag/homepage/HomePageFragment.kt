/*
 * Home screen with buttons for settings, the install screen, two donation toasts, and an
 * app-management dialog; a feed ad is also requested when the config flag allows it. The install
 * screen is opened for a result. If it returns OK with the `start_download` flag, the install
 * button is swapped for a timed percentage readout. The management dialog's install button runs
 * the same readout on the manage button and its own panel. Both readouts post to one main-thread
 * handler, and onDestroyView clears that handler.
 */
package com.renbera.mag.homepage

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.renbera.mag.R
import com.renbera.mag.ad.AdUtil
import com.renbera.mag.base.EngineFragment
import com.renbera.mag.base.throttleClick
import com.renbera.mag.databinding.FragmentHomepageBinding
import com.renbera.mag.install.InstallActivity
import com.renbera.mag.set.SetActivity
import com.renbera.mag.splash.SerialConfig

class HomePageFragment :
        EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {

    // The main looper is used so every tick updates views on the UI thread. Both progress runs
    // post here, so onDestroyView can cancel what is still pending.
    private val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        // ============================================================
        // 设置按钮
        // ============================================================
        binding.ivSet.throttleClick {
            SetActivity.start(requireContext())
        }
        // ============================================================
        // 安装 Magisk 按钮
        // ============================================================
        binding.btnInstall.throttleClick {
            val intent = Intent(requireContext(), InstallActivity::class.java)
            // Request code 1001 must match the check in onActivityResult, or the returned result
            // is ignored.
            startActivityForResult(intent, 1001)
        }
        // ============================================================
        // Patreon
        // ============================================================
        binding.btnPatreon.throttleClick {
            Toast.makeText(requireContext(), "打开Patreon", Toast.LENGTH_SHORT).show()
        }
        // ============================================================
        // PayPal
        // ============================================================
        binding.btnPaypal.throttleClick {
            Toast.makeText(requireContext(), "打开PayPal", Toast.LENGTH_SHORT).show()
        }
        // ============================================================
        // 管理 App 按钮
        // ============================================================
        binding.btnManage.throttleClick {
            showAppInstallDialog()
        }
        // ============================================================
        // Feed 广告
        // ============================================================
        if (SerialConfig.adFlag==1) {
            // The ad is requested only when adFlag is exactly 1. For any other value the feed
            // container stays empty.
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
    }
    // ============================================================
    // 处理安装界面返回结果
    // ============================================================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or non-OK returns are ignored.
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK) {
            // A null intent or a missing extra makes this false, so the readout starts only when
            // the flag is explicitly true.
            if (data?.getBooleanExtra("start_download", false) == true) {
                startDownloadProgress()
            }
        }
    }
    // ============================================================
    // 开始模拟下载进度
    // ============================================================
    private fun startDownloadProgress() {
        // The button stays hidden until the final delayed step restores it, so no second run can
        // start while this one is posting.
        binding.btnInstall.visibility = View.GONE
        binding.llDownloadProgress.visibility = View.VISIBLE

        // A local captured by the runnable, so each run keeps its own counter.
        var progress = 0

        // The first tick runs immediately and shows 10%. Each later tick adds 10 after 500 ms, so
        // 100% appears after about 4.5 s, the completion text 0.5 s later and the button 2 s after
        // that, about 7 s in total.
        // No actual download takes place.
        handler.post(object : Runnable {
            // This is an object expression rather than a lambda, so `this` inside run refers to
            // the runnable itself and it can re-post itself.
            override fun run() {
                // The counter is raised before the check. The first tick shows 10, the tenth shows
                // 100, and the eleventh reaches 110, which takes the completion branch.
                progress += 10

                if (progress <= 100) {
                    binding.tvDownloadStatus.text = "下载中... $progress%"
                    handler.postDelayed(this, 500)
                } else {
                    binding.tvDownloadStatus.text = "下载完成"

                    // If the view is destroyed first, onDestroyView removes this pending callback,
                    // so it never touches the binding.
                    handler.postDelayed({
                        binding.llDownloadProgress.visibility = View.GONE
                        binding.btnInstall.visibility = View.VISIBLE
                        Toast.makeText(requireContext(), "Magisk下载完成", Toast.LENGTH_SHORT).show()
                    }, 2000)
                }
            }
        })
    }
    /**
     * 显示 App 安装引导对话框
     */
    private fun showAppInstallDialog() {
        // Any button dismisses the dialog. The cancel callback is empty, so cancelling only closes
        // it.
        AppInstallDialog.show(
            context = requireContext(),
            onInstall = {
                // 点击安装按钮后开始模拟下载进度
                startAppDownloadProgress()
            },
            onLog = {
            // 点击查看日志按钮
            Toast.makeText(requireContext(), "查看日志", Toast.LENGTH_SHORT).show()
        },
       onCancel = {
            // 点击取消按钮
        }
        )
    }

    // ============================================================
    // 开始模拟 App 下载进度
    // ============================================================
    private fun startAppDownloadProgress() {
        // 隐藏管理按钮，显示下载进度
        binding.btnManage.visibility = View.GONE
        // Uses its own views and counter, so it can run at the same time as the install readout on
        // the shared handler.
        binding.llAppDownloadProgress.visibility = View.VISIBLE

        var progress = 0

        // Same timing as the install readout: 10% at once, then +10 every 500 ms, completion text
        // at about 5 s, and the button back at about 7 s.
        handler.post(object : Runnable {
            override fun run() {
                progress += 10

                if (progress <= 100) {
                    binding.tvAppDownloadStatus.text = "下载中... $progress%"
                    handler.postDelayed(this, 500)
                } else {
                    binding.tvAppDownloadStatus.text = "下载完成"

                    // 下载完成后隐藏进度，显示按钮
                    handler.postDelayed({
                        binding.llAppDownloadProgress.visibility = View.GONE
                        binding.btnManage.visibility = View.VISIBLE
                        Toast.makeText(requireContext(), "App下载完成", Toast.LENGTH_SHORT).show()
                    }, 2000)
                }
            }
        })
    }
    override fun initData() {
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message on this handler, which stops
        // both readouts before the binding is released.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
