/*
 * Builds the SDK's Retrofit instance and hands out API proxies from it. At construction the Gson
 * converter gets a lenient Date parser and BooleanTypeAdapter. The injected OkHttpClient is copied
 * with fixed timeouts, auth handling, body logging and the NetworkCache. Every API from createApi
 * and its wrappers shares that client and converter.
 */
package com.calnovo.sdk.base.data.api

import android.annotation.SuppressLint
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.devicelimit.api.DeviceLimitApi
import com.calnovo.services.login.api.LoginApi
import com.calnovo.token.data.remote.AuthInterceptors
import logger.ZinioLoggerRepository
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitAdapter internal constructor(
    calnovoApiConfiguration: CalnovoApiConfiguration,
    private val calnovoLoggerRepository: ZinioLoggerRepository,
    private val networkCache: NetworkCache,
    private val authInterceptors: AuthInterceptors,
    private val okHttpClient: OkHttpClient
) {

    private val gson by lazy {
        GsonBuilder().run {
            // SimpleDateFormat is not thread-safe, so the one shared instance is locked for each
            // parse. A string the pattern rejects becomes a null Date instead of failing the whole
            // response.
            registerTypeAdapter(Date::class.java, object : JsonDeserializer<Date> {
                @SuppressLint("SimpleDateFormat")
                var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

                @Throws(JsonParseException::class)
                override fun deserialize(
                    json: JsonElement,
                    typeOfT: Type,
                    context: JsonDeserializationContext
                ): Date? {
                    return try {
                        synchronized(dateFormat) { dateFormat.parse(json.asString) }
                    } catch (error: ParseException) {
                        null
                    }
                }
            })
            // Registered for both the boxed and primitive classes, so Boolean and Boolean? fields
            // both use the lenient adapter.
            registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
            registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
            create()
        }
    }

    /**
     * Retrofit rejects a base URL whose path doesn't end in '/', so host must be given that way.
     * Building here also creates the lazy gson during construction.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(calnovoApiConfiguration.host)
        .client(initializeOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * newBuilder shares the injected client's connection pool and dispatcher, and the settings
     * below apply only to this copy.
     */
    private fun initializeOkHttpClient() =
        okHttpClient.newBuilder()
            .apply {
                // BODY level writes full request and response bodies to calnovoLoggerRepository.
                val debugInterceptor = HttpLoggingInterceptor(calnovoLoggerRepository).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }

                connectTimeout(20000, TimeUnit.MILLISECONDS)
                writeTimeout(20000, TimeUnit.MILLISECONDS)
                readTimeout(20000, TimeUnit.MILLISECONDS)
                followRedirects(true)
                followSslRedirects(true)
                // Application interceptors run in the order they are added, so the logger sees
                // each request after the auth header interceptor has passed it on. OkHttp calls
                // the authenticator when a response comes back 401.
                addInterceptor(authInterceptors.AuthHeaderInterceptor())
                authenticator(authInterceptors.TokenAuthenticator())
                addInterceptor(debugInterceptor)
                cache(networkCache.get())
            }.build()

    /**
     * Each call, including through the wrappers below, returns a new proxy backed by the same
     * client and Gson.
     */
    fun <T> createApi(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    fun retrofit(): Retrofit = retrofit

    fun api(): NewsstandsApi = createApi(NewsstandsApi::class.java)

    fun createCommerceApi(): CommerceApi = createApi(CommerceApi::class.java)

    fun getAuthenticationApi(): AuthenticationApi = createApi(AuthenticationApi::class.java)

    fun deviceLimitApi(): DeviceLimitApi = createApi(DeviceLimitApi::class.java)

    fun loginApi(): LoginApi = createApi(LoginApi::class.java)
}
