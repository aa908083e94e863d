package com.ld.sport

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.sport.config.ConstantsUrls
import com.ld.sport.stub.BackendServer
import com.luck.picture.lib.tools.ToastUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the tests share: the backend stand-in, a host activity, and waiting for the main looper. */
object TestSupport {
    private var server: BackendServer? = null

    /** The backend stand-in, started once, with the app's base URL pointed at it. */
    fun backend(): BackendServer {
        val s = server ?: BackendServer.start().also { server = it }
        ConstantsUrls.baseUrl = s.url()
        return s
    }

    /** Runs the main looper until [done] holds; the loaders' answers arrive on it. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** A started activity that hosts adapters, popups and fragments. */
    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Lays [adapter] out in a RecyclerView of a host activity. */
    fun show(adapter: RecyclerView.Adapter<*>, activity: AppCompatActivity = host()): RecyclerView {
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        activity.setContentView(rv, ViewGroup.LayoutParams(1080, 4000))
        layout(rv)
        return rv
    }

    /** Measures and lays out [view] (Robolectric draws no frames by itself). */
    fun layout(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The item view of row [position]. */
    fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /** Shows [items] through [adapter] and returns their item views. */
    fun <T> rows(adapter: BaseQuickAdapter<T, *>, vararg items: T): List<View> {
        adapter.setNewInstance(items.toMutableList())
        val rv = show(adapter)
        return items.indices.map { row(rv, it) }
    }

    /** A finger's tap at the centre of [view], dispatched from [root], the view or one of its parents. */
    fun tap(root: View, view: View) {
        var x = view.width / 2f
        var y = view.height / 2f
        var v = view
        while (v !== root) {
            val parent = v.parent as View
            x += v.left - parent.scrollX
            y += v.top - parent.scrollY
            v = parent
        }
        val t = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's slow drag across [view] that scrolls it by [dx] px: past the touch slop first, then on, with no fling. */
    fun drag(view: View, dx: Int) {
        val start = view.scrollX
        var x = if (dx > 0) view.width - 1f else 1f
        val y = view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        var i = 0L
        fun send(action: Int) = view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * i++, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN)
        x -= Integer.signum(dx) * (ViewConfiguration.get(view.context).scaledTouchSlop + 1f)
        send(MotionEvent.ACTION_MOVE)
        x -= dx - (view.scrollX - start)
        send(MotionEvent.ACTION_MOVE)
        send(MotionEvent.ACTION_MOVE)
        send(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text shown under [view], in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** PictureSelector's ToastUtils drops a toast shown within 1.5 s of the last one: let the next one show. */
    fun toastsAgain() = ToastUtils::class.java.getDeclaredField("lastToastTime").run { isAccessible = true; setLong(null, Long.MIN_VALUE / 2) }
}
