/*
 * Builds the network stack once per process: a session store, an OkHttp client whose interceptor
 * reads that store, and a Retrofit LibraryApi built on that client. Hilt wires them in that order,
 * the store into the client and the client into the API.
 */
package com.teltara.partnerapp.di

import android.content.Context
import app.api.ApiHolder
import app.api.Endpoints
import app.api.LibraryApi
import app.prefs.SessionStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The app's singletons: the session store and the backend client that carries its token. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides @Singleton
    fun sessionStore(@ApplicationContext context: Context): SessionStore = SessionStore(context)

    @Provides @Singleton
    fun okHttp(sessionStore: SessionStore): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            // Read on every request, so a token saved or cleared later applies to the next call
            // without rebuilding the client.
            val token = sessionStore.getTokenFlow().value
            // The device calls pass their own Authorization header.
            if (token == null || request.header("Authorization") != null) chain.proceed(request)
            else chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
        }
        .build()

    /**
     * Bodies go through the shared Json instance from ApiHolder, so request and response models
     * are handled with the same settings as other code that uses ApiHolder.shared.
     */
    @Provides @Singleton
    fun libraryApi(client: OkHttpClient): LibraryApi = Retrofit.Builder()
        .baseUrl(Endpoints.apiBaseUrl)
        .client(client)
        .addConverterFactory(ApiHolder.shared.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(LibraryApi::class.java)
}
