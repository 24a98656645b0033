/*
 * Base for Retrofit-backed repositories: subclasses give the service interface, base URL and
 * client. api builds the service and caches it per URL, and call runs a request block and folds
 * its value or exception into ResponseData.
 */
package com.aldavio.net

import com.aldavio.net.bean.ResponseData
import com.aldavio.net.bean.ResponseFailed
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service of [apiClass] for the base URL and client that the subclass gives,
 * and wraps each call's result or exception into a [ResponseData].
 */
abstract class BaseRemoteRepository<API> {
    abstract val apiClass: Class<API>

    /** Base URL of the service, ending with "/"; read on each use of [api]. */
    protected abstract fun baseUrl(): String

    protected open fun okHttpClient(): OkHttpClient = OkHttpClient()

    private var built: Pair<String, API>? = null

    /** The service, built again when [baseUrl] changes. */
    val api: API
        @Synchronized get() {
            val url = baseUrl()
            // The cached service is reused only while the URL is unchanged; a new URL also builds
            // with a fresh okHttpClient().
            built?.let { if (it.first == url) return it.second }
            val service = Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(apiClass)
            built = url to service
            return service
        }

    suspend fun <T> call(block: suspend () -> T): ResponseData<T> = try {
        ResponseData.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // HTTP errors keep their status, such as 404; any other error gets -1.
        ResponseData.failed(ResponseFailed((e as? HttpException)?.code() ?: -1, e.message ?: e.toString(), e))
    }
}
