/*
 * Shows one sport's leagues and matches in a popup. The league list comes from FbSportLoader and
 * is wrapped in a single TypeMatchBean root node for SportFBPopAdapter. Each response rebuilds the
 * whole list from every page loaded so far, and isOpenMap carries each node's expanded state
 * across these rebuilds. Clicks toggle the stored sort order or expand and collapse nodes, and
 * EventBus messages redraw the rows. onViewCreated registers the popup on EventBus and starts the
 * reload timer, and onDestroy must undo both.
 */
package com.ld.sport.ui.sport

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.sport.R
import com.ld.sport.http.FbSportLoader
import com.ld.sport.http.LeagueMatchBean
import com.ld.sport.http.TypeMatchBean
import com.ld.sport.http.bean.LeagueListRequest
import com.ld.sport.http.bean.LeagueRecord
import com.ld.sport.http.bean.LeagueWrapperEntity
import com.ld.sport.http.core.ErrorHandleSubscriber
import com.ld.sport.http.core.RxErrorHandler
import com.ld.sport.http.eventbus.AddBetDataEventMessage
import com.ld.sport.http.eventbus.FBMatchCollectionEventMessage
import com.ld.sport.ui.language.LanguageUtil
import com.ld.sport.ui.sport.adapter.SportFBAdapter
import com.ld.sport.ui.sport.adapter.SportFBPopAdapter
import com.ld.sport.ui.utils.AppSPUtils
import com.ld.sport.ui.widget.PrantHorizontalScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import java.util.TreeMap

/**
 * In inplay mode the list pages by 50 with refresh and load-more, each page adding to the list.
 * Otherwise it is filtered by leagueId and paging is turned off. The loaded pages also reload on a
 * 10 second timer.
 */
class FBSportWopupwindow(mContext: Context, sportId: String,leagueId:String,
                         inplay: Boolean):BasePopupWindow(mContext) , OnRefreshListener, OnLoadMoreListener {

    var mAdapter = SportFBPopAdapter()
    var mContext:Context
    var sportId:String
    var leagueId:String
    var inplay = false
    /**
     * The highest page asked for so far; onRefresh resets it to 1 and onLoadMore raises it.
     */
    private var page = 1
    /**
     * Set only by a user refresh or load-more, so the next inplay response scrolls to the top and
     * timer reloads do not.
     */
    private var isScroll = false
    private var isGamesSort = true
    /**
     * Maps each league's k to its expanded state, plus "ball"+sportId for the root node; the list
     * factory reads it when rebuilding.
     */
    private val isOpenMap = HashMap<String, Boolean>()
    /**
     * The records of each page loaded so far, by page number, so that a later page adds its leagues
     * to the list instead of replacing it.
     */
    private val pageRecords = TreeMap<Int, List<LeagueRecord>>()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the popup, and run
     * is posted there.
     */
    private val handler: Handler = object : Handler() {}
    // Reloads every page of the list every 10 seconds while the popup is shown
    private val run: Runnable = object : Runnable {
        override fun run() {
            // Each page is fetched by its own request, so after two load-mores (page 3) every tick
            // sends three requests, and each response rebuilds the list.
            for (current in 1..page) initData(current)
            // The runnable posts itself again, so the timer only stops when onDestroy removes
            // pending callbacks.
            handler.postDelayed(this, 10000)
        }
    }

    init {
        this.mContext = mContext
        this.sportId = sportId
        this.leagueId = leagueId
        this.inplay = inplay
        // The content view must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.layout_fb_sport)

        val mRecyclerView = findViewById<RecyclerView>(R.id.rv_sport);
        mRecyclerView.adapter = mAdapter
        var mPrantHorizontal:PrantHorizontalScrollView = findViewById(R.id.mPrantHorizontal)
        mAdapter.setPrantHorizontal(mPrantHorizontal)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Must stay paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                // Flips the stored "isGamesSort" flag that initData turns into orderBy. It then
                // clears the saved expansion states and reloads from page 1.
                R.id.ll_time_or_match -> {
                    if (AppSPUtils.getInstance().getBoolean("isGamesSort", true)) {
                        AppSPUtils.getInstance().put("isGamesSort", false)
                    } else {
                        AppSPUtils.getInstance().put("isGamesSort", true)
                    }
                    isOpenMap.clear()
                    onRefresh(findViewById<SmartRefreshLayout>(R.id.refreshLayout))
                    mAdapter.notifyItemChanged(i)
                }
                R.id.iv_status_all,
                R.id.rootView -> {
                    // A league row toggles its own expansion, and the new state is saved under its
                    // k so that rebuilds keep it.
                    val data = mAdapter.data[i]
                    if (data is LeagueMatchBean) {
                        val bean = data
                        mAdapter.expandOrCollapse(
                            i, true,
                            true, SportFBAdapter.EXPAND_COLLAPSE_PAYLOAD
                        )
                        isOpenMap.put(bean.k,bean.isExpanded)
                        bean.isopen = bean.isExpanded
                    }
                    // Toggling the root node opens or closes every league through isPutaway. The
                    // state is saved under "ball"+sportId so that onNext can restore it on the new
                    // root.
                    if (data is TypeMatchBean) {
                        val bean = data
                            bean.isopen = !bean.isopen
                        isPutaway(bean.isopen)
                        isOpenMap.put("ball"+sportId,bean.isopen)
                        mAdapter.notifyItemChanged(i)
                    }

                }
            }
        }
        var smartRefreshLayout:SmartRefreshLayout = findViewById(R.id.refreshLayout)
        initRefresh(smartRefreshLayout)
        initData()
        // The first timed reload comes 10 seconds after the first load.
        handler.postDelayed(run, 10000)
    }

    /**
     * Inplay requests are typed "1" and not filtered by league; other requests carry leagueId.
     * Refresh and load-more are switched to match the mode on every call. orderBy is "1" for games
     * sort and "0" otherwise.
     */
    private fun initData(current: Int = page) {
        val request = LeagueListRequest()
        val isGamesSort = AppSPUtils.getInstance().getBoolean("isGamesSort", true)
        if (inplay) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(true)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(true)
            request.sportId = sportId
            request.current = current
            request.size = 50
            request.type = "1"
            request.languageType = LanguageUtil.getFbLanguageType()
            request.orderBy = if (isGamesSort) "1" else "0"
        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
            request.sportId = sportId
            request.current = current
            request.size = 50
            request.languageType = LanguageUtil.getFbLanguageType()
            request.leagueId = leagueId
            request.orderBy = (if (isGamesSort) "1" else "0")
        }
        val observable = FbSportLoader.getInstance().getLeagueList(request)
        observable.subscribe(object : ErrorHandleSubscriber<LeagueWrapperEntity>(RxErrorHandler.newInstance(context), false) {
            // Both indicators are finished, because the request may have come from either a
            // refresh or a load-more.
            override fun onComplete() {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            }

            override fun onNext(leagueWrapperEntity: LeagueWrapperEntity) {
                // A null or short page ends paging; for example, 30 records on page 2 set
                // no-more-data until onRefresh clears it.
                if (leagueWrapperEntity.records == null || leagueWrapperEntity.records.size < 50) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
                }
                // The first response to arrive clears the flag, so only one scroll happens per
                // user action.
                if (isScroll&&inplay) {
                    isScroll = false
                    findViewById<RecyclerView>(R.id.rv_sport).scrollToPosition(0)
                }
                // The page's records join those of the pages before it; pages past the last one
                // asked for (before a refresh) are dropped.
                pageRecords[current] = leagueWrapperEntity.records ?: emptyList()
                // For example, after loading up to page 3 and then refreshing, page is 1, so the
                // page-1 response removes pages 2 and 3. A late timer response for a higher page
                // is stored and then dropped at once.
                pageRecords.tailMap(page, false).clear()
                // The TreeMap gives back its pages in ascending order, so the leagues keep their
                // page order when flattened.
                val list = FBSportLeagueMatchBeanFactory
                    .createNewLeagueMatchBean(LeagueWrapperEntity(pageRecords.values.flatten()), isOpenMap)
                val oldBean = mAdapter.data
                // The adapter is given the rows being replaced before setNewInstance swaps in the
                // new ones.
                mAdapter.setLast_value(oldBean)
                val nodes: MutableList<BaseNode> = ArrayList()
                // The root's type is 1 for inplay and 2 otherwise. Its open state comes from
                // isOpenMap and defaults to closed.
                nodes.add(TypeMatchBean(list.toMutableList(), if (inplay) 1 else 2, sportId,isOpenMap[("ball$sportId")]?:false,false))
                mAdapter.setNewInstance(nodes)
            }
        })
    }
    private fun initRefresh(refreshLayout: SmartRefreshLayout) {
        refreshLayout.setNestedScrollingEnabled(true)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Lets a short first page still trigger load-more, even though the list does not fill the
        // screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setHeaderMaxDragRate(1.0f)
        refreshLayout.setFooterMaxDragRate(1.0f)
        refreshLayout.setHeaderTriggerRate(0.4f)
        refreshLayout.setFooterTriggerRate(0.6f)
    }

    /**
     * Redraws every row on the main thread when match collections or the bet slip change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: FBMatchCollectionEventMessage) {
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: AddBetDataEventMessage) {
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending run, which stops the reload timer.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isScroll = true
        // Clears the no-more-data flag so that load-more works again after the earlier last page.
        refreshLayout.setNoMoreData(false)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is raised before the request, so initData asks for the next page and the timer
        // includes it from then on.
        page++
        isScroll = true
        initData()
    }
    /**
     * 收起或展开
     */
    private fun isPutaway(isPutAway: Boolean) {
        if (mAdapter.data == null || mAdapter.data.size == 0) {
            return
        }
        if (!isPutAway) {
            // expand returns how many rows it inserted, so i jumps past them to the next row; for
            // example, inserting 3 rows at 0 moves i to 4.
            var i = 0
            while (mAdapter.data.size > i) {
                i = i + 1 + mAdapter.expand(i, false, true, SportFBAdapter.EXPAND_COLLAPSE_PAYLOAD)
            }
        } else {
            // Collapses the root and all its descendants, then re-expands only the root, so the
            // leagues show but stay closed.
            mAdapter.collapseAndChild(0, false, true, SportFBAdapter.EXPAND_COLLAPSE_PAYLOAD)
            mAdapter.expand(0, false, true, SportFBAdapter.EXPAND_COLLAPSE_PAYLOAD)
        }
        // Copies each league's resulting expansion into isOpenMap and isopen, so the next rebuild
        // keeps it.
        for (i in 0 until mAdapter.data.size) {
            val data = mAdapter.data[i]
            if (data is LeagueMatchBean) {
                val bean = data
                isOpenMap.put(bean.k,bean.isExpanded)
                bean.isopen = bean.isExpanded
            }
        }
    }
}
