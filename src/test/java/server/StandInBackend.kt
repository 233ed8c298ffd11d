package server

import com.google.gson.GsonBuilder
import java.io.File
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the stand-in backend (stubs/server) on a free loopback port for a test, and builds the
 * app's Retrofit interfaces against it, sending [token] as the bearer token.
 */
class StandInBackend : ExternalResource() {
    lateinit var server: BackendServer
    var token: String? = null

    override fun before() {
        server = BackendServer(File("stubs/server/seed.json"), 0).start()
    }

    override fun after() = server.stop()

    fun <T> api(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                val request = token?.let { chain.request().newBuilder().header("Authorization", "bearer $it").build() }
                chain.proceed(request ?: chain.request())
            }.build(),
        )
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()))
        .build()
        .create(service)
}
