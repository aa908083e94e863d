/*
 * Shows a popup that slides in from the top and returns a date range as epoch-millisecond strings,
 * either one of three presets or a custom start and end picked on two wheel pickers. Construction
 * calls initData first, which works out today's date and fills the preset start stamps. The
 * constructor then wires the views. The picker listeners keep startTime and endTime in step with
 * the two labels, and a preset radio reports its range at once. The confirm button reports the
 * custom range. Each result goes to success with 0 to 3 naming the option used.
 */
package com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * index must be a valid child position in the radio group, because that child is cast to
 * RadioButton and checked; 3 also opens the custom rows.
 */
class BusinessAgencySelectTimePopupwindow(
    var mContext: Context,
    var index: Int,
    var success: (startTime: String, endTime: String,index : Int) -> Unit
) : BasePopupWindow(mContext) {

    /**
     * Despite its name, currentMonth holds today's date as yyyy-MM-dd; lastMonth holds the last
     * day of the previous month.
     */
    private var currentMonth = ""
    private var lastMonth = ""
    /**
     * Four stamps in fixed order: first of this month, first of last month, six days before today,
     * and first of the month two months back.
     */
    private val date: ArrayList<String> = ArrayList()
    /**
     * Millisecond strings taken from the labels; they become empty if a label fails to parse.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Uses the default locale and time zone, so a parsed date means local midnight.
     */
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    init {
        setContentView(R.layout.layout_business_agency_select_time)
        // This must run before date[3] and currentMonth are read below.
        initData()
        val tv_today = findViewById<TextView>(R.id.tv_today)
        val tv_last_month = findViewById<TextView>(R.id.tv_last_month)
        val rb_seven = findViewById<TextView>(R.id.rb_seven)
        val rb_diy = findViewById<TextView>(R.id.rb_diy)
        val timepicker_start = findViewById<WheelTimePickerView>(R.id.timepicker_start)
        val timepicker_end = findViewById<WheelTimePickerView>(R.id.timepicker_end)
        val tvStartTime = findViewById<TextView>(R.id.tvStartTime)
        val tvEndTime = findViewById<TextView>(R.id.tvEndTime)
        val tvClose = findViewById<View>(R.id.tvClose)
        val tvSure = findViewById<View>(R.id.tvSure)
        val lineStartTime = findViewById<View>(R.id.ll_start_time)
        val lineEndTime = findViewById<View>(R.id.ll_end_time)
        val line1 = findViewById<View>(R.id.line1)
        tv_today.text=LanguageManager.getString(R.string.today)
        tv_last_month.text=LanguageManager.getString(R.string.business_last_month)
        rb_seven.text=LanguageManager.getString(R.string.user_betRecord_weekly)
        rb_diy.text=LanguageManager.getString(R.string.user_betRecord_custom)
        timepicker_start.mPickerOptions.timeSelectChangeListener =
            OnTimeSelectChangeListener { date: Date -> tvStartTime.text = simpleDateFormat.format(date.getTime())
                startTime= date2TimeStamp(tvStartTime.text.toString(),"yyyy-MM-dd")
            }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // The start picker spans the first of the month two months back up to today; if today is
        // the 15th of month M, that is the 1st of M-2 to the 15th of M.
        startDate.time= Date(date[3].toLong())
        endDate.time=simpleDateFormat.parse(currentMonth)
        timepicker_start.mPickerOptions.startDate = startDate
        timepicker_start.mPickerOptions.endDate = endDate
        timepicker_start.initWheelTime(timepicker_start)
        tvStartTime.text=simpleDateFormat.format(startDate.time)
        tvEndTime.text=simpleDateFormat.format(endDate.time)

        // Both ends start at the full range, so confirming without touching a picker still reports
        // valid stamps.
        startTime= date2TimeStamp(tvStartTime.text.toString(),"yyyy-MM-dd")
        endTime= date2TimeStamp(tvEndTime.text.toString(),"yyyy-MM-dd")
        timepicker_end.mPickerOptions.timeSelectChangeListener =
            OnTimeSelectChangeListener { date: Date -> tvEndTime.text = simpleDateFormat.format(date.getTime())
                endTime= date2TimeStamp(tvEndTime.text.toString(),"yyyy-MM-dd")
            }

        tvClose.setOnClickListener { dismiss() }
        // The empty checks guard the labels, which init has already filled; the custom range is
        // reported with option 3.
        tvSure.setOnClickListener {
            if (tvStartTime.text.toString().isEmpty()) {
                ToastUtils.s(context, LanguageManager.getString(R.string.pleaseSelectStartTime));
                return@setOnClickListener
            }
            if (tvEndTime.text.toString().isEmpty()) {
                ToastUtils.s(context, LanguageManager.getString(R.string.pleaseSelectEndTime));
                return@setOnClickListener
            }
            success.invoke(startTime, endTime,3)
            dismiss()
        }
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        val childCount = radioGroup.childCount
        // Each button gets its own StateListDrawable; the catch-all empty state is added last
        // because the first matching state wins.
        if (childCount > 0) {
            for (i in 0 until childCount) {

                var drawable: StateListDrawable
                drawable = StateListDrawable()
                val normal = context.resources.getDrawable(R.drawable.bg_c9c9c9_5)
                val select= context.resources.getDrawable(R.drawable.bg_cb222f_6)
                drawable.addState(intArrayOf(android.R.attr.state_checked), select)
                drawable.addState(intArrayOf(), normal)
                (radioGroup.getChildAt(i) as RadioButton).background = drawable
            }
        }
        (radioGroup.getChildAt(index) as RadioButton).setChecked(true)
        // A preselected custom option shows its rows at once, matching what selecting it later
        // does.
        if(index==3){
            lineStartTime.visibility = View.VISIBLE
            line1.visibility = View.VISIBLE
            timepicker_start.visibility = View.VISIBLE
            lineEndTime.visibility = View.VISIBLE
            line1.visibility = View.VISIBLE
        }
        // This is attached after the preselection above, so that initial check neither fires
        // success nor dismisses.
        radioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.tv_today -> {
                    // Runs from the first of this month to today's midnight.
                    startTime= date[0]
                    endTime= date2TimeStamp(currentMonth,"yyyy-MM-dd")
                    success.invoke(startTime, endTime,0)
                    dismiss()
                }
                R.id.tv_last_month -> {
                    // Runs from the first to the last day of the previous month, both at midnight.
                    startTime= date[1]
                    endTime= date2TimeStamp(lastMonth,"yyyy-MM-dd")
                    success.invoke(startTime, endTime,1)
                    dismiss()
                }
                R.id.rb_seven -> {
                    // Runs from six days before today through today, seven calendar days in all.
                    startTime= date[2]
                    endTime= date2TimeStamp(currentMonth,"yyyy-MM-dd")
                    success.invoke(startTime, endTime,2)
                    dismiss()
                }
                // Custom only reveals the rows; nothing is reported until confirm is pressed.
                R.id.rb_diy -> {
                    lineStartTime.visibility = View.VISIBLE
                    line1.visibility = View.VISIBLE
                    timepicker_start.visibility = View.VISIBLE
                    lineEndTime.visibility = View.VISIBLE
                    line1.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        })
        // The start row brings its picker back in place of the end picker.
        lineStartTime.setOnClickListener {
            timepicker_end.visibility = View.GONE
            timepicker_start.visibility = View.VISIBLE
        }
        // The end picker is rebuilt on every tap, starting at the chosen start date and ending at
        // today, so the end cannot come before the start.
        lineEndTime.setOnClickListener {
            if(tvStartTime.text.isEmpty()){
                ToastUtils.s(context, LanguageManager.getString(R.string.pleaseSelectStartTime));
                return@setOnClickListener
            }
            timepicker_start.visibility = View.GONE
            line1.visibility = View.VISIBLE
            timepicker_end.visibility = View.VISIBLE
            // endDate is the Calendar set to today during construction.
            timepicker_end.mPickerOptions.endDate = endDate
            val selectedStartDate = Calendar.getInstance()
            selectedStartDate.time= simpleDateFormat.parse(tvStartTime.text.toString())
            timepicker_end.mPickerOptions.startDate = selectedStartDate
            timepicker_end.initWheelTime(timepicker_end)
        }
    }

    /**
     * Derives today from Constant.time converted to Constant.TimeZone when that value is set,
     * otherwise from the device clock, then builds the preset stamps.
     */
    private fun initData() {
        val today = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        currentMonth =simpleDateFormat.format(System.currentTimeMillis())
        if(!TextUtils.isEmpty(Constant.time)) {
            try {
                // The first ten characters are taken as the yyyy-MM-dd part; on a ParseException,
                // today and currentMonth keep the device date.
                today.time=(simpleDateFormat.parse(DateFormatUtils.getTimeZoneTime(Constant.time, Constant.TimeZone, false).substring(0, 10))).time
                currentMonth =DateFormatUtils.getTimeZoneTime(Constant.time,Constant.TimeZone,false).substring(0,10)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // 1000*60*60*24 still fits in an Int (86,400,000); multiplying by 6L makes it a Long of
        // 518,400,000 ms, six days.
        val last = simpleDateFormat.format(today.time - 1000 * 60 * 60 * 24 * 6L)
        val dateList=ArrayList<String>()
        val calendar= Calendar.getInstance()
        calendar.time=simpleDateFormat.parse(currentMonth)
        // This is a provisional end of today's midnight; the constructor overwrites it from the
        // label.
        endTime=simpleDateFormat.parse(currentMonth).time.toString()
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        dateList.add(simpleDateFormat.format(calendar.time))//本月
        calendar.time=simpleDateFormat.parse(currentMonth)
        calendar.add(Calendar.MONTH, -1)
        // Taking the actual maximum after moving back a month gives that month's own length, such
        // as 28 or 29 for February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        lastMonth=(simpleDateFormat.format(calendar.time))//上个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        dateList.add(simpleDateFormat.format(calendar.time))//上个月
        dateList.add(last) //一周
        calendar.time=simpleDateFormat.parse(currentMonth)
        // Going back two months gives a window of three months that includes the current one.
        calendar.add(Calendar.MONTH, -2)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        dateList.add(simpleDateFormat.format(calendar.time)) //最近三个月
        for (s in dateList) {
            date.add(date2TimeStamp(s,"yyyy-MM-dd"))
        }
        // Defaults to the first of this month.
        startTime=date[0]

    }
    /**
     * Parses date with the given pattern in the default time zone and returns the milliseconds as
     * a decimal string; a null or unparseable input prints the error and yields an empty string.
     */
    fun date2TimeStamp(date: String?, format: String): String {
        try {
            val sdf = SimpleDateFormat(format)
            return sdf.parse(date).time.toString()+""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
    /**
     * Slides in from the top edge.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    /**
     * Slides out toward the top edge.
     */
    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }

    /**
     * Only delegates to the base class.
     */
    override fun setMaskViewShowAnimation(animation: Animation): BasePopupWindow {
        return super.setMaskViewShowAnimation(animation)
    }

    /**
     * Only delegates to the base class.
     */
    override fun setMaskViewDismissAnimation(animation: Animation): BasePopupWindow {
        return super.setMaskViewDismissAnimation(animation)
    }
}
