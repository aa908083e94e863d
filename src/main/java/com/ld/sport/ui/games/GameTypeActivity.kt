package com.ld.sport.ui.games

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.http.Beans
import com.ld.sport.ui.base.BaseCustomerServiceActivity

/**
 * The games of one platform, titled with the platform's name. trial is true when it opens from the
 * tourist badge.
 */
class GameTypeActivity : BaseCustomerServiceActivity() {

    companion object {
        fun startGameTypeActivity(
            context: Context,
            bean: Beans.AmusementGamePlateformListBean,
            trial: Boolean = false
        ) {
            val intent = Intent(context, GameTypeActivity::class.java)
            intent.putExtra("title", bean.name)
            intent.putExtra("trial", trial)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(intent.getStringExtra("title"))
    }
}
