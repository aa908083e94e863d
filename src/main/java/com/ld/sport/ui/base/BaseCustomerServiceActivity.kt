package com.ld.sport.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ld.sport.R

/**
 * A screen whose content layout ([getLayoutId]) includes the title bar (layout_title_bar): iv_left
 * goes back, tv_title shows [setTitleText], and title_right_linearlayout holds the right icon iv.
 */
abstract class BaseCustomerServiceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        findViewById<View>(R.id.iv_left)?.setOnClickListener { finish() }
    }

    abstract fun getLayoutId(): Int

    fun setTitleText(title: String?) {
        findViewById<TextView>(R.id.tv_title)?.text = title
    }
}
