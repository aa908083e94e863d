/*
 * Shows a paged, filterable list of member records fetched from the server, in one of two modes
 * chosen by the isChangeLine intent extra; the mode picks both the column headers and which loader
 * endpoint is called. Two dropdown headers open one shared panel. The date header shows today,
 * yesterday, this month and last month presets plus start and end pickers, and the status header
 * shows all, applying, success and refuse. Every filter change writes the shared fields startTime,
 * endTime, status and currentPage, then calls getRecordList, which builds one request from those
 * fields plus the typed member account. Refresh resets to page 1 and replaces the list, while
 * load-more moves to the next page and appends.
 */
package com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ld.sport.R;
import com.ld.sport.http.TicketControllerLoader;
import com.ld.sport.http.bean.MemberChangeLineRequestBean;
import com.ld.sport.http.bean.RecordBean;
import com.ld.sport.http.bean.RecordWrapperBean;
import com.ld.sport.http.core.ErrorHandleSubscriber;
import com.ld.sport.http.core.RxErrorHandler;
import com.ld.sport.ui.base.BaseCustomerServiceActivity;
import com.ld.sport.ui.language.LanguageManager;
import com.ld.sport.ui.widget.CustomLinearlayout;
import com.ld.sport.ui.widget.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class LineRecordActivity extends BaseCustomerServiceActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, CustomLinearlayout.OnLayoutDismissListener {
    /**
     * tv_date and tv_all are the two dropdown headers; their text is replaced with the label of
     * whichever preset or status option was last picked.
     */
    private TextView tv_date, tv_all;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout framelayout;
    /**
     * Panel holding both option groups; only one group is made visible at a time, and its dismiss
     * callback lands in onDismiss.
     */
    private CustomLinearlayout custom_linearlayout;
    private EditText et_search_for_member;
    private ImageView search_iv;
    private RecyclerView recyclerView;
    private TextView tv_today, tv_yesterday, tv_current_month, tv_last_month, tv_start_time, tv_end_time;
    private TextView tv_applying, tv_success, tv_refuse;
    /**
     * The two dropdown headers, used by setDrawable so that only the header whose panel is open
     * shows the up arrow.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * The option group currently shown in the panel. onClick rebuilds it with either the four date
     * presets or the four status options, so setSelectBackground only recolours the group the user
     * can see.
     */
    private List<TextView> textViews2 = new ArrayList<>();
    private Drawable drawableUp, drawableDown;
    /**
     * Range sent to the server as "yyyy-MM-dd" strings; empty until init fills them with the
     * current month, and rewritten by every preset and by both pickers.
     */
    private String startTime = "", endTime = "";
    private RecordItemAdapter recordItemAdapter;
    private List<RecordBean> recordBeanList = new ArrayList<>();
    private TicketControllerLoader ticketControllerLoader = TicketControllerLoader.getInstance();
    private TimePickerView pvStartTime, pvEndTime;
    private LinearLayout linearlayout5;
    /**
     * Month numbers, zero-padded as simpleDateFormat writes them, that getDay treats as having 31
     * days.
     */
    private String[] bigMonth = {"01", "03", "05", "07", "08", "10", "12"};
    /**
     * Produces the zero-padded "yyyy-MM-dd" text that the date helpers split on "-" and index as
     * year, month and day.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String title;
    private TextView tv_all2;
    /**
     * Set by the start and end pickers and cleared by every date preset; a custom range is only
     * queried once both are true.
     */
    private boolean isChooseStartTime, isChooseEndTime;
    /**
     * Filter sent as is_handle: "" for all, "0" for applying, "1" for success, "2" for refuse, as
     * set in onClick.
     */
    private String status = "";
    /**
     * 1-based page number shared by every request; set back to 1 on any filter change or refresh,
     * and raised by onLoadMore.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every request.
     */
    private String pageCount = "10";
    /**
     * Read once from the intent in initView; selects the column headers, the adapter's row mode
     * and the endpoint used by getRecordList.
     */
    private boolean isChangeLine;
    private TextView tv_text1,tv_text2, tv_text3, tv_text4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because the pickers built in init and its first getRecordList
        // call read the views found there.
        initView();
        init();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        setTitleText(title);
        isChangeLine = getIntent().getBooleanExtra("isChangeLine",false);
        tv_date = findViewById(R.id.tv_date);
        tv_all = findViewById(R.id.tv_all);
        refreshLayout = findViewById(R.id.refreshLayout);
        framelayout = findViewById(R.id.framelayout);
        custom_linearlayout = findViewById(R.id.custom_linearlayout);
        custom_linearlayout.setOnLayoutDismissListener(this);
        et_search_for_member = findViewById(R.id.et_search_for_member);
        search_iv = findViewById(R.id.search_iv);
        recyclerView = findViewById(R.id.recyclerView);
        tv_today = findViewById(R.id.tv_today);
        tv_yesterday = findViewById(R.id.tv_yesterday);
        tv_current_month = findViewById(R.id.tv_current_month);
        tv_last_month = findViewById(R.id.tv_last_month);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        linearlayout5 = findViewById(R.id.linearlayout5);
        et_search_for_member.setHint(LanguageManager.INSTANCE.getString(R.string.business_please_enter_member_account));
        tv_date.setText(LanguageManager.INSTANCE.getString(R.string.business_this_month));
        textViews2.add(tv_today);
        textViews2.add(tv_yesterday);
        textViews2.add(tv_current_month);
        textViews2.add(tv_last_month);
        tv_text1 = findViewById(R.id.tv_text1);
        tv_text2 = findViewById(R.id.tv_text2);
        tv_text3 = findViewById(R.id.tv_text3);
        tv_text4 = findViewById(R.id.tv_text4);
        tv_all2 = findViewById(R.id.tv_all2);
        tv_applying = findViewById(R.id.tv_applying);
        tv_success = findViewById(R.id.tv_success);
        tv_refuse = findViewById(R.id.tv_refuse);
        // Column headers depend on the mode: submission time, username and audit time when
        // isChangeLine is true; otherwise username, application time and new grade. The adapter
        // gets the same flag at construction so its rows match these headers.
        tv_text1.setText(isChangeLine ? LanguageManager.INSTANCE.getString(R.string.business_submission_time) : LanguageManager.INSTANCE.getString(R.string.business_username));
        tv_text2.setText(isChangeLine ? LanguageManager.INSTANCE.getString(R.string.business_username) : LanguageManager.INSTANCE.getString(R.string.business_application_time));
        tv_text3.setText(isChangeLine ? LanguageManager.INSTANCE.getString(R.string.business_audit_time) : LanguageManager.INSTANCE.getString(R.string.business_new_grade));
        tv_text4.setText(LanguageManager.INSTANCE.getString(R.string.business_state));
        textViews.add(tv_date);
        textViews.add(tv_all);
        drawableDown = ResourcesCompat.getDrawable(getResources(), R.drawable.arrow_down_filling, null);
        drawableUp = ResourcesCompat.getDrawable(getResources(), R.drawable.arrow_up_filling1, null);
        // Posted so the code runs after layout. Before that, getHeight is 0 and both arrows would
        // get empty bounds and never show.
        tv_date.post(new Runnable() {
            @Override
            public void run() {
                // Arrows are squares half the header's height; for example, a 48 px tall header
                // gives 24 x 24 bounds, which setCompoundDrawables needs because it does not size
                // drawables itself.
                drawableDown.setBounds(0, 0, tv_date.getHeight() / 2, tv_date.getHeight() / 2);
                drawableUp.setBounds(0, 0, tv_date.getHeight() / 2, tv_date.getHeight() / 2);
                // Passing null gives every header the down arrow, the closed state.
                setDrawable(null);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with this empty list; later responses replace or extend its data
        // through setNewInstance and addData.
        recordItemAdapter = new RecordItemAdapter(R.layout.layout_record_item, recordBeanList);
        recordItemAdapter.setIsChangeLine(isChangeLine);
        recyclerView.setAdapter(recordItemAdapter);
        refreshLayout.setFooterHeight(40);
        refreshLayout.setNestedScrollingEnabled(true);
        // Auto load-more fires when the list scrolls to the end, but not when the first page does
        // not fill the screen; the footer is hidden once there is no more data.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        tv_date.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        search_iv.setOnClickListener(this);
        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_current_month.setOnClickListener(this);
        tv_last_month.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_all2.setOnClickListener(this);
        tv_applying.setOnClickListener(this);
        tv_success.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);
    }

    /**
     * Gives the matching header the up arrow and every other header the down arrow; null matches
     * none, so all point down.
     */
    private void setDrawable(TextView textView) {
        for (int i = 0; i < textViews.size(); i++) {
            if (textView == textViews.get(i))
                textView.setCompoundDrawables(null, null, drawableUp, null);
            else
                textViews.get(i).setCompoundDrawables(null, null, drawableDown, null);
        }
    }

    /**
     * Both pickers are built in init, so this must not be reached before init has run.
     */
    private void showTimePickDialog(boolean isStart) {
        if (isStart) {
            pvStartTime.show();
        } else {
            pvEndTime.show();
        }
    }

    /**
     * Highlights the matching option in the visible group with the rounded background and resets
     * the rest to the plain colour; null clears them all, as the pickers do for a custom range.
     */
    private void setSelectBackground(TextView textView) {
        for (int i = 0; i < textViews2.size(); i++) {
            if (textView == textViews2.get(i))
                textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.corner_fef6e5_bg, null));
            else
                textViews2.get(i).setBackground(new ColorDrawable(getResources().getColor(R.color.color_ffffff_1f1f1f)));
        }
    }

    /**
     * Range from the first of the current month to today; for example, today "yyyy-MM-17" gives
     * startTime "yyyy-MM-01".
     */
    private void setCurrentMonth() {
        endTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String[] s = endTime.split("-");
        startTime = s[0] + "-" + s[1] + "-01";
    }

    /**
     * Sets both ends of the range to the single day before today. On the 1st, it moves back to the
     * last day of the previous month, and in January also to the previous year.
     */
    private void setYesterday() {
        String[] s = simpleDateFormat.format(new Date(System.currentTimeMillis())).split("-");
        // Drops a leading zero before parsing, so "05" becomes "5", then day 5, and the else
        // branch pads day - 1 back to "04".
        int day = Integer.parseInt(s[2].startsWith("0") ? s[2].substring(s[2].length() - 1, s[2].length()) : s[2]);
        if (day == 1) {
            String month = getLastMonth();
            String year = s[0];
            if (Objects.equals(month, "12")) {
                // Current month is January, so the previous month "12" belongs to the previous
                // year.
                year = String.valueOf(Integer.parseInt(simpleDateFormat.format(new Date(System.currentTimeMillis())).split("-")[0]) - 1);
            } else {
                year = s[0];
            }
            // Last day of the previous month, which is the day before the 1st.
            String Day = getDay(year, month);
            startTime = year + "-" + month + "-" + Day;
            endTime = year + "-" + month + "-" + Day;
        } else {
            startTime = s[0] + "-" + s[1] + "-" + String.format("%02d", day - 1);
            endTime = s[0] + "-" + s[1] + "-" + String.format("%02d", day - 1);
        }
    }

    /**
     * Previous calendar month as a two-digit string, wrapping January ("01") to "12"; for example,
     * "03" gives "02".
     */
    private String getLastMonth() {
        String[] s = simpleDateFormat.format(new Date(System.currentTimeMillis())).split("-");
        int month = Integer.parseInt(s[1].startsWith("0") ? s[1].substring(s[1].length() - 1, s[1].length()) : s[1]);
        if (month == 1) {
            month = 12;
        } else {
            month -= 1;
        }
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    /**
     * Year, month and last day of the previous month, used by the last-month preset. In January
     * the month is "12" and the year is one less, so the range runs from "(year-1)-12-01" to
     * "(year-1)-12-31".
     */
    private String[] getYMD() {
        String[] YMD = new String[3];
        String month = getLastMonth();
        String year = simpleDateFormat.format(new Date(System.currentTimeMillis())).split("-")[0];
        if (Objects.equals(month, "12")) {
            year = String.valueOf(Integer.parseInt(year) - 1);
        }
        String Day = getDay(year, month);
        YMD[0] = year;
        YMD[1] = month;
        YMD[2] = Day;
        return YMD;
    }

    /**
     * 是否为平年
     */
    private boolean isPingYear(String year) {
        // True for a common year, false for a leap year. A year ending in "00" is a leap year only
        // when divisible by 400 (1900 gives true, 2000 gives false); any other year is a leap year
        // when divisible by 4.
        boolean pingYear = false;
        if (year.endsWith("00")) {//判断是否是整百数
            pingYear = Integer.parseInt(year) % 400 != 0;
        } else {
            pingYear = Integer.parseInt(year) % 4 != 0;
        }
        return pingYear;
    }

    /**
     * Number of days in the given month as text: "31" for months in bigMonth, "28" or "29" for
     * "02" depending on isPingYear, and "30" for the rest. The month must be zero-padded, or no
     * branch matches and "30" is returned.
     */
    private String getDay(String year, String month) {
        for (int i = 0; i < bigMonth.length; i++) {
            if (Objects.equals(bigMonth[i], month))
                return "31";
        }
        if (Objects.equals(month, "02")) {
            return isPingYear(year) ? "28" : "29";
        } else {
            return "30";
        }
    }

    private void init() {
        // The screen opens on the current-month preset, so the range and its highlighted option
        // are set before the first request at the end of this method.
        setCurrentMonth();
        setSelectBackground(tv_current_month);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Upper bound for both pickers: the current moment, so no day after today can be picked.
        // There is no lower bound.
        Calendar endDate = Calendar.getInstance();
        int year_now = selectedDate.get(Calendar.YEAR);
        endDate.set(Calendar.YEAR, year_now);
        //时间选择器
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the start is written here; the request waits until an end has also been
                // picked, so one picker alone does not query a half-custom range.
                startTime = simpleDateFormat.format(date);
                tv_start_time.setText(startTime);
                tv_date.setText(LanguageManager.INSTANCE.getString(R.string.business_select_date));
                isChooseStartTime = true;
                if (isChooseStartTime && isChooseEndTime) {
                    // New range, so paging starts over and the list is replaced; the preset
                    // highlight is cleared because no preset now applies.
                    currentPage = 1;
                    getRecordList(true);
                    setSelectBackground(null);
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setRangDate(null, endDate)
                .setBgColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTitleBgColor(ResourcesCompat.getColor(getResources(), R.color.color_d9d9d9, null))
                .setSubmitColor(ResourcesCompat.getColor(getResources(), R.color.color_10121e, null))
                .setDividerColor(ResourcesCompat.getColor(getResources(), R.color.black, null))
                .setTextColorCenter(ResourcesCompat.getColor(getResources(), R.color.black, null))
                .setTextColorOut(ResourcesCompat.getColor(getResources(), R.color.color_ffa8a8a8, null))
                .setCancelColor(Color.parseColor("#FD0000"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        // The dialog is only non-null because isDialog(true) was set. Its container is stretched
        // to full width at the bottom, with a slide animation and a light dim behind it.
        Dialog startPickerDialog = pvStartTime.getDialog();
        if (startPickerDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow =  startPickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // Set up like pvStartTime but writes endTime; both pickers share the same upper bound.
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Mirrors the start picker: the query is sent only when a start has also been
                // chosen since the last preset.
                endTime = simpleDateFormat.format(date);
                tv_end_time.setText(endTime);
                tv_date.setText(LanguageManager.INSTANCE.getString(R.string.business_select_date));
                isChooseEndTime = true;
                if (isChooseStartTime && isChooseEndTime) {
                    currentPage = 1;
                    getRecordList(true);
                    setSelectBackground(null);
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setRangDate(null, endDate)
                .setBgColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTitleBgColor(ResourcesCompat.getColor(getResources(), R.color.color_d9d9d9, null))
                .setSubmitColor(ResourcesCompat.getColor(getResources(), R.color.color_10121e, null))
                .setDividerColor(ResourcesCompat.getColor(getResources(), R.color.black, null))
                .setTextColorCenter(ResourcesCompat.getColor(getResources(), R.color.black, null))
                .setTextColorOut(ResourcesCompat.getColor(getResources(), R.color.color_ffa8a8a8, null))
                .setCancelColor(Color.parseColor("#FD0000"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        Dialog endPickerDialog = pvEndTime.getDialog();
        if (endPickerDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = endPickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // First load uses page 1, the current-month range, status "" and an empty account.
        getRecordList(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // isShown is false while any parent is GONE, so this is true only when the panel
                // is open with the date options; a second tap on the header closes it.
                if (tv_today.isShown()) {
                    setDrawable(null);
                    custom_linearlayout.setVisibility(View.GONE);
                    return;
                }
                // Rebuilds the option group so setSelectBackground targets the date presets rather
                // than the status options.
                textViews2.clear();
                textViews2.add(tv_today);
                textViews2.add(tv_yesterday);
                textViews2.add(tv_current_month);
                textViews2.add(tv_last_month);
                tv_today.setVisibility(View.VISIBLE);
                tv_yesterday.setVisibility(View.VISIBLE);
                tv_current_month.setVisibility(View.VISIBLE);
                tv_last_month.setVisibility(View.VISIBLE);
                linearlayout5.setVisibility(View.VISIBLE);
                tv_all2.setVisibility(View.GONE);
                tv_applying.setVisibility(View.GONE);
                tv_success.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                custom_linearlayout.setVisibility(View.VISIBLE);
                setDrawable(tv_date);
                break;
            case R.id.tv_all:
                // Same toggle as the date header: a second tap closes the panel when the status
                // options are already showing.
                if (tv_all2.isShown()) {
                    setDrawable(null);
                    custom_linearlayout.setVisibility(View.GONE);
                    return;
                }
                textViews2.clear();
                textViews2.add(tv_all2);
                textViews2.add(tv_applying);
                textViews2.add(tv_success);
                textViews2.add(tv_refuse);
                tv_today.setVisibility(View.GONE);
                tv_yesterday.setVisibility(View.GONE);
                tv_current_month.setVisibility(View.GONE);
                tv_last_month.setVisibility(View.GONE);
                linearlayout5.setVisibility(View.GONE);
                tv_all2.setVisibility(View.VISIBLE);
                tv_applying.setVisibility(View.VISIBLE);
                tv_success.setVisibility(View.VISIBLE);
                tv_refuse.setVisibility(View.VISIBLE);
                custom_linearlayout.setVisibility(View.VISIBLE);
                setDrawable(tv_all);
                break;
            case R.id.tv_today:
                // Every preset resets paging and the custom-range flags, and puts the placeholder
                // labels back on both picker fields.
                currentPage = 1;
                isChooseStartTime = false;
                isChooseEndTime = false;
                tv_start_time.setText(LanguageManager.INSTANCE.getString(R.string.start_and_end_time));
                tv_end_time.setText(LanguageManager.INSTANCE.getString(R.string.universal_endDate));
                startTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                endTime = startTime;
                setSelectBackground(tv_today);
                tv_date.setText(tv_today.getText().toString());
                // The panel closes and the request is sent after 300 ms, so the new highlight is
                // visible before the panel hides.
                custom_linearlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_linearlayout.setVisibility(View.GONE);
                        getRecordList(true);
                    }
                }, 300);
                break;
            case R.id.tv_yesterday:
                currentPage = 1;
                isChooseStartTime = false;
                isChooseEndTime = false;
                tv_start_time.setText(LanguageManager.INSTANCE.getString(R.string.start_and_end_time));
                tv_end_time.setText(LanguageManager.INSTANCE.getString(R.string.universal_endDate));
                // setYesterday handles the 1st of the month by moving to the previous month's last
                // day.
                setYesterday();
                setSelectBackground(tv_yesterday);
                tv_date.setText(tv_yesterday.getText().toString());
                custom_linearlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_linearlayout.setVisibility(View.GONE);
                        getRecordList(true);
                    }
                }, 300);
                break;
            case R.id.tv_current_month:
                currentPage = 1;
                isChooseStartTime = false;
                isChooseEndTime = false;
                tv_start_time.setText(LanguageManager.INSTANCE.getString(R.string.start_and_end_time));
                tv_end_time.setText(LanguageManager.INSTANCE.getString(R.string.universal_endDate));
                setCurrentMonth();
                setSelectBackground(tv_current_month);
                tv_date.setText(tv_current_month.getText().toString());
                custom_linearlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_linearlayout.setVisibility(View.GONE);
                        getRecordList(true);
                    }
                }, 300);
                break;
            case R.id.tv_last_month:
                currentPage = 1;
                isChooseStartTime = false;
                isChooseEndTime = false;
                tv_start_time.setText(LanguageManager.INSTANCE.getString(R.string.start_and_end_time));
                tv_end_time.setText(LanguageManager.INSTANCE.getString(R.string.universal_endDate));
                // Last month runs from its 1st to its last day, for example "yyyy-02-01" to
                // "yyyy-02-28" in a common year.
                String[] list = getYMD();
                startTime = list[0] + "-" + list[1] + "-" + "01";
                endTime = list[0] + "-" + list[1] + "-" + list[2];
                setSelectBackground(tv_last_month);
                tv_date.setText(tv_last_month.getText().toString());
                custom_linearlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_linearlayout.setVisibility(View.GONE);
                        getRecordList(true);
                    }
                }, 300);
                break;
            case R.id.tv_start_time:
                showTimePickDialog(true);
                break;
            case R.id.tv_end_time:
                showTimePickDialog(false);
                break;
            case R.id.tv_all2:
                currentPage = 1;
                // An empty status sends no state filter; the date range stays as it was.
                status = "";
                setSelectBackground(tv_all2);
                tv_all.setText(tv_all2.getText().toString());
                custom_linearlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_linearlayout.setVisibility(View.GONE);
                        getRecordList(true);
                    }
                }, 300);
                break;
            case R.id.tv_applying:
                currentPage = 1;
                status = "0";
                setSelectBackground(tv_applying);

                tv_all.setText(tv_applying.getText().toString());
                custom_linearlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_linearlayout.setVisibility(View.GONE);
                        getRecordList(true);
                    }
                }, 300);
                break;
            case R.id.tv_success:
                currentPage = 1;
                status = "1";
                setSelectBackground(tv_success);

                tv_all.setText(tv_success.getText().toString());
                custom_linearlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_linearlayout.setVisibility(View.GONE);
                        getRecordList(true);
                    }
                }, 300);
                break;
            case R.id.tv_refuse:
                currentPage = 1;
                status = "2";

                setSelectBackground(tv_refuse);
                tv_all.setText(tv_refuse.getText().toString());
                custom_linearlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_linearlayout.setVisibility(View.GONE);
                        getRecordList(true);
                    }
                }, 300);
                break;
            case R.id.search_iv:
                // Reloads page 1 with the current date and status filters; the account text is
                // read inside getRecordList.
                currentPage = 1;
                getRecordList(true);
                break;
        }
    }

    /**
     * Builds one request from the shared filter fields and sends it to changeLevelList or
     * changeLineRecordsList, depending on isChangeLine. isRefresh tells the callbacks whether to
     * replace or append, and which refresh-layout spinner to stop; the caller must already have
     * set currentPage.
     */
    private void getRecordList(boolean isRefresh) {
        MemberChangeLineRequestBean memberChangeLineRequestBean = new MemberChangeLineRequestBean();
        memberChangeLineRequestBean.setPage(String.valueOf(currentPage));
        memberChangeLineRequestBean.setPageCount(pageCount);
        // The account is read here on every request, so typing in the box only takes effect on the
        // next load of any kind.
        memberChangeLineRequestBean.setAccount(et_search_for_member.getText().toString().trim());
        memberChangeLineRequestBean.setStartTime(startTime);
        memberChangeLineRequestBean.setEndTime(endTime);
        memberChangeLineRequestBean.setIs_handle(status);
        if (!isChangeLine){
            ticketControllerLoader.changeLeveList(memberChangeLineRequestBean).subscribe(new ErrorHandleSubscriber<RecordWrapperBean>(RxErrorHandler.newInstance(this)) {
                @Override
                public void onComplete() {
                    // Stops only the spinner that matches how this load was started.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        // The page did not arrive: the next load-more asks for it again.
                        currentPage -= 1;
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onNext(RecordWrapperBean recordWrapperBean) {
                    if (isRefresh) {
                        // An empty first page turns load-more off entirely; a non-empty one clears
                        // any earlier no-more-data state so paging can resume after a filter
                        // change.
                        if (!recordWrapperBean.getData().isEmpty()) {
                            refreshLayout.resetNoMoreData();
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Replaces the whole list, dropping rows from earlier pages or filters.
                        recordItemAdapter.setNewInstance(recordWrapperBean.getData());
                    } else {
                        if (!recordWrapperBean.getData().isEmpty()) {
                            recordItemAdapter.addData(recordWrapperBean.getData());
                        } else {
                            // An empty later page marks the end, so the footer stops asking for
                            // more until the next refresh resets it.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // A fresh empty view is set after every response; the adapter shows it only
                    // when its list is empty.
                    recordItemAdapter.setEmptyView(getEmptyView());
                }
            });
        }else {
            // Same handling as the other branch; only the endpoint differs.
            ticketControllerLoader.changeLineRecordsList(memberChangeLineRequestBean).subscribe(new ErrorHandleSubscriber<RecordWrapperBean>(RxErrorHandler.newInstance(this)) {
                @Override
                public void onComplete() {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        // The page did not arrive: the next load-more asks for it again.
                        currentPage -= 1;
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onNext(RecordWrapperBean recordWrapperBean) {
                    if (isRefresh) {
                        if (!recordWrapperBean.getData().isEmpty()) {
                            refreshLayout.resetNoMoreData();
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        recordItemAdapter.setNewInstance(recordWrapperBean.getData());
                    } else {
                        if (!recordWrapperBean.getData().isEmpty()) {
                            recordItemAdapter.addData(recordWrapperBean.getData());
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    recordItemAdapter.setEmptyView(getEmptyView());
                }
            });
        }

    }

    private View getEmptyView() {
        EmptyView emptyView = new EmptyView(this);
        // Tapping the empty view reloads page 1 with the current filters.
        emptyView.setOnClickListener(v -> onRefresh(refreshLayout));
        return emptyView;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1 and replaces the list.
        currentPage = 1;
        getRecordList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and the error callback steps it back, so after
        // a failure the next load-more asks for the same page again.
        currentPage += 1;
        getRecordList(false);
    }

    @Override
    public void onDismiss() {
        // Called when the panel is dismissed, so both headers go back to down arrows.
        setDrawable(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_line_record_activity;
    }
}
