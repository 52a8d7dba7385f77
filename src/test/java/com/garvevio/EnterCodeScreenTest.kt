package com.garvevio

import android.widget.EditText

import com.garvevio.onboarding.ui.activities.EnterCodeActivity
import com.garvevio.onboarding.ui.activities.SelectAppActivity

import org.junit.Assert.assertEquals
import org.junit.Test

class EnterCodeScreenTest : AppTest() {
    @Test
    fun aCodeOpensItsAppListAndAnEmptyOneShowsAMessage() {
        val activity = launch(EnterCodeActivity::class.java).get()
        activity.findViewById<EditText>(R.id.et_code).setText("  ")
        activity.findViewById<android.view.View>(R.id.btn_submit).performClick()
        assertEquals(activity.getString(R.string.please_enter_code), toast())
        activity.findViewById<EditText>(R.id.et_code).setText(" SPR01 ")
        activity.findViewById<android.view.View>(R.id.btn_submit).performClick()
        val list = follow(activity, SelectAppActivity::class.java)
        idleUntil { list.findViewById<android.widget.ViewFlipper>(R.id.view_flipper).displayedChild == 1 }
        assertEquals("SPR01", list.intent.getStringExtra("code"))
        assertEquals(1, list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
