package com.renbera.mag

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renbera.mag.databinding.ActivityMainBinding
import com.renbera.mag.homepage.HomePageFragment
import com.renbera.mag.mine.MineFragment
import com.renbera.mag.performance.ClassFragment

/**
 * 主界面：底部导航切换首页、超级用户、模块三个页面
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.bottomNav.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // After recreation the fragment manager restores the added tabs, so adding home again
        // would stack a second copy.
        if (savedInstanceState == null) {
            showTab(R.id.nav_home)
        }
    }

    /**
     * Hidden tabs stay added, so a running download or a pending detail result keeps its fragment.
     */
    private fun showTab(itemId: Int) {
        // The tag is built from the menu item id, so findFragmentByTag finds each tab again and it
        // is never added twice.
        val tag = "tab_$itemId"
        val transaction = supportFragmentManager.beginTransaction()
        // This hides every added fragment, the target included. The show() below reverses that
        // within the same transaction.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fragment_container, createTab(itemId), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    /**
     * Any id other than nav_class or nav_mine gives the home page.
     */
    private fun createTab(itemId: Int): Fragment = when (itemId) {
        R.id.nav_class -> ClassFragment()
        R.id.nav_mine -> MineFragment()
        else -> HomePageFragment()
    }
}
