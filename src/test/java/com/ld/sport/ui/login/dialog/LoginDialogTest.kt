/*
 * Checks two adapters: ImageAdapter, which binds a bitmap (or nothing) into its image view, and
 * SearchAreaCodeSelectAdapter, which groups area codes under index headers and outlines the
 * selected one.
 */
package com.ld.sport.ui.login.dialog

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.http.Beans.CountryCurrencyLanguageBean
import com.ld.sport.http.Beans.SelectCountryCurrencyLanguageBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginDialogTest {

    @Test
    fun verifyImagesShowBitmapsAndClearOnNull() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val adapter = ImageAdapter()
        adapter.setNewInstance(mutableListOf(bitmap))
        val rv = TestSupport.show(adapter)
        fun image() = TestSupport.row(rv, 0).findViewById<ImageView>(R.id.iv_sliding_avatar).drawable
        // assertSame requires the very bitmap object that was supplied, not an equal copy.
        assertSame(bitmap, (image() as BitmapDrawable).bitmap)
        // Rebinding the row with a null item must clear the image rather than leave the old bitmap
        // showing.
        adapter.setNewInstance(mutableListOf(null))
        TestSupport.layout(rv)
        assertNull(image())
    }

    @Test
    fun areaCodesShowIndexOncePerGroupAndMarkSelected() {
        val china = CountryCurrencyLanguageBean("China", "86")
        val adapter = SearchAreaCodeSelectAdapter()
        // The selected bean is the same instance placed in the list, and only its row should get
        // the outlined background.
        adapter.select = CountryCurrencyLanguageBean("Japan", "81")
        adapter.setNewInstance(mutableListOf(SelectCountryCurrencyLanguageBean("0", china),
            SelectCountryCurrencyLanguageBean("0", adapter.select!!), SelectCountryCurrencyLanguageBean("K", CountryCurrencyLanguageBean("Korea", "82"))))
        val rv = TestSupport.show(adapter)
        // Rows in index group "0" share one "Common" header, shown only on the group's first row.
        // A new index such as K shows its own letter. Each label ends with two spaces.
        assertEquals(listOf("Common", "China(+86)  "), TestSupport.texts(TestSupport.row(rv, 0)))
        assertEquals(listOf("Japan(+81)  "), TestSupport.texts(TestSupport.row(rv, 1)))
        assertEquals(listOf("K", "Korea(+82)  "), TestSupport.texts(TestSupport.row(rv, 2)))
        fun marked(pos: Int) = shadowOf(TestSupport.row(rv, pos).findViewById<View>(R.id.ll_search_area_code).background).createdFromResId == R.drawable.bg_cb222f_2_stork
        assertEquals(listOf(false, true, false), (0..2).map { marked(it) })
    }
}
