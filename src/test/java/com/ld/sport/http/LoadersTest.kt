/*
 * Checks that a refused loader request reaches the subscriber's error callback with only the
 * server's message text, and that onNext is never called.
 */
package com.ld.sport.http

import com.ld.sport.TestSupport
import com.ld.sport.http.bean.UnbindRequestBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadersTest {

    @Test
    fun failureCodeReachesOnErrorWithItsMessageOnly() {
        TestSupport.backend()
        // The backend is expected to refuse this unbind because of its fund password.
        val request = UnbindRequestBean().apply { memberBankAccountId = "1"; tradePassword = "wrong" }
        var next = false
        var error: Throwable? = null
        TicketControllerLoader.getInstance().unBundBank(request).subscribe({ next = true }, { error = it })
        // The answer arrives on the main looper, so the looper runs until the error is set.
        TestSupport.await { error != null }
        assertEquals("Incorrect fund password", error!!.message)
        assertFalse(next)
    }
}
