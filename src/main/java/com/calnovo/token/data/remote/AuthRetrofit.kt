/*
 * Builds the Retrofit client for AuthApi on top of the shared OkHttpClient, adding body-level HTTP
 * logging and a default Gson converter.
 */
package com.calnovo.token.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnovo.token.data.TokenConfig
import logger.ZinioLoggerRepository
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
internal class AuthRetrofit @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val logger: ZinioLoggerRepository,
) {
    private val gson: Gson = GsonBuilder()
        .create()
    /**
     * Lazy, so TokenConfig.host is read at the first authApi access, which must therefore follow
     * TokenConfig.configure; newBuilder keeps the shared client's connection pool and
     * interceptors.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(TokenConfig.host)
            .client(
                okHttpClient.newBuilder()
                    .addInterceptor(HttpLoggingInterceptor(logger).apply { level = HttpLoggingInterceptor.Level.BODY })
                    .build(),
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    val authApi by lazy { retrofit.create(AuthApi::class.java) }
}
