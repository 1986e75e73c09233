package com.garrilix.common.network

import com.garrilix.common.R
import com.garrilix.common.app.App
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The client of the app's server; its address is the `app.server.url` property, else the `server_url` string. */
object Api {
    private var built: Pair<String, ApiService>? = null

    val baseUrl: String
        get() = (System.getProperty("app.server.url") ?: App.mApp.getString(R.string.server_url)).let { if (it.endsWith("/")) it else "$it/" }

    val service: ApiService
        @Synchronized get() = baseUrl.let { url ->
            built?.takeIf { it.first == url }?.second ?: Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService::class.java).also { built = url to it }
        }
}

enum class Status { SUCCESS, EMPTY, ERROR }

/** A loaded value with its status (or the error message). */
class ResultState<T>(val status: Status, val data: T? = null, val message: String? = null) {
    companion object {
        fun <T> success(data: T): ResultState<T> = ResultState(Status.SUCCESS, data)
        fun <T> empty(): ResultState<T> = ResultState(Status.EMPTY)
        fun <T> error(message: String?): ResultState<T> = ResultState(Status.ERROR, message = message)
    }
}

/** A screen that can repeat its withdrawal after a check. */
interface BaseWithdrawListener {
    fun retry()
}
