/*
 * Drives PersonalInfoActivity and QuestionFeedbackListAdapter under Robolectric against the shared
 * stub backend that TestSupport provides. Each activity test goes through open(), which fixes the
 * time zone, builds and resumes the screen, and then waits until the account row shows the stubbed
 * account, so later assertions see loaded details instead of placeholders. Clicks go through
 * tap(), which clicks a view and returns the Intent that the click started, so each test can check
 * the target class and its extras. The reload check counts backend requests whose path ends in
 * queryUserDetails, once before and once after a stop/restart cycle.
 */
package com.ld.sport.ui.me.personalinformation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.http.Beans
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.login.BindOrVerifyPhoneActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PersonalInformationTest {
    /**
     * Because this is a getter, every read of srv calls TestSupport.backend() again rather than
     * keeping the first result.
     */
    private val srv get() = TestSupport.backend()

    /**
     * Expected strings are resolved through LanguageManager, the same way the app resolves them,
     * so the assertions hold for whatever language is set.
     */
    private fun s(id: Int) = LanguageManager.getString(id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        // nextStartedActivity gives null when the click started nothing. rowsOpenTheirEditors
        // relies on that to show that the phone row does nothing while a phone is bound.
        return shadowOf(this).nextStartedActivity
    }
    /**
     * Glide stores its request on the view under this tag. The tests only look for a "model=…,"
     * substring in the tag's string form.
     */
    private fun glideModel(v: View) = v.getTag(R.id.glide_custom_view_target_tag).toString()
    /**
     * The count is cumulative over every request the stub has recorded, so callers compare it
     * against an earlier count and not against a fixed number.
     */
    private fun queries() = srv.requests().count { it.path!!.endsWith("queryUserDetails") }

    private fun open(): ActivityController<PersonalInfoActivity> {
        // This bare reference makes sure the backend is set up before the activity is built and
        // sends its first request.
        srv
        // The time zone is fixed so that the creation time renders the same string on any host.
        Constant.TimeZone = "GMT+8"
        return Robolectric.buildActivity(PersonalInfoActivity::class.java).setup()
            .also { c -> TestSupport.await { c.get().text(R.id.tv_account) == "player01" } }
    }

    @Test
    fun profileShowsTheDetailsAndReloadsOnReturn() {
        val c = open()
        val a = c.get()
        assertEquals(s(R.string.user_info_personal), a.text(R.id.tv_title))
        assertEquals(View.GONE, a.findViewById<View>(R.id.iv).visibility)
        assertEquals(
            listOf("880123", "2024-03-16 02:20:00", "Lucky Star", "13800138000", "wx_luckystar", s(R.string.unbound), "@luckystar", s(R.string.man)),
            listOf(R.id.tv_id, R.id.tv_create_time, R.id.tv_nickname, R.id.tv_phone, R.id.tv_wx, R.id.tv_qq, R.id.tv_telegram, R.id.tv_sex).map { a.text(it) })
        // The phone number text uses the grey colour color_a3a3a3.
        assertEquals(a.getColor(R.color.color_a3a3a3), a.findViewById<TextView>(R.id.tv_phone).currentTextColor)
        // With the stubbed details, the head image's Glide model is the touxiang3 drawable
        // resource id.
        assertTrue(glideModel(a.findViewById(R.id.iv_head)).contains("model=${R.drawable.touxiang3},"))
        val n = queries()
        // A full pause-to-resume cycle has to send queryUserDetails again. The request is
        // asynchronous, so the next line waits for the count to rise instead of asserting at once.
        c.pause().stop().restart().start().resume()
        TestSupport.await { queries() > n }
    }

    @Test
    fun accountAndIdTapsCopyTheirValue() {
        val a = open().get()
        val clip = { a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString() }
        a.tap(R.id.tv_account)
        assertEquals("player01", clip())
        a.tap(R.id.tv_id)
        assertEquals("880123", clip())
    }

    @Test
    fun rowsOpenTheirEditors() {
        val a = open().get()
        val modify = s(R.string.universal_modify)
        // Each Triple holds a row id, the int "code" extra the editor receives, and the expected
        // title. The last two titles are built by appending a fixed word to the shared "modify"
        // string.
        listOf(
            Triple(R.id.layout_nick_name, 1111, s(R.string.user_info_reviseNickname)),
            Triple(R.id.layout_wechat, 4444, s(R.string.user_info_reviseWechat)),
            Triple(R.id.layout_qq, 5555, s(R.string.user_info_reviseQQ)),
            Triple(R.id.layout_telegram, 6666, s(R.string.user_info_reviseTelegram)),
            Triple(R.id.layout_whatsApp, 7777, s(R.string.user_info_reviseWhatsApp)),
            Triple(R.id.layout_zalo, 8888, modify + "zalo"),
            Triple(R.id.layout_facebook, 9999, modify + "facebook")
        ).forEach { (row, code, title) ->
            val i = a.tap(row)!!
            assertEquals(ChangeNickNameActivity::class.java.name, i.component!!.className)
            assertEquals(code, i.getIntExtra("code", 0))
            assertEquals(title, i.getStringExtra("titleName"))
            // Only the nickname editor, code 1111, is checked for a hintText extra.
            if (code == 1111) assertEquals(s(R.string.game_nick_name), i.getStringExtra("hintText"))
        }
        val gender = a.tap(R.id.layout_gender)!!
        assertEquals(ChangeGenderActivity::class.java.name, gender.component!!.className)
        // The gender editor gets the current sex as the string "1", which matches the "man" label
        // asserted in the first test.
        assertEquals("1", gender.getStringExtra("sex"))
        assertEquals(ChangePortraitActivity::class.java.name, a.tap(R.id.layout_portrait)!!.component!!.className)
        assertNull(a.tap(R.id.layout_phone))
        // Setting the phone text to the unbound string makes the next tap open phone binding. So
        // the row decides from its displayed text at click time, not from the loaded data.
        a.findViewById<TextView>(R.id.tv_phone).text = s(R.string.unbound)
        assertEquals(BindOrVerifyPhoneActivity::class.java.name, a.tap(R.id.layout_phone)!!.component!!.className)
    }

    @Test
    fun feedbackImagesComeFromSplitPathsAndHideWhenEmpty() {
        val adapter = QuestionFeedbackListAdapter()
        // The first bean has two image names joined by ';' and a base prefix. The second bean has
        // an empty imgUrl, which must hide that row's inner image list.
        adapter.setNewInstance(mutableListOf(
            Beans.QuestionFeedbackBean("Slow", "2024-05-08", "Help", "Done", "a.png;b.png", "http://h/"),
            Beans.QuestionFeedbackBean("Other", imgUrl = "")))
        val rv = TestSupport.show(adapter)
        TestSupport.layout(rv)
        val row = TestSupport.row(rv, 0)
        // The reply text is shown with the localized reply label in front of it.
        assertEquals(listOf("Slow", "2024-05-08", "Help", s(R.string.reply) + "Done"), TestSupport.texts(row))
        val images = row.findViewById<RecyclerView>(R.id.rv)
        assertEquals(View.VISIBLE, images.visibility)
        assertEquals(2, images.adapter!!.itemCount)
        // "a.png;b.png" splits into two items. The item at position 1 loads the prefix followed by
        // "b.png", so each split name is appended to the bean's last field.
        assertTrue(glideModel(TestSupport.row(images, 1).findViewById(R.id.iv_image)).contains("model=http://h/b.png,"))
        assertEquals(View.GONE, TestSupport.row(rv, 1).findViewById<View>(R.id.rv).visibility)
    }
}
