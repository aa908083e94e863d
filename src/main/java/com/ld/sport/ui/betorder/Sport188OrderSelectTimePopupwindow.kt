/*
 * Shows a popup, dropped from the top, for choosing a bet-record date range. It reports the range
 * through the success callback as start and end epoch-millisecond strings plus a mode index: 0
 * today, 1 yesterday, 2 the week ending today, 3 custom. initData runs first and works out today,
 * preferring the stored server time shifted to the configured zone, then fills the list of
 * day-start timestamps that the presets and the pickers read. Preset buttons report at once and
 * dismiss. The custom option shows two wheel pickers whose listeners keep startTime and endTime
 * matched to the shown dates, and confirm sends them with mode 3.
 */
package com.ld.sport.ui.betorder

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.animation.Animation
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.DateFormatUtils
import com.ld.sport.ui.webview.WheelTimePickerView
import com.luck.picture.lib.tools.ToastUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * index is the position of the radio button that starts checked, from 0 to 3. success receives the
 * start, the end and the mode index.
 */
class Sport188OrderSelectTimePopupwindow(var mContext: Context, var index: Int, var success: (String, String, Int) -> Unit) : BasePopupWindow(mContext) {
    private var today = ""
    private var yesterday = ""
    /**
     * Holds four millisecond strings in fixed order: midnight today, yesterday, six days back and
     * twenty-nine days back. Code below reads them by position.
     */
    private val date = ArrayList<String>() //日期
    /**
     * Both times are epoch milliseconds kept as strings. initData sets them to today's range, and
     * presets or pickers overwrite them later.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * A day-only pattern, used to write the date labels and to parse them back.
     */
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    init {
        setContentView(R.layout.layout_sport_188_order_select_time)
        // Must run before the picker setup, because date[3] and today are read just below.
        initData()
        findViewById<TextView>(R.id.rb_today).text = LanguageManager.getString(R.string.today)
        findViewById<TextView>(R.id.rb_yesterday).text = LanguageManager.getString(R.string.yesterday)
        findViewById<TextView>(R.id.rb_seven).text = LanguageManager.getString(R.string.user_betRecord_weekly)
        findViewById<TextView>(R.id.rb_diy).text = LanguageManager.getString(R.string.user_betRecord_custom)
        val startPickerView = findViewById<WheelTimePickerView>(R.id.timepicker_start) //开始日期
        val endPickerView = findViewById<WheelTimePickerView>(R.id.timepicker_end) //结束日期
        // Each wheel change rewrites the start label and sets startTime to 00:00:00 of the chosen
        // day.
        startPickerView.mPickerOptions.timeSelectChangeListener=OnTimeSelectChangeListener{date ->
            findViewById<TextView>(R.id.tv_start_time).text = simpleDateFormat.format(date.time)
            startTime = date2TimeStamp(findViewById<TextView>(R.id.tv_start_time).text.toString() + " 00:00:00", "yyyy-MM-dd hh:mm:ss")

        }
        //创建日历 配置起始日期
        val calendar = Calendar.getInstance()
        // The start picker runs from twenty-nine days back to today, a thirty-day window that
        // includes today.
        calendar.time = Date(date[3].toLong())
        //配置结束日期
        val endCalendar = Calendar.getInstance()
        endCalendar.time = simpleDateFormat.parse(today)
        startPickerView.mPickerOptions.startDate = calendar
        startPickerView.mPickerOptions.endDate = endCalendar
        startPickerView.initWheelTime(startPickerView)
        // The labels start at the window's two ends, so confirming without touching a picker sends
        // the full thirty days.
        findViewById<TextView>(R.id.tv_start_time).text = simpleDateFormat.format(calendar.time)
        findViewById<TextView>(R.id.tv_end_time).text = simpleDateFormat.format(endCalendar.time)
        startTime = date2TimeStamp(findViewById<TextView>(R.id.tv_start_time).text.toString() + " 00:00:00", "yyyy-MM-dd hh:mm:ss")
        endTime = date2TimeStamp(findViewById<TextView>(R.id.tv_end_time).text.toString() + " 23:59:59", "yyyy-MM-dd hh:mm:ss")
        endPickerView.mPickerOptions.timeSelectChangeListener=OnTimeSelectChangeListener {  date ->
            findViewById<TextView>(R.id.tv_end_time).text = simpleDateFormat.format(date.time)
            endTime = date2TimeStamp(findViewById<TextView>(R.id.tv_end_time).text.toString() + " 23:59:59", "yyyy-MM-dd hh:mm:ss")

        }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.btn_sure).setOnClickListener {
            val start = findViewById<TextView>(R.id.tv_start_time).text.toString()
            if (start.isEmpty()) {
                //请选择开始时间
                ToastUtils.s(context, LanguageManager.getString(R.string.pleaseSelectStartTime))
                return@setOnClickListener
            }
            val end = findViewById<TextView>(R.id.tv_end_time).text.toString()
            if (end.isEmpty()) {
                //请选择结束时间
                ToastUtils.s(context, LanguageManager.getString(R.string.pleaseSelectEndTime))
                return@setOnClickListener
            }
            // Always reports mode 3, whichever radio button is checked.
            success(startTime, endTime, 3)
            dismiss()
        }
        //重置rb选择器的样式
        val rg=findViewById<RadioGroup>(R.id.radioGroup)
        // Each button gets its own StateListDrawable, because a drawable tracks the state of the
        // one view it draws. The checked state is added first, since the first matching entry wins
        // and the empty state set matches everything.
        val rgCount = rg.childCount
        if(rgCount > 0){
            for(i in 0..(rgCount-1)){
                val bg = StateListDrawable()
                val disabled = context.resources.getDrawable(R.drawable.bg_c9c9c9_5)
                val enabled = context.resources.getDrawable(R.drawable.bg_cb222f_6)
                bg.addState(intArrayOf(android.R.attr.state_checked),enabled)
                bg.addState(intArrayOf(), disabled)
                val rb = rg.getChildAt(i) as RadioButton
                rb.background = bg
            }
        }
        (rg.getChildAt(index) as RadioButton).isChecked = true
        // Opening in custom mode shows the picker rows at once, just as choosing the custom button
        // later does.
        if (index == 3) {
            findViewById<View>(R.id.ll_start_time).visibility = View.VISIBLE
            findViewById<View>(R.id.split).visibility = View.VISIBLE
            startPickerView.visibility = View.VISIBLE
            findViewById<View>(R.id.ll_end_time).visibility = View.VISIBLE
            findViewById<View>(R.id.split).visibility = View.VISIBLE
        }
        rg.setOnCheckedChangeListener{ rg, checkId ->
            when (checkId) {
                R.id.rb_today -> {
                    startTime = date[0]
                    endTime = date2TimeStamp(today + " 23:59:59", "yyyy-MM-dd hh:mm:ss")
                    success(startTime, endTime, 0)
                    dismiss()
                }
                // Example: yesterday's midnight is sent as the start and yesterday 23:59:59 as the
                // end.
                R.id.rb_yesterday -> {
                    startTime = date[1]
                    endTime = date2TimeStamp(yesterday + " 23:59:59", "yyyy-MM-dd hh:mm:ss")
                    success(startTime, endTime, 1)
                    dismiss()
                }
                // Starts six days back and ends at the end of today, so seven calendar days
                // counting today.
                R.id.rb_seven -> {
                    startTime = date[2]
                    endTime = date2TimeStamp(today + " 23:59:59", "yyyy-MM-dd hh:mm:ss")
                    success(startTime, endTime, 2)
                    dismiss()
                }
                // Custom only reveals the pickers; nothing is reported until confirm.
                R.id.rb_diy -> {
                    findViewById<View>(R.id.ll_start_time).visibility = View.VISIBLE
                    findViewById<View>(R.id.split).visibility = View.VISIBLE
                    startPickerView.visibility = View.VISIBLE
                    findViewById<View>(R.id.ll_end_time).visibility = View.VISIBLE
                    findViewById<View>(R.id.split).visibility = View.VISIBLE
                }
            }
        }
        // The start row brings its picker back in place of the end picker.
        findViewById<View>(R.id.ll_start_time).setOnClickListener {
            endPickerView.visibility = View.GONE
            startPickerView.visibility = View.VISIBLE
        }
        // The end picker needs a start date. It is rebuilt on every open, from the chosen start
        // day up to today, so the end can never come before the start.
        findViewById<View>(R.id.ll_end_time).setOnClickListener {
            val start = findViewById<TextView>(R.id.tv_start_time).text
            if (start.isNullOrEmpty()) {
                //请选择开始时间
                ToastUtils.s(context, LanguageManager.getString(R.string.pleaseSelectStartTime))
                return@setOnClickListener
            }
            startPickerView.visibility = View.GONE
            findViewById<View>(R.id.split).visibility = View.VISIBLE
            endPickerView.visibility = View.VISIBLE
            endPickerView.mPickerOptions.endDate=endCalendar
            val calstart = Calendar.getInstance()
            calstart.time = simpleDateFormat.parse(findViewById<TextView>(R.id.tv_start_time).text.toString())
            endPickerView.mPickerOptions.startDate = calstart
            endPickerView.initWheelTime(endPickerView)
        }
    }


    /**
     * Today comes from the device clock unless a server time is stored. In that case it is
     * converted to the configured zone, and the first ten characters (yyyy-MM-dd) become today and
     * its midnight. A parse failure keeps the device's current instant and date.
     */
    private fun initData() {
        val date = Date() //取时间
        val dayFormat = SimpleDateFormat("yyyy-MM-dd")
        today = dayFormat.format(Date(System.currentTimeMillis()))
        //当前时间是否为空
        if (!TextUtils.isEmpty((Constant.time))) {
            try {
                val testTimeZoneTime =
                    DateFormatUtils.getTimeZoneTime(Constant.time, Constant.TimeZone, false)
                date.time = dayFormat.parse(testTimeZoneTime.substring(0, 10)).time
                today = DateFormatUtils.getTimeZoneTime(Constant.time, Constant.TimeZone, false)
                    .substring(0, 10)
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
        }
        //    前一天
        yesterday = dayFormat.format(Date(date.time - DateUtils.DAY_IN_MILLIS * 1))
        //    六天前
        val sevenDaysBefore = dayFormat.format(Date(date.time - DateUtils.DAY_IN_MILLIS * 6))
        //    二十九天前
        val monthBefore = dayFormat.format(Date(date.time - DateUtils.DAY_IN_MILLIS * 29))
        val arr = java.util.ArrayList<String>()
        arr.add("$today 00:00:00")
        arr.add("$yesterday 00:00:00")
        arr.add("$sevenDaysBefore 00:00:00")
        arr.add("$monthBefore 00:00:00")
        arr.forEach {
            this.date.add(date2TimeStamp(it, "yyyy-MM-dd hh:mm:ss"))
        }
        //默认选中今日
        startTime = this.date[0]
        endTime = date2TimeStamp(today + " 23:59:59", "yyyy-MM-dd hh:mm:ss")
    }

    /**
     * Parses the text with the given pattern in the default time zone and returns the milliseconds
     * as a decimal string. Any exception is printed and an empty string is returned instead.
     */
    fun date2TimeStamp(date: String?, format: String): String {
        try {
            val sdf = SimpleDateFormat(format)
            return sdf.parse(date).getTime().toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Slides in from the top on show, and slides back up on dismiss.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }



    override fun setMaskViewShowAnimation(animation: Animation): BasePopupWindow {
        return super.setMaskViewShowAnimation(animation)
    }

    override fun setMaskViewDismissAnimation(animation: Animation): BasePopupWindow {
        return super.setMaskViewDismissAnimation(animation)
    }
}
