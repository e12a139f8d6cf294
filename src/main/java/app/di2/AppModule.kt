/*
 * Builds the app's networking stack: one OkHttp builder with fixed interceptors and 30-second
 * timeouts, Retrofit instances using Moshi or Gson, an Apollo GraphQL client backed by an
 * in-memory normalized cache, and one Retrofit-made implementation per REST API interface.
 * Requests start in provideOkHttpBuilder. From there, provideMoshiRetrofit builds a client
 * directly, while provideAuthClient adds authentication first. provideGsonRetrofit,
 * provideApolloRetrofit and provideApolloClient take a finished OkHttpClient, such as the one
 * provideAuthClient returns. The Apollo store is assembled from the cache factory, key generator
 * and key resolver providers. Base URLs are read from AppLinks.holder at the moment each provider
 * runs.
 */
package app.di2

import android.content.Context
import app.api.vouchers.VoucherService
import app.graphql2.ApolloService
import app.graphql2.ApolloServiceImpl
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import app.navigation3.AppLinks
import app.network.api.AccessTokenApi
import app.network.api.RegisterApi
import app.network.api.SeriesSearchApi
import app.network.interceptor.AuthenticationInterceptor
import app.network.interceptor.HeaderInterceptor
import app.network.interceptor.ResponseLoggingInterceptor
import app.network2.DeviceIdInterceptor
import app.network2.RequestInterceptor
import app.network2.SessionTransitionInterceptor
import app.util.AndroidIdProvider
import api.BonusMissionApi
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo.cache.normalized.api.CacheKeyResolver
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.store
import com.apollographql.apollo.network.okHttpClient
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import network.ErrorMappingCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Holds no state; each provider builds a new object from its arguments, so whether instances are
 * shared depends on how the caller keeps the results.
 */
class AppModule {

    /**
     * Uses whichever Retrofit is passed, so VoucherService's converter and call adapter follow the
     * caller's choice between the Moshi and Gson instances.
     */
    fun provideVoucherService(retrofit: Retrofit): VoucherService =
        retrofit.create(VoucherService::class.java)

    /**
     * Caps the memory cache at 10 * 1024 * 1024 = 10,485,760 bytes. No persistent cache is chained
     * on, so cached GraphQL records do not outlive the process.
     */
    @Suppress("unused")
    fun provideNormalizedCacheFactory(): NormalizedCacheFactory = MemoryCacheFactory(10 * 1024 * 1024)

    /**
     * Maps the userAccount and currentLoginBonusPeriod fields to the same fixed keys that
     * IdCacheKeyGenerator writes, so reads of those fields find the single stored record.
     */
    @Suppress("unused")
    fun provideCacheKeyResolver(): CacheKeyResolver = UserAccountKeyResolver()

    /**
     * The store passed here is attached to the client, so GraphQL responses are normalized into
     * it.
     */
    @Suppress("unused")
    fun provideApolloClient(
        okHttp: OkHttpClient,
        apolloStore: ApolloStore,
    ): ApolloClient {
        val config = ApolloClient.Builder().okHttpClient(okHttp)
        // The GraphQL endpoint is built on helpUri, not on termsUri like the REST APIs. appendPath
        // adds each segment with its own slash, so helpUri "<host>/x" gives
        // "<host>/x/api/v1/graphql".
        val url = AppLinks.holder.helpUri.buildUpon()
            .appendPath("api").appendPath("v1").appendPath("graphql")
            .build()
            .toString()
        // Custom scalar adapters and the OperationNameInterceptor are registered before store
        // attaches the normalized cache to this client.
        return config
            .serverUrl(url)
            .withCustomScalarAdapters()
            .addInterceptor(OperationNameInterceptor())
            .store(apolloStore)
            .build()
    }

    /**
     * Keys objects by their id field, except userAccount and currentLoginBonusPeriod. Each of
     * those always gets one fixed key, so a response with a new ID overwrites the old record
     * instead of adding another.
     */
    @Suppress("unused")
    fun provideCacheKeyGenerator(): CacheKeyGenerator = IdCacheKeyGenerator()

    /**
     * The generator picks keys when records are written and the resolver when fields are read, so
     * both must map the same fields to the same keys.
     */
    @Suppress("unused")
    fun provideApolloStore(
        normalizedCacheFactory: NormalizedCacheFactory,
        cacheKeyGenerator: CacheKeyGenerator,
        cacheKeyResolver: CacheKeyResolver,
    ): ApolloStore = ApolloStore(normalizedCacheFactory, cacheKeyGenerator, cacheKeyResolver)

    /**
     * Gives ApolloServiceImpl both the client and a store; the caller decides whether this is the
     * same store instance the client was built with.
     */
    @Suppress("unused")
    fun provideApolloStoreClient(
        apolloClient: ApolloClient,
        apolloStore: ApolloStore,
    ): ApolloService = ApolloServiceImpl(apolloClient, apolloStore)

    /**
     * Empty here; any interceptor put into this set is added by provideOkHttpBuilder after all the
     * built-in ones.
     */
    @Suppress("unused")
    fun provideInterceptors(): Set<@JvmSuppressWildcards Interceptor> = emptySet()

    /**
     * Returns the builder rather than a client, so callers can add interceptors before building.
     * OkHttp runs application interceptors in the order they were added.
     */
    fun provideOkHttpBuilder(
        context: Context,
        pluginInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        deviceId: AndroidIdProvider,
    ): OkHttpClient.Builder {
        val loggingInterceptor = HttpLoggingInterceptor()
        // The level is fixed from isLoggedIn when the builder is made: HEADERS if logged in, NONE
        // otherwise. The shown code does not change it if the login state changes later.
        loggingInterceptor.level =
            when {
                AppLinks.holder.isLoggedIn -> HttpLoggingInterceptor.Level.HEADERS
                else -> HttpLoggingInterceptor.Level.NONE
            }
        val builder = OkHttpClient.Builder()
            .addInterceptor(DeviceIdInterceptor(deviceId))
            .addInterceptor(HeaderInterceptor(context))
            .addInterceptor(ResponseLoggingInterceptor())
            .addInterceptor(RequestInterceptor())
            .addInterceptor(SessionTransitionInterceptor())
            .addInterceptor(loggingInterceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
        // Plugin interceptors come after every built-in one, so they see requests already changed
        // by the interceptors above.
        for (interceptor in pluginInterceptors) {
            builder.addInterceptor(interceptor)
        }
        return builder
    }

    /**
     * Builds a client straight from the builder, without the authentication interceptor unless the
     * passed builder already has it. The base URL is termsUri's string plus "api/v1/", so termsUri
     * must end with a slash, or "api" is glued onto its last segment.
     */
    fun provideMoshiRetrofit(
        okHttpClientBuilder: OkHttpClient.Builder,
        moshi: Moshi,
    ): Retrofit = Retrofit.Builder()
        .baseUrl("${AppLinks.holder.termsUri}api/v1/")
        .client(okHttpClientBuilder.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * addInterceptor changes the builder passed in, so any client built later from the same
     * builder instance also carries the authentication interceptor. It is added after the plugin
     * interceptors.
     */
    fun provideAuthClient(
        builder: OkHttpClient.Builder,
        authenticationInterceptor: AuthenticationInterceptor,
    ): OkHttpClient = builder.addInterceptor(authenticationInterceptor).build()

    /**
     * Uses the same termsUri base as the Moshi Retrofit but parses bodies with Gson.
     */
    fun provideGsonRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("${AppLinks.holder.termsUri}api/v1/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                ErrorMappingCallAdapterFactory(
                    RxJava2CallAdapterFactory.create(),
                    gson
                )
            )
            .build()
    }

    /**
     * Returns BonusMissionApi from a new Retrofit based on termsUri itself; Retrofit rejects a
     * base URL whose path does not end with a slash. No call adapter factory is added, so only
     * Retrofit's built-in adapters apply.
     */
    fun provideApolloRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): BonusMissionApi {
        return Retrofit.Builder()
            .baseUrl(AppLinks.holder.termsUri.toString())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(BonusMissionApi::class.java)
    }

    /**
     * This and every provider below call create on the Retrofit passed in, so base URL and parsing
     * follow whichever converter that Retrofit was built with.
     */
    fun provideRegisterApi(
        retrofit: Retrofit
    ): RegisterApi {
        return retrofit.create(RegisterApi::class.java)
    }

    fun provideAccessTokenApi(
        retrofit: Retrofit
    ): AccessTokenApi {
        return retrofit.create(AccessTokenApi::class.java)
    }

    fun provideSeriesSearchApi(
        retrofit: Retrofit
    ): SeriesSearchApi {
        return retrofit.create(SeriesSearchApi::class.java)
    }

    fun provideSeriesDetailApi(
        retrofit: Retrofit
    ): app.network.api.SeriesDetailApi {
        return retrofit.create(app.network.api.SeriesDetailApi::class.java)
    }

    fun provideSeriesVolumesApi(
        retrofit: Retrofit
    ): app.network.api.SeriesVolumesApi {
        return retrofit.create(app.network.api.SeriesVolumesApi::class.java)
    }

    fun provideSeriesEpisodesApi(
        retrofit: Retrofit
    ): app.network.api.SeriesEpisodesApi {
        return retrofit.create(app.network.api.SeriesEpisodesApi::class.java)
    }

    fun provideVolumeDetailApi(
        retrofit: Retrofit
    ): app.network.api.VolumeDetailApi {
        return retrofit.create(app.network.api.VolumeDetailApi::class.java)
    }

    fun provideVolumePurchaseApi(
        retrofit: Retrofit
    ): app.network.api.VolumePurchaseApi {
        return retrofit.create(app.network.api.VolumePurchaseApi::class.java)
    }

    fun provideRensaBexApi(
        retrofit: Retrofit
    ): app.network.api.RensaBexApi {
        return retrofit.create(app.network.api.RensaBexApi::class.java)
    }

    fun provideEmailLoginApi(
        retrofit: Retrofit
    ): app.network.api.EmailLoginApi {
        return retrofit.create(app.network.api.EmailLoginApi::class.java)
    }

    fun provideLogoutApi(
        retrofit: Retrofit
    ): app.network.api.LogoutApi {
        return retrofit.create(app.network.api.LogoutApi::class.java)
    }

    fun providePurchasedApi(
        retrofit: Retrofit
    ): app.network.api.PurchasedApi {
        return retrofit.create(app.network.api.PurchasedApi::class.java)
    }

    fun provideMagazineListApi(
        retrofit: Retrofit
    ): app.network.api.MagazineListApi {
        return retrofit.create(app.network.api.MagazineListApi::class.java)
    }

    fun provideMagazineViewerApi(
        retrofit: Retrofit
    ): app.network.api.MagazineViewerApi {
        return retrofit.create(app.network.api.MagazineViewerApi::class.java)
    }

    fun provideAccountApi(
        retrofit: Retrofit
    ): app.network.api.AccountApi {
        return retrofit.create(app.network.api.AccountApi::class.java)
    }

    fun provideMyListApi(
        retrofit: Retrofit
    ): app.network.api.MyListApi {
        return retrofit.create(app.network.api.MyListApi::class.java)
    }

    fun provideEpisodePurchaseApi(
        retrofit: Retrofit
    ): app.network.api.EpisodePurchaseApi {
        return retrofit.create(app.network.api.EpisodePurchaseApi::class.java)
    }

    fun provideEpisodeViewerApi(
        retrofit: Retrofit
    ): app.network.api.EpisodeViewerApi {
        return retrofit.create(app.network.api.EpisodeViewerApi::class.java)
    }

    fun provideFreeSeriesCampaignApi(
        retrofit: Retrofit
    ): app.network.api.FreeSeriesCampaignApi {
        return retrofit.create(app.network.api.FreeSeriesCampaignApi::class.java)
    }

    fun provideNoticesApi(
        retrofit: Retrofit
    ): app.network.api.NoticesApi {
        return retrofit.create(app.network.api.NoticesApi::class.java)
    }

    fun provideLikeSeriesApi(
        retrofit: Retrofit
    ): app.network.api.LikeSeriesApi {
        return retrofit.create(app.network.api.LikeSeriesApi::class.java)
    }

    fun providePointPurchaseApi(
        retrofit: Retrofit
    ): app.network.api.PointPurchaseApi {
        return retrofit.create(app.network.api.PointPurchaseApi::class.java)
    }

    fun providePremiumTopApi(
        retrofit: Retrofit
    ): app.network.api.PremiumTopApi {
        return retrofit.create(app.network.api.PremiumTopApi::class.java)
    }

    fun providePremiumReceiptApi(
        retrofit: Retrofit
    ): app.network.api.PremiumReceiptApi {
        return retrofit.create(app.network.api.PremiumReceiptApi::class.java)
    }

    /**
     * Each call creates a new proxy; Retrofit caches parsed method metadata per Retrofit instance,
     * so repeated calls do not re-parse the interface.
     */
    fun provideGalreNexApi(
        retrofit: Retrofit
    ): app.network.api.GalreNexApi {
        return retrofit.create(app.network.api.GalreNexApi::class.java)
    }

}
