/*
 * Tests calls that no screen covers on its own: updateInfo and device info through the view model,
 * and LiveDataCallAdapter and GenericApiResponse for each kind of result. It also checks that Pref
 * keeps the user, that Pref.uuid reaches requests as the x-uuid header, and that
 * SelectAppAdapter.setFilter copies its list. Each test uses AppTest's stub and deviceId.
 */
package com.garvevio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.garvevio.network.NetworkService
import com.garvevio.network.OkHttpClientFactory
import com.garvevio.network.Url
import com.garvevio.onboarding.model.AppResult
import com.garvevio.onboarding.model.CheckUpdateResponse
import com.garvevio.onboarding.model.UpdateInfoRequest
import com.garvevio.onboarding.model.User
import com.garvevio.onboarding.model.VerifyOtpResponse
import com.garvevio.onboarding.ui.activities.EnterCodeActivity
import com.garvevio.onboarding.ui.adapter.SelectAppAdapter
import com.garvevio.onboarding.viewmodel.OnBoardingViewModel
import com.garvevio.utils.ApiEmptyResponse
import com.garvevio.utils.ApiErrorResponse
import com.garvevio.utils.ApiSuccessResponse
import com.garvevio.utils.GenericApiResponse
import com.garvevio.utils.LiveDataCallAdapter
import com.garvevio.utils.Pref
import com.sun.net.httpserver.HttpServer

import java.io.IOException
import java.net.InetSocketAddress

import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody.Companion.toResponseBody

import org.junit.Assert.assertEquals
import org.junit.Test

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The calls that have no screen of their own. */
class CallsTest : AppTest() {

    /** The view model as Hilt makes it for a screen. */
    private fun viewModel(): OnBoardingViewModel =
        ViewModelProvider(launch(EnterCodeActivity::class.java).get())[OnBoardingViewModel::class.java]

    /**
     * The observer makes the LiveData active, which it needs before it emits. The observer is
     * never removed, and the value must turn non-null within 10 s or the !! throws.
     */
    private fun <T> await(live: LiveData<T>): T {
        live.observeForever { }
        idleUntil { live.value != null }
        return live.value!!
    }

    @Test
    fun updateInfoStoresTheIdentifiersAndAnUnknownDeviceGetsTheServersError() {
        val request = UpdateInfoRequest("111", "222", "bt-1", "wifi-1", "SN-1", deviceId)
        // Each case gets its own screen and view model, so the second check cannot read the first
        // one's value.
        val unknown = viewModel()
        unknown.updateInfo(request)
        // No device is registered yet, so the backend answers 404 with its own message.
        assertEquals(404, await(unknown.updateInfoResponseLiveData).statusCode)
        assertEquals("Device not registered", unknown.updateInfoResponseLiveData.value!!.error!!.message)

        // A registered but unconfirmed device is enough for updateInfo to succeed.
        registerDevice(confirm = false)
        val known = viewModel()
        known.updateInfo(request)
        assertEquals(200, await(known.updateInfoResponseLiveData).statusCode)
        val record = backend.device(deviceId)!!
        // The stub's stored record is read directly: the request's second value, 222, lands under
        // imeI2.
        assertEquals("222", record["imeI2"].asString)
        assertEquals("bt-1", record["blueToothId"].asString)
        assertEquals("SN-1", record["serialNo"].asString)
    }

    @Test
    fun deviceRegistrationInfoGivesTheDevicesRecord() {
        // Confirming the codes first is what makes emailPhoneConfirmed true in the record.
        registerDevice(confirm = true)
        val viewModel = viewModel()
        viewModel.getDeviceRegistrationInfoById(deviceId)
        val user = await(viewModel.deviceRegistrationInfoByIdResponseLiveData).userData!!
        assertEquals("Lovelace", user.lastName)
        assertEquals(true, user.emailPhoneConfirmed)
    }

    /**
     * Non-suspending Call versions of two endpoints, so a Call can be passed straight to
     * LiveDataCallAdapter.
     */
    interface Calls {
        @GET("api/checkUpdate")
        fun checkUpdate(@Query("version") version: Int): Call<CheckUpdateResponse>

        @GET("api/device/info")
        fun deviceInfo(@Query("uniqueId") uniqueId: String): Call<VerifyOtpResponse>
    }

    @Test
    fun liveDataCallAdapterGivesSuccessEmptyAndErrorResponses() {
        // No custom client is used, so these calls carry no auth headers; Url.HOST is the stub
        // that AppTest set.
        val calls = Retrofit.Builder().baseUrl(Url.HOST).addConverterFactory(GsonConverterFactory.create()).build().create(Calls::class.java)
        // Asking with version 4 returns the stub's version 5 as a success with code 200.
        val success = await(LiveDataCallAdapter<CheckUpdateResponse>(CheckUpdateResponse::class.java).adapt(calls.checkUpdate(4)))
        assertEquals(5, (success as ApiSuccessResponse).body.userData!!.version)
        assertEquals(200, success.responseCode)
        // An unknown id gives 404, and the adapter takes the message from the error body's JSON.
        val error = await(LiveDataCallAdapter<VerifyOtpResponse>(VerifyOtpResponse::class.java).adapt(calls.deviceInfo("nobody")))
        assertEquals(ApiErrorResponse<VerifyOtpResponse>("Device not registered", 404), error)

        // A 204 with a null body becomes ApiEmptyResponse and keeps the code.
        assertEquals(204, (GenericApiResponse.create(Response.success<String>(204, null)) as ApiEmptyResponse).responseCode)
        // A non-JSON error body yields no message, so the text falls back to unknown error while
        // keeping the real code, 502.
        assertEquals(ApiErrorResponse<String>("unknown error", 502),
            GenericApiResponse.create(Response.error<String>(502, "<html>Bad gateway</html>".toResponseBody())))
        // A thrown IOException becomes an error that carries its message and code 0.
        assertEquals(ApiErrorResponse<String>("timeout", 0), GenericApiResponse.create<String>(IOException("timeout")))
    }

    @Test
    fun prefKeepsTheUserAndSendsTheUuidAsAHeader() {
        // A field-by-field round trip; id is a Long, hence 7L in the comparison.
        val user = User().apply { firstName = "Ada"; ebInstitute = "SPR01"; emailPhoneConfirmed = true; id = 7 }
        Pref.user = user
        assertEquals(listOf("Ada", "SPR01", true, 7L), Pref.user!!.let { listOf(it.firstName, it.ebInstitute, it.emailPhoneConfirmed, it.id) })
        Pref.isDeviceInfoUpdatedToServer = true
        assertEquals(true, Pref.isDeviceInfoUpdatedToServer)

        Pref.uuid = "uuid-123"
        assertEquals("uuid-123", Pref.uuid)
        var header: String? = null
        // Port 0 lets the system pick a free port, which is read back below to build Url.HOST.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            header = exchange.requestHeaders.getFirst("x-uuid")
            // A 204 with length -1 sends no body, so the call finishes without parsing anything.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        Url.HOST = "http://127.0.0.1:${server.address.port}/"
        // A new service is needed because it reads the Url.HOST that was just changed.
        runBlocking { NetworkService(app, OkHttpClientFactory()).api.getAppsByCode("EB") }
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0)
        assertEquals("uuid-123", header)
    }

    @Test
    fun setFilterReplacesTheRowsWithACopy() {
        val adapter = SelectAppAdapter(arrayListOf(AppResult(), AppResult()))
        val filtered = arrayListOf(AppResult())
        adapter.setFilter(filtered)
        // Adding to the caller's list afterwards leaves the adapter at one row, which shows that
        // setFilter kept a copy.
        filtered.add(AppResult())
        assertEquals(1, adapter.itemCount)
    }
}
