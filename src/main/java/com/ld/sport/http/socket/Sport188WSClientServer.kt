package com.ld.sport.http.socket

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ld.sport.config.ConstantsUrls
import com.ld.sport.http.TicketControllerLoader
import com.ld.sport.http.bean.blockchain.BtcIncreaseBean
import com.ld.sport.http.core.BaseResponse
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * WebSocket client of the blockchain-game room, on the same server as the HTTP loaders
 * ([ConstantsUrls.baseUrl], path [PATH]). Joining connects and asks for the room; every pushed
 * list reaches the joined handler as [RECEIVE_MESSAGES]. A dropped connection is retried, and
 * once it is back the handler gets [RECOLLECTION] so it can reload.
 */
class Sport188WSClientServer private constructor() {

    companion object {
        const val RECEIVE_MESSAGES = 1001
        const val RECOLLECTION = 1002

        private const val PATH = "ws/blockchain"
        private const val ROOM_ZF_BLOCKCHAIN = "ZFBlockchain"
        private const val RECONNECT_DELAY_MS = 3000L

        val SIntance: Sport188WSClientServer by lazy { Sport188WSClientServer() }
    }

    private val gson = Gson()
    private val listType = object : TypeToken<BaseResponse<List<BtcIncreaseBean>>>() {}.type
    private val mainHandler = Handler(Looper.getMainLooper())
    private val reconnect = Runnable { connect(true) }

    private var webSocket: WebSocket? = null
    private var handler: Handler? = null
    private var socketUrl: String? = null

    /**
     * Joins the room; the pushes go to [handler]. Joining again while connected to the current
     * server only swaps the handler.
     */
    @Synchronized
    fun joinZFBlockchain(handler: Handler) {
        this.handler = handler
        if (webSocket != null && socketUrl != url()) {
            webSocket?.close(1000, "server changed")
            webSocket = null
        }
        if (webSocket == null) {
            mainHandler.removeCallbacks(reconnect)
            connect(false)
        }
    }

    /** Leaves the room and closes the connection; no reconnect follows. */
    @Synchronized
    fun quitZFBlockchain() {
        handler = null
        mainHandler.removeCallbacks(reconnect)
        webSocket?.close(1000, "quit")
        webSocket = null
    }

    @Synchronized
    private fun connect(isReconnect: Boolean) {
        if (handler == null || webSocket != null) return
        val url = url()
        socketUrl = url
        val request = Request.Builder().url(url).build()
        webSocket = TicketControllerLoader.getOkHttpClient().newWebSocket(request, Listener(isReconnect))
    }

    private fun url() = ConstantsUrls.baseUrl.replaceFirst("http", "ws") + PATH

    @Synchronized
    private fun lost(socket: WebSocket) {
        if (socket !== webSocket) return
        webSocket = null
        if (handler != null) {
            mainHandler.postDelayed(reconnect, RECONNECT_DELAY_MS)
        }
    }

    @Synchronized
    private fun send(socket: WebSocket, what: Int, obj: Any?) {
        if (socket !== webSocket) return
        handler?.obtainMessage(what, obj)?.sendToTarget()
    }

    private inner class Listener(private val isReconnect: Boolean) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("{\"action\":\"join\",\"room\":\"$ROOM_ZF_BLOCKCHAIN\"}")
            if (isReconnect) send(webSocket, RECOLLECTION, null)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val response: BaseResponse<List<BtcIncreaseBean>>? = try {
                gson.fromJson(text, listType)
            } catch (e: RuntimeException) {
                null
            }
            if (response == null || response.code != BaseResponse.SUCCESS) return
            val list = response.data ?: return
            send(webSocket, RECEIVE_MESSAGES, list)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            lost(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            lost(webSocket)
        }
    }
}
