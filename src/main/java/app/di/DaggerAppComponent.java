package app.di;

import android.app.Activity;
import android.app.Service;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.HandlerThread;

import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.torritor.cyvezo.app.CyveZoApp;
import com.torritor.cyvezo.app.CyveZoAppInjector;
import com.torritor.cyvezo.domain.model.id.AuthorId;
import com.torritor.cyvezo.domain.model.id.SeriesId;
import com.torritor.cyvezo.presentation.appmode.view.ForceUpdateActivity;
import com.torritor.cyvezo.presentation.appmode.view.MaintenanceActivity;
import com.torritor.cyvezo.presentation.article.view.ArticleFragment;
import com.torritor.cyvezo.presentation.discover.campaign.view.FreeSeriesCampaignsFragment;
import com.torritor.cyvezo.presentation.discover.view.SearchFragment;
import com.torritor.cyvezo.presentation.download.view.DownloadsFragment;
import com.torritor.cyvezo.presentation.launch.view.LaunchActivity;
import com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragment;
import com.torritor.cyvezo.presentation.premium.view.PremiumFragment;
import com.torritor.cyvezo.presentation.seriesdetail.view.TorleViaFragment;
import com.torritor.cyvezo.presentation.tableofcontents.magazine.view.TableOfMagazineContentsBottomSheetDialogFragment;
import com.torritor.cyvezo.presentation.tableofcontents.volume.view.TableOfVolumeContentsBottomSheetDialogFragment;
import com.torritor.cyvezo.presentation.top.view.TopActivity;
import com.torritor.cyvezo.presentation.valuepage.view.ValuePageActivity;
import com.torritor.cyvezo.presentation.valuepage.view.ValuePageFragment;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;
import jp.co.jalvozo.cyvezo.data.repository.worker.DownloadWorker;
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product;
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer;
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType;
import jp.co.jalvozo.cyvezo.feature.account.login.view.AccountLoginActivity;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationActivity;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionFragment;
import jp.co.jalvozo.cyvezo.feature.account.view.AccountActivity;
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementActivity;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFragment;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineFragment;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineFragment;
import jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerFragment;
import jp.co.jalvozo.cyvezo.feature.comment.CommentListFragment;
import jp.co.jalvozo.cyvezo.feature.comment.CreateCommentFragment;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.DayOfWeekFragment;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeFragment;
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationPageFragment;
import jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogFragment;
import jp.co.jalvozo.cyvezo.feature.mission.MissionListFragment;
import jp.co.jalvozo.cyvezo.feature.mission.MyListBonusFragment;
import jp.co.jalvozo.cyvezo.feature.mission.StartPageFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesSortDialogFragment;
import jp.co.jalvozo.cyvezo.feature.notification.CyveZoFirebaseMessagingService;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartFragment;
import jp.co.jalvozo.cyvezo.feature.purchase.PointListFragment;
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseDialogViewModel;
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseFragment;
import jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetFragment;
import jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsFragment;
import jp.co.jalvozo.cyvezo.feature.ranking.RankingFragment;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragment;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment;
import jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingFragment;
import jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingSubscriptionAttentionFragment;
import jp.co.jalvozo.cyvezo.feature.settings.DownloadPreferenceFragment;
import jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryFragment;
import jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryFragment;
import jp.co.jalvozo.cyvezo.feature.settings.SettingsFragment;
import jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivity;
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationListFragment;
import jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListFragment;
import jp.co.jalvozo.cyvezo.feature.top.ImmersiveTransitionFragment;
import jp.co.jalvozo.cyvezo.feature.top.TopFragment;
import jp.co.jalvozo.cyvezo.feature.top.TrialFollowUpDialogFragment;
import jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.VerticalViewerFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesBottomSheetDialogFragment;
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailFragment;
import jp.co.jalvozo.cyvezo.feature.volume.VolumeListFragment;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root of the component tree. It holds the app-wide component and the builders for the service,
 * activity-retained, activity, view-model and fragment components. Each child keeps explicit
 * references to its parents instead of being an inner class, so it resolves parent bindings
 * through that parent's provider fields.
 */
public final class DaggerAppComponent {
  /**
   * Only appModule can be supplied. The other six modules have no setter and are
   * default-constructed in build().
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private app.di2.AppModule apiModule;

    private app.provider.AppServices prefsModule;

    private app.util.AndroidIdProviderFactory firebaseModule;

    private app.di2.SettingsProvider repositoryModule;

    private k4.a_2 okHttpModule;

    private k4.c_2 interceptorModule;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private Builder() {
    }

    /**
     * Must be called before build(), because appModule is the one module that build() never
     * creates.
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * For each module, a supplied instance is used; otherwise a new default is created. Only
     * appModule has a setter, so every other module is a new default for each build() call. Two
     * components built from separate builders therefore share no module instances apart from
     * whatever the caller passes as appModule.
     */
    public SingletonComponent build() {
      if (apiModule == null) {
        this.apiModule = new app.di2.AppModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new app.provider.AppServices();
      }
      // appModule has no default here. It is passed to Preconditions.checkBuilderRequirement with its class before the
      // component is constructed.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new app.di2.SettingsProvider();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new app.util.AndroidIdProviderFactory();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new k4.a_2();
      }
      if (interceptorModule == null) {
        this.interceptorModule = new k4.c_2();
      }
      // The argument order follows the AppComponentImpl constructor (apiModule, prefsModule,
      // appModule, ...), not the field order above. All seven module types differ, so a swapped
      // pair does not compile.
      return new AppComponentImpl(apiModule, prefsModule, appModule, repositoryModule, firebaseModule, okHttpModule, interceptorModule);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * App-wide component. A binding that must be shared gets a provider field, wrapped once in
   * initialize() or initialize2(). Everything reached through a provideX() method is built anew on
   * every call, so two callers of the same provideX() never share the instance it returns.
   */
  private static final class AppComponentImpl implements SingletonComponent, GeneratedComponent,
      CyveZoAppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Provider fields are non-final and assigned only in initialize() and initialize2().
     * SwitchingProvider.get() reads them when it is called, not when it is created, so the fields
     * a case reads must be assigned before that case's get() runs.
     */
    Provider<kotlinx.coroutines.CoroutineScope> ssP02Provider;

    Provider<dn.f> dnFProvider;

    Provider<jp.co.jalvozo.cyvezo.data.repository.BooleanFlag> repositoryT02Provider;

    Provider<jp.co.jalvozo.cyvezo.data.repository.VouchersRepositoryImpl> repositoryY02Provider;

    Provider<DataStore<app.api.vouchers.DialogHidden>> elE2DataStoreProvider;

    Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

    Provider<DataStore<Preferences>> preferencesDataStoreProvider;

    Provider<agreement.data.AgreementRepositoryImpl> flB2Provider;

    Provider<app.database.dao.ReadingHistoryDao> jlR02Provider;

    Provider<DataStore<app.api.vouchers.PromotionSettings>> elHDataStoreProvider;

    Provider<jp.co.jalvozo.cyvezo.data.repository.SignUpPromotionRepositoryImpl> repositoryS02Provider;

    Provider<DataStore<app.api.vouchers.ReviewRequest>> elB2DataStoreProvider;

    Provider<jp.co.jalvozo.cyvezo.data.repository.PageProgressRepositoryImpl> repositoryT2Provider;

    Provider<app.billing2.InAppReviewViewerSession> lmD2Provider;

    Provider<app.inappreview.InAppReviewOnViewerCloseHandler> baA2Provider;

    Provider<jp.co.jalvozo.cyvezo.data.repository.FlagState> repositoryKProvider;

    Provider<we.q> weQProvider;

    Provider<BackupManager> backupManagerProvider;

    Provider<SharedPreferences.OnSharedPreferenceChangeListener> prefsListenerProvider;

    Provider<app.util.AndroidIdProvider> pkDProvider;

    Provider<OkHttpClient> okHttpClientProvider;

    Provider<AppDatabase> appDatabaseProvider;

    Provider<app.database.dao.MissionGroupDao> jlJ02Provider;

    Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    Provider<kotlinx.coroutines.CoroutineDispatcher> ssL02Provider;

    Provider<HandlerThread> handlerThreadProvider;

    Provider<kotlinx.coroutines.CoroutineDispatcher> ssL02HandlerProvider;

    Provider<app.database.dao.BookDownloadDao> jlD2Provider;

    Provider<Object> downloadWorkerFactoryProvider;

    Provider<com.apollographql.apollo.cache.normalized.ApolloStore> x1A2Provider;

    Provider<com.apollographql.apollo.ApolloClient> q1B2Provider;

    Provider<app.graphql2.ApolloService> znKProvider;

    Provider<dn.a_2> dnA2Provider;

    Provider<dn.d_2> dnD2Provider;

    Provider<FirebaseMessaging> firebaseMessagingProvider;

    /**
     * Field initializers run before the constructor body, so this is already set when initialize()
     * passes it to every SwitchingProvider. If it were assigned in the constructor after
     * initialize(), every provider would hold null.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final ApplicationContextModule appModule;

    private final app.provider.AppServices prefsModule;

    private final app.di2.AppModule apiModule;

    private final app.util.AndroidIdProviderFactory firebaseModule;

    private final k4.a_2 okHttpModule;

    private final k4.c_2 interceptorModule;

    private final app.di2.SettingsProvider repositoryModule;

    AppComponentImpl(app.di2.AppModule apiModuleParam, app.provider.AppServices prefsModuleParam, ApplicationContextModule appModuleParam, app.di2.SettingsProvider repositoryModuleParam, app.util.AndroidIdProviderFactory firebaseModuleParam, k4.a_2 okHttpModuleParam, k4.c_2 interceptorModuleParam) {
      this.appModule = appModuleParam;
      this.prefsModule = prefsModuleParam;
      this.apiModule = apiModuleParam;
      this.firebaseModule = firebaseModuleParam;
      this.okHttpModule = okHttpModuleParam;
      this.interceptorModule = interceptorModuleParam;
      this.repositoryModule = repositoryModuleParam;
      // The module fields are assigned first, so anything reached during initialize() or
      // initialize2() already sees them. initialize() must run before initialize2(), because cases
      // created in initialize2() read fields set in initialize(). For example, case 24 reads
      // znKProvider and preferencesDataStoreProvider.
      initialize(apiModuleParam, prefsModuleParam, appModuleParam, repositoryModuleParam, firebaseModuleParam, okHttpModuleParam, interceptorModuleParam);
      initialize2(apiModuleParam, prefsModuleParam, appModuleParam, repositoryModuleParam, firebaseModuleParam, okHttpModuleParam, interceptorModuleParam);
    }

    /**
     * Assignments are ordered dependencies first: each provider field comes after the fields its
     * SwitchingProvider case reads. backupManagerProvider (id 1) comes before
     * prefsListenerProvider (id 0), which reads it. appDatabaseProvider (id 5) comes before
     * jlJ02Provider (id 4) and jlD2Provider (id 11). handlerThreadProvider (id 9) comes before
     * ssL02HandlerProvider (id 8). Keep this order when adding a binding, because a provider field
     * read before assignment is null. The ids are fixed per binding and need not follow the order
     * here.
     */
    private void initialize(final app.di2.AppModule apiModuleParam, final app.provider.AppServices prefsModuleParam,
        final ApplicationContextModule appModuleParam, final app.di2.SettingsProvider repositoryModuleParam,
        final app.util.AndroidIdProviderFactory firebaseModuleParam, final k4.a_2 okHttpModuleParam,
        final k4.c_2 interceptorModuleParam) {
      this.backupManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
      this.prefsListenerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      this.pkDProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      this.jlJ02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
      this.ssL02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
      this.handlerThreadProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
      this.ssL02HandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
      this.jlD2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
      // Unlike its neighbours, this provider is wrapped with SingleCheck.provider rather than DoubleCheck.provider. It is
      // the only value in provideWorkerFactoryMap().
      this.downloadWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
      this.x1A2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
      this.q1B2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
      // znKProvider (id 14) reads q1B2Provider and x1A2Provider. q1B2Provider (id 15) also reads
      // x1A2Provider. So the three are assigned in the order 16, 15, 14, and every znKProvider
      // user shares the x1A2Provider value with q1B2Provider.
      this.znKProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
      this.dnA2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
      this.dnD2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
      this.firebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
      this.ssP02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
      // dnFProvider (id 12) reads dnD2Provider, firebaseMessagingProvider and ssP02Provider, so it
      // is assigned after all three. dnD2Provider in turn reads znKProvider and dnA2Provider,
      // which are assigned earlier.
      this.dnFProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
      this.repositoryT02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
      this.repositoryY02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
      this.elE2DataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
      this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
      this.preferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
    }

    /**
     * This continues the assignments from initialize() with the same dependencies-first order.
     * Fields here may read any field from initialize(), but not the reverse.
     */
    private void initialize2(final app.di2.AppModule apiModuleParam, final app.provider.AppServices prefsModuleParam,
        final ApplicationContextModule appModuleParam, final app.di2.SettingsProvider repositoryModuleParam,
        final app.util.AndroidIdProviderFactory firebaseModuleParam, final k4.a_2 okHttpModuleParam,
        final k4.c_2 interceptorModuleParam) {
      // flB2Provider (id 24) reads znKProvider and preferencesDataStoreProvider, both assigned in
      // initialize().
      this.flB2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
      this.jlR02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
      this.elHDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 28));
      // jp.co.jalvozo.cyvezo.data.repository.SignUpPromotionRepositoryImpl (id 27) reads elHDataStoreProvider, which is assigned on the line above.
      this.repositoryS02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
      this.elB2DataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 31));
      // The same SwitchingProvider 30 object goes into two fields. repositoryT2Provider holds it
      // bare. lmD2Provider holds it wrapped by DoubleCheck.provider. Case 30 constructs a new t_2 on every
      // get(), so a value from repositoryT2Provider.get() does not pass through the wrapper behind
      // lmD2Provider. lmD2Provider is the field read by case 29 and by view model 46. The cast in
      // case 30 is unchecked, so the t_2 it returns must be usable as app.billing2.InAppReviewViewerSession wherever
      // lmD2Provider's value is used.
      this.lmD2Provider = DoubleCheck.provider(this.repositoryT2Provider = new SwitchingProvider<>(appComponentImpl, 30));
      this.baA2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 29));
      this.repositoryKProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 32));
      this.weQProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 33));
    }

    /**
     * Sets the application's members. Values read from provider fields (firebaseAnalyticsProvider,
     * ssL02Provider, dnFProvider, znKProvider) are the ones other consumers also get through those
     * fields. Every provideX() value is built for this call alone. For example, provideMmH() and
     * provideMmI() each build their own RepositoryE02 and RepositoryI02, and
     * provideRepositoryI02() is called once more for s.l.
     */
    private CyveZoApp injectCyveZoApp(CyveZoApp instance) {
      s.d(instance, provideN4B2());
      s.k(instance, provideKkA2());
      s.l(instance, provideRepositoryI02());
      s.i(instance, provideB5W2());
      s.g(instance, provideMmH());
      s.h(instance, provideMmI());
      s.e(instance, provideJkE2());
      s.f(instance, firebaseAnalyticsProvider.get());
      s.c(instance, ssL02Provider.get());
      s.j(instance, provideMmJ());
      s.b(instance, provideOlF());
      // Builds the worker factory from provideWorkerFactoryMap(). A worker class missing from that
      // map gets no factory from here.
      s.n(instance, provideHiltWorkerFactory());
      // This is the same dnFProvider that ServiceCImpl reads, so the application and the messaging
      // service go through one provider object.
      s.m(instance, dnFProvider.get());
      s.a(instance, znKProvider.get());
      return instance;
    }

    /**
     * This is the only place okHttpModule is used. It pairs with a Retrofit from
     * provideRetrofit(), not from the builder path.
     */
    app.network.api.MagazineDownloadApi provideC5B2() {
      return k4.b_2.a(okHttpModule, provideRetrofit());
    }

    app.usecase4.SignInUseCaseImpl provideX7I() {
      return new app.usecase4.SignInUseCaseImpl(provideD5G(), provideJ5M(), provideJ5Q02(), new app.reading2.RealmLastReadPageRepository());
    }

    app.datastore.realm.RealmReadEpisodeDataStore provideF4E02() {
      // provideF4E02, provideF4V02, provideF4N12, provideF4V12 and provideF4G each build a new
      // object. All of them receive the value from ssL02HandlerProvider.
      return new app.datastore.realm.RealmReadEpisodeDataStore(ssL02HandlerProvider.get());
    }

    n4.b_2 provideN4B2() {
      return new n4.b_2(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    app.network.api.LogoutApi provideC5I() {
      return app.di2.ServiceWProvider.provide(apiModule, provideRetrofit());
    }

    app.datastore.realm.RealmReadMagazineDataStore provideF4V02() {
      return new app.datastore.realm.RealmReadMagazineDataStore(ssL02HandlerProvider.get());
    }

    /**
     * Takes its client from provideOkHttpClient(), which calls k4.d_2.a with interceptorModule.
     * That is a separate client from the one in okHttpClientProvider, which backs
     * provideRetrofit() and provideQlA2().
     */
    app.auth3.DownloadPackageStore provideOlK() {
      return new app.auth3.DownloadPackageStore(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideOkHttpClient());
    }

    app.usecase4.ClearAccountUseCaseImpl provideX7J() {
      return new app.usecase4.ClearAccountUseCaseImpl(provideD5G());
    }

    app.datastore.realm.RealmReadVolumeDataStore provideF4N12() {
      return new app.datastore.realm.RealmReadVolumeDataStore(ssL02HandlerProvider.get());
    }

    jp.co.jalvozo.cyvezo.data.repository.DownloadRepositoryImpl provideRepositoryR() {
      return new jp.co.jalvozo.cyvezo.data.repository.DownloadRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), app.di3.ClockProvider2.provide(), provideSharedPreferences(), provideC5B2(), provideOlK(), provideB5C2(),
          jlD2Provider.get());
    }

    app.network.api.MagazineListApi provideC5J() {
      return app.di2.ServiceXProvider.provide(apiModule, provideRetrofit());
    }

    app.datastore.realm.RealmInformationViewDataStore provideF4V12() {
      return new app.datastore.realm.RealmInformationViewDataStore(ssL02HandlerProvider.get());
    }

    f8.a_2 provideF8A2() {
      return new f8.a_2(provideB5Q02());
    }

    app.repository.MagazineLabelRepository provideB5O() {
      return new app.repository.MagazineLabelRepository(provideC5J(), provideJ5C02());
    }

    app.domain.time.InformationViewUseCaseImpl provideD9C2() {
      return new app.domain.time.InformationViewUseCaseImpl(new app.scheduler.TimeSource(), provideN5C2());
    }

    app.network.api.EpisodePurchaseApi provideC5C2() {
      return app.di2.ServiceNProvider.provide(apiModule, provideRetrofit());
    }

    app.network.api.MagazineViewerApi provideC5K() {
      return app.di2.ServiceYProvider.provide(apiModule, provideRetrofit());
    }

    app.domain.time.SeriesDetailViewUseCaseImpl provideD9F() {
      return new app.domain.time.SeriesDetailViewUseCaseImpl(new app.scheduler.TimeSource(), provideN5H());
    }

    app.network.api.EpisodeViewerApi provideC5D2() {
      return app.di2.ServicePProvider.provide(apiModule, provideRetrofit());
    }

    app.repository.MagazineViewerRepositoryImpl provideB5T2() {
      return new app.repository.MagazineViewerRepositoryImpl(provideC5K());
    }

    app.usecase4.SignUpUseCaseImpl provideX7L() {
      return new app.usecase4.SignUpUseCaseImpl(provideB5A2(), provideD5G());
    }

    app.repository.EpisodeViewerRepositoryImpl provideB5E2() {
      return new app.repository.EpisodeViewerRepositoryImpl(provideC5D2());
    }

    /**
     * The map is keyed by DownloadWorker's fully qualified class name, written as a string
     * literal. HiltWorkerFactory looks workers up by that name, so renaming or moving
     * DownloadWorker without changing this literal leaves it without a factory here. A second
     * worker needs another pair here and its own factory provider.
     */
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> provideWorkerFactoryMap() {
      return Collections.singletonMap("jp.co.jalvozo.cyvezo.data.repository.worker.DownloadWorker", downloadWorkerFactoryProvider);
    }

    jp.co.jalvozo.cyvezo.data.repository.RemoteConfigRepositoryImpl provideRepositoryP02() {
      return new jp.co.jalvozo.cyvezo.data.repository.RemoteConfigRepositoryImpl(remoteConfigProvider.get(), ssL02Provider.get());
    }

    ui.analytics.FirebaseEventLogger provideJkE2() {
      return new ui.analytics.FirebaseEventLogger(firebaseAnalyticsProvider.get());
    }

    app.reading.usecase.EpisodeReadMarker provideR8F() {
      return new app.reading.usecase.EpisodeReadMarker(provideJ5M());
    }

    mylist.MyListRemoveAction provideL8C2() {
      return new mylist.MyListRemoveAction(provideB5B02());
    }

    /**
     * Returns a new client on each call, and only provideOlK() uses it. It does not go through
     * provideOkHttpClientBuilder() or the interceptor set that the shared client in
     * okHttpClientProvider is built from.
     */
    OkHttpClient provideOkHttpClient() {
      return k4.d_2.a(interceptorModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    app.reading.usecase.MagazineReadMarker provideR8L() {
      return new app.reading.usecase.MagazineReadMarker(provideJ5C02());
    }

    /**
     * No Retrofit is held in a field. Every c5 accessor calls app.di2.d0_2.a again, always with the shared
     * client from okHttpClientProvider and app.di3.GsonProvider2.provide().
     */
    Retrofit provideRetrofit() {
      return app.di2.RetrofitProvider.provide(apiModule, okHttpClientProvider.get(), app.di3.GsonProvider2.provide());
    }

    app.network.api.FreeSeriesCampaignApi provideC5E2() {
      return app.di2.ServiceRProvider.provide(apiModule, provideRetrofit());
    }

    app.reading.usecase.VolumeReadMarker provideR8R() {
      return new app.reading.usecase.VolumeReadMarker(provideJ5Q02());
    }

    ui.analytics.FirebaseScreenLogger provideJkH() {
      return new ui.analytics.FirebaseScreenLogger(firebaseAnalyticsProvider.get());
    }

    app.discover.freeseries.FreeSeriesCampaignRepository provideG5C2() {
      return new app.discover.freeseries.FreeSeriesCampaignRepository(provideC5E2());
    }

    app.domain.usecase.MissionEventUseCase provideMmH() {
      return new app.domain.usecase.MissionEventUseCase(provideRepositoryE02(), provideRepositoryI02());
    }

    app.network.api.SeriesDetailApi provideC5S() {
      return app.di2.ServiceFProvider.provide(apiModule, provideRetrofit());
    }

    jp.co.jalvozo.cyvezo.data.repository.FukyoRepositoryImpl provideRepositoryS() {
      return new jp.co.jalvozo.cyvezo.data.repository.FukyoRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideSharedPreferences());
    }

    app.domain.usecase.MissionListUseCase provideMmI() {
      return new app.domain.usecase.MissionListUseCase(provideRepositoryE02(), provideRepositoryI02());
    }

    jp.co.jalvozo.cyvezo.data.repository.SeriesDetailRepositoryImpl provideRepositoryR02() {
      return new jp.co.jalvozo.cyvezo.data.repository.SeriesDetailRepositoryImpl(provideC5S());
    }

    app.reading3.ReadingPositionFetcher provideZ8B2() {
      return new app.reading3.ReadingPositionFetcher(new app.repository.ReadingPositionRepository());
    }

    jp.co.jalvozo.cyvezo.data.repository.MissionRepositoryImpl provideRepositoryE02() {
      return new jp.co.jalvozo.cyvezo.data.repository.MissionRepositoryImpl(provideQlA2(), jlJ02Provider.get());
    }

    viewtime.ViewTimeRepository provideN5H() {
      return new viewtime.ViewTimeRepository(provideOlF(), provideF4V12());
    }

    HiltWorkerFactory provideHiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(provideWorkerFactoryMap());
    }

    app.network.api.AccountApi provideC5L() {
      return app.di2.ServiceZProvider.provide(apiModule, provideRetrofit());
    }

    app.network.api.SeriesEpisodesApi provideC5T2() {
      return app.di2.ServiceIProvider.provide(apiModule, provideRetrofit());
    }

    ui.analytics.FirebaseInAppMessagingLogger provideJkF() {
      return new ui.analytics.FirebaseInAppMessagingLogger(weQProvider.get());
    }

    app.repository.MyAccountRepositoryImpl provideB5W2() {
      return new app.repository.MyAccountRepositoryImpl(provideC5L(), new app.storage.AccountStore());
    }

    app.repository.SeriesEpisodesRepositoryImpl provideB5Q02() {
      return new app.repository.SeriesEpisodesRepositoryImpl(provideC5T2(), provideJ5M());
    }

    app.network.api.NoticesApi provideC5F() {
      return app.di2.ServiceTProvider.provide(apiModule, provideRetrofit());
    }

    app.repository2.CachedLikeRepository provideI5G() {
      return new app.repository2.CachedLikeRepository(new app.datastore.realm.RealmMyLikeDataStore(), app.di2.ConfigProvider.provide(repositoryModule));
    }

    app.network.api.SeriesSearchApi provideC5U2() {
      return app.di2.ServiceKProvider.provide(apiModule, provideRetrofit());
    }

    app.repository.InformationRepositoryImpl provideB5H() {
      return new app.repository.InformationRepositoryImpl(provideC5F());
    }

    app.network.api.MyListApi provideC5M() {
      return app.di2.ServiceAAProvider.provide(apiModule, provideRetrofit());
    }

    app.search.usecase.SearchNextPageUseCase provideC8A2() {
      return new app.search.usecase.SearchNextPageUseCase(provideB5S02());
    }

    viewtime.ViewTimeRepository provideN5C2() {
      return new viewtime.ViewTimeRepository(provideOlF(), provideF4G());
    }

    app.repository.MyListRepositoryImpl provideB5B02() {
      return new app.repository.MyListRepositoryImpl(provideC5M(), znKProvider.get(), provideN5H());
    }

    app.repository.SeriesSearchRepositoryImpl provideB5S02() {
      return new app.repository.SeriesSearchRepositoryImpl(provideC5U2());
    }

    k5.a_2 provideK5A2() {
      return new k5.a_2(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    app.search.usecase.SearchKeywordUseCase provideC8B2() {
      return new app.search.usecase.SearchKeywordUseCase(provideB5S02());
    }

    /**
     * Keep this on provideOkHttpClientBuilder() and off okHttpClientProvider. SwitchingProvider
     * case 2 creates the client behind okHttpClientProvider, and it reaches this method through
     * provideO4B2() and then provideC5A2(). If this used provideRetrofit(), it would call
     * okHttpClientProvider.get() from inside that same provider's case 2.
     */
    Retrofit provideBuilderRetrofit() {
      return app.di2.RetrofitBuilderProvider.provide(apiModule, provideOkHttpClientBuilder(), app.di3.MoshiProvider2.provide());
    }

    app.network.api.SeriesVolumesApi provideC5V2() {
      return app.di2.ServiceLProvider.provide(apiModule, provideRetrofit());
    }

    app.usecase4.SignOutUseCaseImpl provideX7A2() {
      return new app.usecase4.SignOutUseCaseImpl(provideD5G());
    }

    NotificationManagerCompat provideNotificationManagerCompat() {
      return prefsModule.createNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    app.repository.SeriesVolumesRepositoryImpl provideB5V02() {
      return new app.repository.SeriesVolumesRepositoryImpl(provideC5V2(), provideJ5Q02());
    }

    app.domain.usecase.AuthStateUseCase provideMmJ() {
      return new app.domain.usecase.AuthStateUseCase(provideD5G());
    }

    app.reading3.ReadingPositionSaver provideZ8D2() {
      return new app.reading3.ReadingPositionSaver(new app.repository.ReadingPositionRepository());
    }

    jp.co.jalvozo.cyvezo.data.repository.LastReadPageRepositoryImpl provideRepositoryB02() {
      return new jp.co.jalvozo.cyvezo.data.repository.LastReadPageRepositoryImpl(provideOlF(), new app.reading2.RealmLastReadPageRepository());
    }

    app.usecase4.ObserveAccountUseCaseImpl provideX7K() {
      return new app.usecase4.ObserveAccountUseCaseImpl(provideD5G());
    }

    /**
     * Rebuilds the interceptor set on every call from app.di2.InterceptorsProvider.provide(apiModule).
     * provideOkHttpClientBuilder() is its only caller.
     */
    Set<Interceptor> provideInterceptors() {
      return new LinkedHashSet<>(app.di2.InterceptorsProvider.provide(apiModule));
    }

    app.viewer6.LastReadPageResolver provideU8B2() {
      return new app.viewer6.LastReadPageResolver(provideRepositoryB02());
    }

    app.download.ObserveDownloadProgresses provideE8Q() {
      return new app.download.ObserveDownloadProgresses(provideRepositoryR());
    }

    like.SeriesLikeAction provideH8I() {
      return new like.SeriesLikeAction(provideI5G(), new app.scheduler.TimeSource());
    }

    app.network.api.LikeSeriesApi provideC5G() {
      return app.di2.ServiceUProvider.provide(apiModule, provideRetrofit());
    }

    app.download.DownloadAvailability provideE8V2() {
      return new app.download.DownloadAvailability(provideK5A2(), provideRepositoryR(), provideB5W2());
    }

    /**
     * Runs again on every use. provideOlF(), provideRepositoryI02(), provideRepositoryR() and
     * provideRepositoryS() each pass through here. Each call receives the listener from
     * prefsListenerProvider, so all of them get that one listener's value.
     */
    SharedPreferences provideSharedPreferences() {
      return prefsModule.openPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), prefsListenerProvider.get());
    }

    /**
     * Returns a new ServiceCBuilder on every call, and each one refers to this component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(appComponentImpl);
    }

    app.repository2.LikeApiRepository provideI5A2() {
      return new app.repository2.LikeApiRepository(provideC5G());
    }

    like.MyLikeStreamImpl provideH8H() {
      return new like.MyLikeStreamImpl(provideI5G());
    }

    app.download.StartOrStopDownloadingMagazineImpl provideE8K02() {
      return new app.download.StartOrStopDownloadingMagazineImpl(provideRepositoryR(), provideK5A2());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always returns the empty set.
      return Collections.emptySet();
    }

    like.LikeUseCaseImpl provideH8G() {
      return new like.LikeUseCaseImpl(provideI5A2(), provideI5G(), new app.scheduler.TimeSource());
    }

    mylist.MyListObserver provideL8B2() {
      return new mylist.MyListObserver(provideB5B02());
    }

    app.repository.PremiumStatusRepository provideB5H12() {
      return new app.repository.PremiumStatusRepository(provideC5P(), provideC5O(), provideC5L(), new app.storage.AccountStore());
    }

    /**
     * Entry point for injecting the application object. It only forwards to injectCyveZoApp.
     */
    @Override
    public void inject(CyveZoApp cyveZoApp) {
      injectCyveZoApp(cyveZoApp);
    }

    app.viewer8.LoadBookImpl provideY8H() {
      return new app.viewer8.LoadBookImpl(provideY8J(), provideY8W2(), provideY8V2(), provideRepositoryB02(), znKProvider.get());
    }

    app.domain.usecase.VoucherListUseCase provideMmM() {
      return new app.domain.usecase.VoucherListUseCase(repositoryY02Provider.get());
    }

    app.network.api.RegisterApi provideC5W2() {
      return app.di2.ServiceMProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Returns a new ActivityRetainedCBuilder on every call. Each retained component built from it
     * gets its own retainedLifecycleProvider and myPageL12Provider.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    app.viewer8.EpisodeViewerLoader provideY8J() {
      return new app.viewer8.EpisodeViewerLoader(provideB5E2());
    }

    app.purchase2.PurchaseListSource provideO8A2() {
      return new app.purchase2.PurchaseListSource(provideRepositoryM02());
    }

    app.viewer6.ViewerRecoveryClearer provideU8F() {
      return new app.viewer6.ViewerRecoveryClearer(provideM5A2());
    }

    app.campaign.FreeSeriesCampaignDetailProvider provideB8B2() {
      return new app.campaign.FreeSeriesCampaignDetailProvider(provideG5C2());
    }

    app.reading.usecase.EpisodeListProvider provideR8S() {
      return new app.reading.usecase.EpisodeListProvider(provideJ5M());
    }

    app.viewer4.ViewerRecoveryRepository provideM5A2() {
      return new app.viewer4.ViewerRecoveryRepository(provideF5G());
    }

    app.information.InformationLoader provideT8A2() {
      return new app.information.InformationLoader(provideB5H());
    }

    app.reading.usecase.MagazineListProvider provideR8T2() {
      return new app.reading.usecase.MagazineListProvider(provideJ5C02());
    }

    app.viewer6.ViewerRecoveryLoader provideU8H() {
      return new app.viewer6.ViewerRecoveryLoader(provideM5A2());
    }

    app.viewer8.MagazineViewerLoader provideY8V2() {
      return new app.viewer8.MagazineViewerLoader(provideB5T2(), provideRepositoryR(), provideW8J(), provideK5A2());
    }

    app.reading.usecase.VolumeListProvider provideR8U2() {
      return new app.reading.usecase.VolumeListProvider(provideJ5Q02());
    }

    app.network.api.VolumeDetailApi provideC5X2() {
      return app.di2.ServiceOProvider.provide(apiModule, provideRetrofit());
    }

    m8.b_2 provideM8B2() {
      return new m8.b_2(provideB5O());
    }

    /**
     * Returns a fresh builder on every call. While case 2 creates the shared client, this runs
     * twice: once for the client itself and once through provideBuilderRetrofit() for
     * provideC5A2(). It reads pkDProvider, so pkDProvider must be assigned before
     * okHttpClientProvider.
     */
    OkHttpClient.Builder provideOkHttpClientBuilder() {
      return app.di2.OkHttpClientBuilderProvider.provide(apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideInterceptors(), pkDProvider.get());
    }

    app.repository.VolumeDetailRepository provideB5J12() {
      return new app.repository.VolumeDetailRepository(provideC5X2());
    }

    /**
     * Must stay on provideBuilderRetrofit(). This accessor is built while SwitchingProvider case 2
     * creates the shared client, through provideO4B2(). provideD5G() also takes its first argument
     * from here, so it gets a Retrofit from the builder path rather than the shared client.
     */
    app.network.api.AccessTokenApi provideC5A2() {
      return app.di2.AdapterProvider.provide(apiModule, provideBuilderRetrofit());
    }

    app.campaign.FreeSeriesNextCampaignProvider provideB8D2() {
      return new app.campaign.FreeSeriesNextCampaignProvider(provideG5C2());
    }

    app.notifications.PaymentAlertNotifier provideKkA2() {
      return new app.notifications.PaymentAlertNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideNotificationManagerCompat());
    }

    app.network.api.VolumePurchaseApi provideC5Y2() {
      return app.di2.ServiceQProvider.provide(apiModule, provideRetrofit());
    }

    app.repository.UserAccountRepositoryImpl provideB5A2() {
      return new app.repository.UserAccountRepositoryImpl(provideC5W2());
    }

    j8.a_2 provideJ8A2() {
      return new j8.a_2(provideB5Q02());
    }

    jp.co.jalvozo.cyvezo.data.repository.PointProductRepositoryImpl provideRepositoryH02() {
      return new jp.co.jalvozo.cyvezo.data.repository.PointProductRepositoryImpl(provideQlA2());
    }

    app.network.api.RensaBexApi provideC5Z2() {
      return app.di2.ServiceSProvider.provide(apiModule, provideRetrofit());
    }

    mylist.MyListAddAction provideL8A2() {
      return new mylist.MyListAddAction(provideB5B02());
    }

    j8.b_2 provideJ8B2() {
      return new j8.b_2(provideB5V02());
    }

    app.network.api.PointPurchaseApi provideC5N() {
      return app.di2.ServiceABProvider.provide(apiModule, provideRetrofit());
    }

    app.repository.MagazineListSource provideH5E2() {
      return new app.repository.MagazineListSource(provideC5Z2());
    }

    /**
     * Uses the shared client from okHttpClientProvider with app.di3.MoshiProvider2.provide(), the same second argument as
     * provideBuilderRetrofit(). provideRetrofit() uses app.di3.GsonProvider2.provide() instead.
     */
    api.BonusMissionApi provideQlA2() {
      return app.di2.MoshiServiceProvider.provide(apiModule, okHttpClientProvider.get(), app.di3.MoshiProvider2.provide());
    }

    app.usecase4.LoadMyAccountUseCaseImpl provideX7B2() {
      return new app.usecase4.LoadMyAccountUseCaseImpl(provideB5W2());
    }

    jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl provideRepositoryI02() {
      return new jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl(provideSharedPreferences());
    }

    app.api.vouchers.VoucherService provideElA2() {
      return app.di2.ServiceDProvider.provide(apiModule, provideRetrofit());
    }

    app.magazine.TopLoaderImpl provideM8D2() {
      return new app.magazine.TopLoaderImpl(provideB5J02());
    }

    app.network.api.PremiumReceiptApi provideC5O() {
      return app.di2.ServiceADProvider.provide(apiModule, provideRetrofit());
    }

    app.articlepresenter.ArticlePresenter provideI9D2() {
      return new app.articlepresenter.ArticlePresenter(provideD5G());
    }

    j8.c_2 provideJ8C2() {
      return new j8.c_2(provideB5M02(), provideRepositoryI02());
    }

    app.network.api.GalreNexApi provideC5P() {
      return app.di2.ApiServiceProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Builds a new app.auth3.AuthPreferenceStore on every call. app.auth2.AuthRepositoryImpl, app.readstatus.EpisodeReadStatusRepository, app.readstatus.MagazineReadStatusRepository, app.readstatus.ReadingStatusRepositoryImpl, viewtime.ViewTimeRepository, viewtime.ViewTimeRepository and the
     * repositories that take it each get their own.
     */
    app.auth3.AuthPreferenceStore provideOlF() {
      return new app.auth3.AuthPreferenceStore(provideSharedPreferences());
    }

    j8.d_2 provideJ8D2() {
      return new j8.d_2(provideB5M02(), provideRepositoryI02());
    }

    app.network.api.PremiumTopApi provideC5Q() {
      return app.di2.ServiceACProvider.provide(apiModule, provideRetrofit());
    }

    app.network.interceptor.AuthenticationInterceptor provideO4B2() {
      return new app.network.interceptor.AuthenticationInterceptor(provideOlF(), provideC5A2());
    }

    j8.e_2 provideJ8E2() {
      return new j8.e_2(provideB5Q02());
    }

    app.repository.PremiumTopRepository provideB5J02() {
      return new app.repository.PremiumTopRepository(provideC5Q(), provideJ5C02());
    }

    /**
     * Builds all six dependencies on every call. provideC5H() and provideC5I() each call app.di2.d0_2.a
     * again, while provideC5A2() goes through the builder path. Each view model or activity
     * binding that takes this gets its own copy.
     */
    app.auth2.AuthRepositoryImpl provideD5G() {
      return new app.auth2.AuthRepositoryImpl(provideC5A2(), provideC5H(), provideC5I(), provideOlF(), provideJ5M(), provideJ5Q02());
    }

    j8.j provideJ8J() {
      return new j8.j(provideJ8E2(), provideJ8A2());
    }

    app.purchase2.ProductPurchaseSource provideO8B2() {
      return new app.purchase2.ProductPurchaseSource(provideRepositoryM02());
    }

    app.series2.AuthorSeriesSearch provideZ7C2() {
      return new app.series2.AuthorSeriesSearch(provideB5S02());
    }

    j8.k provideJ8K() {
      return new j8.k(provideB5V02());
    }

    jp.co.jalvozo.cyvezo.data.repository.PurchaseRepositoryImpl provideRepositoryM02() {
      return new jp.co.jalvozo.cyvezo.data.repository.PurchaseRepositoryImpl(provideC5C2(), provideC5Y2());
    }

    app.magazine4.MagazineAccessChecker provideW8J() {
      return new app.magazine4.MagazineAccessChecker(provideB5W2(), provideK5A2(), provideRepositoryR(), new app.scheduler.TimeSource());
    }

    j8.p provideJ8P() {
      return new j8.p(provideJ8K(), provideJ8B2());
    }

    app.network.api.PurchasedApi provideC5R() {
      return app.di2.ServiceCProvider.provide(apiModule, provideRetrofit());
    }

    app.download.CleanDownloads provideE8A2() {
      return new app.download.CleanDownloads(provideRepositoryR());
    }

    app.viewer.MagazineContentRepository provideB9H() {
      return new app.viewer.MagazineContentRepository(provideB5T2(), provideRepositoryR());
    }

    app.repository.PurchasedSeriesRepository provideB5M02() {
      return new app.repository.PurchasedSeriesRepository(provideC5R());
    }

    app.storage.XorKeyProvider provideF5A2() {
      return new app.storage.XorKeyProvider(new codec.Base64Decoder());
    }

    app.viewer.VolumeContentRepository provideB9L() {
      return new app.viewer.VolumeContentRepository(provideH5E2());
    }

    /**
     * Each call builds a new app.readstatus.EpisodeReadStatusRepository around a new app.auth3.AuthPreferenceStore and a new app.datastore.realm.RealmReadEpisodeDataStore. Only the handler value passed
     * into app.datastore.realm.RealmReadEpisodeDataStore is shared.
     */
    app.readstatus.EpisodeReadStatusRepository provideJ5M() {
      return new app.readstatus.EpisodeReadStatusRepository(provideOlF(), provideF4E02());
    }

    app.repository.DecryptorRepositoryImpl provideB5C2() {
      return new app.repository.DecryptorRepositoryImpl(provideF5A2());
    }

    app.series2.VolumeDetailSource provideZ7D2() {
      return new app.series2.VolumeDetailSource(provideB5J12());
    }

    app.readstatus.MagazineReadStatusRepository provideJ5C02() {
      return new app.readstatus.MagazineReadStatusRepository(provideOlF(), provideF4V02());
    }

    app.download.DeleteOldDownloads provideE8F() {
      return new app.download.DeleteOldDownloads(provideRepositoryR(), new app.scheduler.TimeSource());
    }

    app.viewer8.RensaBexLoader provideY8W2() {
      return new app.viewer8.RensaBexLoader(provideH5E2());
    }

    app.readstatus.ReadingStatusRepositoryImpl provideJ5Q02() {
      return new app.readstatus.ReadingStatusRepositoryImpl(provideOlF(), provideF4N12());
    }

    app.download.CleanUnusedDownloads provideE8K() {
      return new app.download.CleanUnusedDownloads(provideRepositoryR());
    }

    jp.co.jalvozo.cyvezo.data.repository.CacheRepositoryImpl provideRepositoryC02() {
      return new jp.co.jalvozo.cyvezo.data.repository.CacheRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    app.auth3.ReadingHistoryDataStoreImpl provideOlP() {
      return new app.auth3.ReadingHistoryDataStoreImpl(jlR02Provider.get());
    }

    app.download.DeleteSelectedDownloads provideE8P() {
      return new app.download.DeleteSelectedDownloads(provideRepositoryR());
    }

    app.network.api.EmailLoginApi provideC5H() {
      return app.di2.ServiceVProvider.provide(apiModule, provideRetrofit());
    }

    jp.co.jalvozo.cyvezo.data.repository.ReadingHistoryRepositoryImpl provideRepositoryN02() {
      return new jp.co.jalvozo.cyvezo.data.repository.ReadingHistoryRepositoryImpl(provideOlP(), app.di3.ClockProvider2.provide());
    }

    app.storage.ViewerRecoveryStore provideF5G() {
      return new app.storage.ViewerRecoveryStore(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    jp.co.jalvozo.cyvezo.data.repository.LoginBonusRepositoryImpl provideRepositoryD02() {
      return new jp.co.jalvozo.cyvezo.data.repository.LoginBonusRepositoryImpl(elE2DataStoreProvider.get());
    }

    app.datastore.realm.RealmSeriesDetailViewDataStore provideF4G() {
      return new app.datastore.realm.RealmSeriesDetailViewDataStore(ssL02HandlerProvider.get());
    }

    /**
     * One class serves every app-level binding; the id picks the case in get(). The class is
     * static, so it reaches the component only through appComponentImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      // Creates the binding selected by id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 33 each map to exactly one binding. An id without a case here throws
        // AssertionError on its first get(), not when the provider is created. A new binding
        // therefore needs a case here and a field assignment that use the same id.
        switch (id) {
          case 0:
            // Needs the value from backupManagerProvider, which case 1 builds from the app
            // context. This is why backupManagerProvider is assigned first.
            return (T) appComponentImpl.prefsModule.createPreferenceListener(appComponentImpl.backupManagerProvider.get());
          case 1:
            return (T) appComponentImpl.prefsModule.createBackupManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 2:
            // Building this client reaches provideO4B2(), then provideC5A2(), then
            // provideBuilderRetrofit(). That path is why provideC5A2() must not use
            // provideRetrofit(), which reads okHttpClientProvider, the provider this case is
            // filling.
            return (T) app.di2.HttpClientProvider.provide(appComponentImpl.apiModule, appComponentImpl.provideOkHttpClientBuilder(), appComponentImpl.provideO4B2());
          case 3:
            return (T) app.util.CacheStoreProvider.provideCacheStore(appComponentImpl.firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 4:
            // Cases 4, 11 and 26 all take appDatabaseProvider.get(). So the values behind
            // jlJ02Provider, jlD2Provider and jlR02Provider all come from the same provider field.
            return (T) app.di3.EpisodeDaoProvider.provide(appComponentImpl.appDatabaseProvider.get());
          case 5:
            return (T) app.di3.AppDatabaseProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 6:
            return (T) app.di3.FirebaseAnalyticsProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 7:
            return (T) app.di3.ApiServiceProvider.provide();
          case 8:
            // Takes the value from handlerThreadProvider (case 9). Every provideF4* method and
            // provideF4G() receives this case's result through ssL02HandlerProvider.
            return (T) realm.RealmSchedulerProvider.INSTANCE.createScheduler(appComponentImpl.handlerThreadProvider.get());
          case 9:
            return (T) realm.RealmSchedulerProvider.INSTANCE.createIoThread();
          case 10:
            // Each create() builds a new DownloadWorker. The context and WorkerParameters come
            // from the caller for that one worker. The app.scheduler.TimeSource, provideRepositoryR(), provideOlK()
            // and provideN4B2() values are new for every worker. The jlD2Provider value is the
            // same one that provideRepositoryR() also receives.
            return (T) new WorkerAssistedFactory() {
              @Override
              public DownloadWorker create(Context context, WorkerParameters parameters) {
                return new DownloadWorker(context, parameters, new app.scheduler.TimeSource(), appComponentImpl.provideRepositoryR(),
                    appComponentImpl.jlD2Provider.get(), appComponentImpl.provideOlK(), appComponentImpl.provideN4B2());
              }
            };
          case 11:
            return (T) app.di3.SeriesDaoProvider.provide(appComponentImpl.appDatabaseProvider.get());
          case 12:
            return (T) new dn.f(appComponentImpl.dnD2Provider.get(), appComponentImpl.firebaseMessagingProvider.get(), appComponentImpl.ssP02Provider.get());
          case 13:
            return (T) new dn.d_2(appComponentImpl.znKProvider.get(), appComponentImpl.dnA2Provider.get());
          case 14:
            return (T) app.di2.RepositoryProvider.provide(appComponentImpl.apiModule, appComponentImpl.q1B2Provider.get(), appComponentImpl.x1A2Provider.get());
          case 15:
            return (T) app.di2.ServiceHProvider.provide(appComponentImpl.apiModule, appComponentImpl.okHttpClientProvider.get(), appComponentImpl.x1A2Provider.get());
          case 16:
            return (T) app.di2.ComponentProvider.provide(appComponentImpl.apiModule, app.di2.ServiceEProvider.provide(appComponentImpl.apiModule), app.di2.ServiceJProvider.provide(appComponentImpl.apiModule), app.di2.ServiceGProvider.provide(appComponentImpl.apiModule));
          case 17:
            return (T) dn.c_2.a();
          case 18:
            return (T) app.di3.FirebaseMessagingProvider.provide();
          case 19:
            return (T) qk.b_2.a();
          case 20:
            return (T) new jp.co.jalvozo.cyvezo.data.repository.BooleanFlag();
          case 21:
            // Each run builds jp.co.jalvozo.cyvezo.data.repository.VouchersRepositoryImpl with a new app.network.api.PointPurchaseApi accessor, a new app.api.vouchers.VoucherService and a new app.storage.VoucherStore. The
            // wrapping on repositoryY02Provider decides how often this runs.
            return (T) new jp.co.jalvozo.cyvezo.data.repository.VouchersRepositoryImpl(appComponentImpl.provideC5N(), appComponentImpl.provideElA2(), new app.storage.VoucherStore());
          case 22:
            return (T) app.promo.store.AccountDataStoreProvider.provideAccountDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 23:
            return (T) app.di3.RemoteConfigProvider2.provide();
          case 24:
            return (T) new agreement.data.AgreementRepositoryImpl(appComponentImpl.znKProvider.get(), appComponentImpl.preferencesDataStoreProvider.get());
          case 25:
            return (T) app.agreement.AgreementStateHolder.INSTANCE.getAgreementStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 26:
            return (T) app.di3.HistoryDaoProvider.provide(appComponentImpl.appDatabaseProvider.get());
          case 27:
            return (T) new jp.co.jalvozo.cyvezo.data.repository.SignUpPromotionRepositoryImpl(appComponentImpl.elHDataStoreProvider.get());
          case 28:
            return (T) app.promo.store.SubscriptionDataStoreProvider.provideSubscriptionDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 29:
            return (T) new app.inappreview.InAppReviewOnViewerCloseHandler(appComponentImpl.lmD2Provider.get(), appComponentImpl.provideRepositoryP02());
          case 30:
            return (T) new jp.co.jalvozo.cyvezo.data.repository.PageProgressRepositoryImpl(appComponentImpl.elB2DataStoreProvider.get());
          case 31:
            return (T) app.promo.store.SettingsDataStoreProvider.provideSettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 32:
            return (T) new jp.co.jalvozo.cyvezo.data.repository.FlagState();
          case 33:
            return (T) app.di3.ApiClientProvider.provide();
          default:
            // Reached only for an id that has no case above.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. Only the messaging service has an injection method here.
   */
  private static final class ServiceCImpl implements ServiceComponent, GeneratedComponent {
    private final ServiceCImpl serviceCImpl = this;

    private final AppComponentImpl appComponentImpl;

    ServiceCImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private CyveZoFirebaseMessagingService injectCyveZoFirebaseMessagingService(
        CyveZoFirebaseMessagingService instance) {
      // The service's only member comes from the app component's dnFProvider.
      cn.b_2.a(instance, appComponentImpl.dnFProvider.get());
      return instance;
    }

    public void inject(CyveZoFirebaseMessagingService cyveZoFirebaseMessagingService) {
      injectCyveZoFirebaseMessagingService(cyveZoFirebaseMessagingService);
    }
  }

  /**
   * Sits between the app component and the activity components. Every ActivityCBuilder it hands
   * out carries this instance. So view models built through that activity's ViewModelCBuilder, and
   * fragments under it, share this component's myPageL12Provider.
   */
  private static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.mypage.l1_2> myPageL12Provider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final AppComponentImpl appComponentImpl;

    ActivityRetainedCImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder savedStateRegistry) {
      this.appComponentImpl = appComponentImpl;
      initialize(savedStateRegistry);
    }

    private void initialize(final SavedStateHandleHolder savedStateRegistry) {
      this.retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 0));
      // Each retained component has its own myPageL12Provider, which view models 16 and 26 read.
      // View models under different retained components therefore reach different providers. Case
      // 1 calls new jp.co.jalvozo.cyvezo.feature.mypage.l1_2() on every get().
      this.myPageL12Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns whatever retainedLifecycleProvider yields. Case 0 builds it with ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle().
      return retainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only ids 0 and 1 exist. Any other id throws AssertionError on get().
        switch (id) {
          case 0:
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          case 1:
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.l1_2();
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component. One is created per ViewModelCBuilder.build(), and it owns the
   * SavedStateHandle it was built with.
   */
  private static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    Provider<com.torritor.cyvezo.presentation.premium.presenter.MagazineIssueViewModel> gaX2Provider;

    Provider<mn.RewardedAdViewModel> mnB2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.mission.MissionListViewModel> missionQ12Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.mission.MyListBonusViewModel> missionS22Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.mypage.MyListViewModel> myPageJ2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewModel> myPageT3Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryViewModel> settingsS3Provider;

    Provider<premium.presenter.PremiumCyroZa> gaE12Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartViewModel> premiumL12Provider;

    Provider<com.torritor.cyvezo.presentation.premium.view.PremiumViewModel> premiumViewRProvider;

    Provider<app.purchase.list.SeriesEpisodesViewModel> bnL02Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListViewModel> myPageG52Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesViewModel> myPageY52Provider;

    Provider<app.purchase.list.SeriesVolumesViewModel> bnX12Provider;

    Provider<app.series.SeriesSearchViewModel> w9OProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryViewModel> settingsU52Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.settings.SettingsViewModel> settingsX82Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionViewModel> registrationW12Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.mission.StartPageViewModel> missionN42Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesViewModel> tableOfContentsI02Provider;

    Provider<com.torritor.cyvezo.presentation.tableofcontents.magazine.TableOfMagazineContentsViewModel> iaIProvider;

    Provider<com.torritor.cyvezo.presentation.tableofcontents.volume.TableOfVolumeContentsViewModel> jaIProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.top.CyroZa> topL62Provider;

    Provider<presentation.viewer.vertical.VerticalViewerViewModel> xaQProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel> viewerK42Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.campaign.AllGenresViewModel> campaignI32Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailViewModel> volumeE02Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.volume.VolumeListViewModel> volumeR12Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingViewModel> settingsH02Provider;

    Provider<login.LoginPresenter> qmE2Provider;

    Provider<account.registration.AccountRegistrationViewModel> rmLProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.agreement.AgreementViewModel> agreementT2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.campaign.CampaignViewModel> campaignT2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsViewModel> rankingIProvider;

    Provider<app.torlevia.TorleViaViewModel> haB2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewModel> zenvelixF02Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.campaign.VolumeCampaignViewModel> campaignT02Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentViewModel> invitationV2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.comment.CommentListViewModel> commentR12Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.comment.CreateCommentViewModel> commentF42Provider;

    Provider<app.downloads.DownloadViewModel> y9RProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListViewModel> topT12Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeViewModel> freeLatestEpisodeE32Provider;

    Provider<app.presentation.campaign.CampaignViewModel> x9SProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.mypage.HistoryViewModel> myPageH12Provider;

    Provider<app.viewer5.HorizontalViewerViewModel> taY2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.top.z2_2> topZ22Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.settings.information.InformationListViewModel> informationRProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentViewModel> invitationF62Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogViewModel> missionJ02Provider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to every view model whose constructor takes a handle: ids 3, 4, 5, 7, 8, 10, 14, 16,
     * 24, 27, 31, 33, 44, 46 and 47. All of them get this one instance.
     */
    private final SavedStateHandle savedStateHandle;

    ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycle) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycle);
      initialize2(savedStateHandleParam, viewModelLifecycle);
    }

    /**
     * These providers are not wrapped. Each get() runs its case again and builds a new view model
     * with newly built per-call dependencies. Ids 0 to 49 must match the cases in
     * SwitchingProvider.get() below.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycle) {
      this.settingsH02Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.qmE2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.rmLProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.agreementT2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.campaignT2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.rankingIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.haB2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.zenvelixF02Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.campaignT02Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.invitationV2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.commentR12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.commentF42Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.y9RProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.topT12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.freeLatestEpisodeE32Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.x9SProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.myPageH12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.taY2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.topZ22Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.informationRProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.invitationF62Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.missionJ02Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.gaX2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.mnB2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.missionQ12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    private void initialize2(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycle) {
      this.missionS22Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.myPageJ2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.myPageT3Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.settingsS3Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.gaE12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.premiumL12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.premiumViewRProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.bnL02Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.myPageG52Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.myPageY52Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.bnX12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.w9OProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.settingsU52Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.settingsX82Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.registrationW12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.missionN42Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.tableOfContentsI02Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.iaIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.jaIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.topL62Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.xaQProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.viewerK42Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.campaignI32Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.volumeE02Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.volumeR12Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The map has 50 entries, one per provider id 0 to 49, which matches the expected size and
      // the 50 entries in ActivityCImpl.viewModelKeys(). A new view model needs a provider field,
      // an id with a case, an entry here and an entry in viewModelKeys().
      return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(50)
          .put(jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingViewModel.class.getName(), settingsH02Provider)
          .put(login.LoginPresenter.class.getName(), qmE2Provider)
          .put(account.registration.AccountRegistrationViewModel.class.getName(), rmLProvider)
          .put(jp.co.jalvozo.cyvezo.feature.agreement.AgreementViewModel.class.getName(), agreementT2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.CampaignViewModel.class.getName(), campaignT2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsViewModel.class.getName(), rankingIProvider)
          .put(app.torlevia.TorleViaViewModel.class.getName(), haB2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewModel.class.getName(), zenvelixF02Provider)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.VolumeCampaignViewModel.class.getName(), campaignT02Provider)
          .put(jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentViewModel.class.getName(), invitationV2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.comment.CommentListViewModel.class.getName(), commentR12Provider)
          .put(jp.co.jalvozo.cyvezo.feature.comment.CreateCommentViewModel.class.getName(), commentF42Provider)
          .put(app.downloads.DownloadViewModel.class.getName(), y9RProvider)
          .put(jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListViewModel.class.getName(), topT12Provider)
          .put(jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeViewModel.class.getName(), freeLatestEpisodeE32Provider)
          .put(app.presentation.campaign.CampaignViewModel.class.getName(), x9SProvider)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.HistoryViewModel.class.getName(), myPageH12Provider)
          .put(app.viewer5.HorizontalViewerViewModel.class.getName(), taY2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.top.z2_2.class.getName(), topZ22Provider)
          .put(jp.co.jalvozo.cyvezo.feature.settings.information.InformationListViewModel.class.getName(), informationRProvider)
          .put(jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentViewModel.class.getName(), invitationF62Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogViewModel.class.getName(), missionJ02Provider)
          .put(com.torritor.cyvezo.presentation.premium.presenter.MagazineIssueViewModel.class.getName(), gaX2Provider)
          .put(mn.RewardedAdViewModel.class.getName(), mnB2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mission.MissionListViewModel.class.getName(), missionQ12Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mission.MyListBonusViewModel.class.getName(), missionS22Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.MyListViewModel.class.getName(), myPageJ2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewModel.class.getName(), myPageT3Provider)
          .put(jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryViewModel.class.getName(), settingsS3Provider)
          .put(premium.presenter.PremiumCyroZa.class.getName(), gaE12Provider)
          .put(jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartViewModel.class.getName(), premiumL12Provider)
          .put(com.torritor.cyvezo.presentation.premium.view.PremiumViewModel.class.getName(), premiumViewRProvider)
          .put(app.purchase.list.SeriesEpisodesViewModel.class.getName(), bnL02Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListViewModel.class.getName(), myPageG52Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesViewModel.class.getName(), myPageY52Provider)
          .put(app.purchase.list.SeriesVolumesViewModel.class.getName(), bnX12Provider)
          .put(app.series.SeriesSearchViewModel.class.getName(), w9OProvider)
          .put(jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryViewModel.class.getName(), settingsU52Provider)
          .put(jp.co.jalvozo.cyvezo.feature.settings.SettingsViewModel.class.getName(), settingsX82Provider)
          .put(jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionViewModel.class.getName(), registrationW12Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mission.StartPageViewModel.class.getName(), missionN42Provider)
          .put(jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesViewModel.class.getName(), tableOfContentsI02Provider)
          .put(com.torritor.cyvezo.presentation.tableofcontents.magazine.TableOfMagazineContentsViewModel.class.getName(), iaIProvider)
          .put(com.torritor.cyvezo.presentation.tableofcontents.volume.TableOfVolumeContentsViewModel.class.getName(), jaIProvider)
          .put(jp.co.jalvozo.cyvezo.feature.top.CyroZa.class.getName(), topL62Provider)
          .put(presentation.viewer.vertical.VerticalViewerViewModel.class.getName(), xaQProvider)
          .put(jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel.class.getName(), viewerK42Provider)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.AllGenresViewModel.class.getName(), campaignI32Provider)
          .put(jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailViewModel.class.getName(), volumeE02Provider)
          .put(jp.co.jalvozo.cyvezo.feature.volume.VolumeListViewModel.class.getName(), volumeR12Provider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always returns an empty map. Every view model of this component comes through a().
      return Collections.emptyMap();
    }

    app.domain.usecase.ClearLocalCacheUseCase provideMmB2() {
      return new app.domain.usecase.ClearLocalCacheUseCase(appComponentImpl.provideRepositoryC02());
    }

    app.domain.usecase.SaveReadingHistory provideMmC2() {
      return new app.domain.usecase.SaveReadingHistory(appComponentImpl.provideRepositoryN02());
    }

    app.domain.usecase.LoadCurrentLoginBonusPeriod provideMmD2() {
      return new app.domain.usecase.LoadCurrentLoginBonusPeriod(appComponentImpl.znKProvider.get());
    }

    app.domain.usecase.LoadTodayMyLike provideMmG() {
      return new app.domain.usecase.LoadTodayMyLike(app.di3.ClockProvider2.provide(), appComponentImpl.provideI5G());
    }

    app.domain.usecase.ReadingHistoryUseCase provideMmN() {
      return new app.domain.usecase.ReadingHistoryUseCase(appComponentImpl.provideRepositoryN02());
    }

    /**
     * The id selects the view model. Cases read app-level provider fields through
     * appComponentImpl, the retained provider through activityRetainedCImpl, and the handle and
     * provideMm* helpers through viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      // Creates the view model selected by id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
            return (T) new jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingViewModel(appComponentImpl.znKProvider.get(), new app.navigation.SettingsNavigationHandler(), appComponentImpl.provideJkH());
          case 1:
            return (T) new login.LoginPresenter(appComponentImpl.provideX7I(), appComponentImpl.prefsModule.createCacheStore());
          case 2:
            return (T) new account.registration.AccountRegistrationViewModel(appComponentImpl.provideX7L(), appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 3:
            return (T) new jp.co.jalvozo.cyvezo.feature.agreement.AgreementViewModel(viewModelCImpl.savedStateHandle, appComponentImpl.flB2Provider.get());
          case 4:
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.CampaignViewModel(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new app.navigation.CampaignNavigationHandler(),
                viewModelCImpl.savedStateHandle);
          case 5:
            return (T) new jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsViewModel(new app.navigation.RankingNavigationHandler(), appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(),
                viewModelCImpl.savedStateHandle);
          case 6:
            return (T) new app.torlevia.TorleViaViewModel(appComponentImpl.provideZ7C2(), qk.c_2.a(), new app.navigation.SeriesDetailWorkNavigationHandler());
          case 7:
            return (T) new jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewModel(viewModelCImpl.savedStateHandle);
          case 8:
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.VolumeCampaignViewModel(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new app.navigation.CampaignNavigationHandler(),
                viewModelCImpl.savedStateHandle);
          case 9:
            return (T) new jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 10:
            return (T) new jp.co.jalvozo.cyvezo.feature.comment.CommentListViewModel(appComponentImpl.znKProvider.get(), new app.navigation.CommentNavigationHandler(), appComponentImpl.provideJkH(),
                appComponentImpl.provideJkE2(), viewModelCImpl.savedStateHandle);
          case 11:
            return (T) new jp.co.jalvozo.cyvezo.feature.comment.CreateCommentViewModel(appComponentImpl.znKProvider.get(), new app.navigation.CommentCreatedNavigationHandler(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2(), appComponentImpl.repositoryKProvider.get());
          case 12:
            return (T) new app.downloads.DownloadViewModel(appComponentImpl.provideE8Q(), appComponentImpl.provideE8K02(), appComponentImpl.provideW8J(), appComponentImpl.provideE8P(), appComponentImpl.provideRepositoryI02(), new app.scheduler.TimeSource(), appComponentImpl.prefsModule.createCacheStore(),
                new app.navigation.DownloadNavigatorImpl());
          case 13:
            return (T) new jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListViewModel(appComponentImpl.znKProvider.get(), new app.navigation.TopSeriesNavigatorImpl(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideJkE2());
          case 14:
            return (T) new jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeViewModel(appComponentImpl.q1B2Provider.get(), new app.navigation.FreeLatestEpisodeNavigatorImpl(), appComponentImpl.provideJkE2(), appComponentImpl.flB2Provider.get(), viewModelCImpl.savedStateHandle);
          case 15:
            return (T) new app.presentation.campaign.CampaignViewModel(appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideB8B2(), appComponentImpl.provideB8D2(), appComponentImpl.provideJkE2(), new app.navigation.DiscoverCampaignNavigatorImpl());
          case 16:
            // Reads the retained component's myPageL12Provider, as case 26 also does. Both view
            // models under one retained component use that provider.
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.HistoryViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryN02(), appComponentImpl.provideN5H(), appComponentImpl.provideX7K(),
                appComponentImpl.provideJkE2(), appComponentImpl.ssL02Provider.get(), new app.navigation.MyPageNavigatorImpl(), activityRetainedCImpl.myPageL12Provider.get(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), viewModelCImpl.savedStateHandle);
          case 17:
            return (T) new app.viewer5.HorizontalViewerViewModel(appComponentImpl.provideZ8B2(), appComponentImpl.provideR8F(), appComponentImpl.provideR8R(), appComponentImpl.provideR8L(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideL8B2(), appComponentImpl.prefsModule.createCacheStore(),
                appComponentImpl.provideU8B2(), appComponentImpl.provideU8H(), appComponentImpl.provideU8F(), new app.viewer6.ImagePagePrefetcher(), viewModelCImpl.provideMmC2(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideMmH(), new app.navigation.ViewerNavigatorImpl());
          case 18:
            return (T) new jp.co.jalvozo.cyvezo.feature.top.z2_2(new ho.s());
          case 19:
            return (T) new jp.co.jalvozo.cyvezo.feature.settings.information.InformationListViewModel(appComponentImpl.provideT8A2(), appComponentImpl.provideD9C2(),
                appComponentImpl.prefsModule.createCacheStore(), new ho.t_2());
          case 20:
            return (T) new jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 21:
            return (T) new jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogViewModel(viewModelCImpl.provideMmD2(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2(), appComponentImpl.provideRepositoryD02());
          case 22:
            return (T) new com.torritor.cyvezo.presentation.premium.presenter.MagazineIssueViewModel(appComponentImpl.provideM8B2(), appComponentImpl.provideX7B2(), appComponentImpl.provideR8T2(), appComponentImpl.provideE8Q(), appComponentImpl.provideE8K02(), appComponentImpl.provideW8J(), new app.scheduler.TimeSource(),
                appComponentImpl.prefsModule.createCacheStore(), new app.navigation.MagazineNavigationHandler());
          case 23:
            return (T) new mn.RewardedAdViewModel(appComponentImpl.pkDProvider.get(), appComponentImpl.provideOlF());
          case 24:
            return (T) new jp.co.jalvozo.cyvezo.feature.mission.MissionListViewModel(new ho.v_2(), appComponentImpl.provideMmI(), appComponentImpl.provideMmH(), appComponentImpl.ssL02Provider.get(), appComponentImpl.provideJkE2(), viewModelCImpl.savedStateHandle);
          case 25:
            return (T) new jp.co.jalvozo.cyvezo.feature.mission.MyListBonusViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2(), appComponentImpl.provideJkH());
          case 26:
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.MyListViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideN5H(), appComponentImpl.provideX7K(), new ho.w_2(), appComponentImpl.provideJkE2(), activityRetainedCImpl.myPageL12Provider.get());
          case 27:
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideX7K(), appComponentImpl.provideRepositoryI02(), appComponentImpl.repositoryS02Provider.get(), appComponentImpl.provideJkE2(), new ho.x_2(), appComponentImpl.flB2Provider.get(), viewModelCImpl.savedStateHandle);
          case 28:
            return (T) new jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkH());
          case 29:
            return (T) new premium.presenter.PremiumCyroZa(appComponentImpl.provideM8D2(), appComponentImpl.provideX7B2(), appComponentImpl.provideR8T2(), appComponentImpl.provideE8K02(), appComponentImpl.provideE8Q(), appComponentImpl.provideE8V2(), appComponentImpl.provideW8J(), appComponentImpl.provideE8F(), new app.scheduler.TimeSource(),
                appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideRepositoryI02(), new ho.a0_2(), appComponentImpl.znKProvider.get(), qk.c_2.a());
          case 30:
            return (T) new jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 31:
            return (T) new com.torritor.cyvezo.presentation.premium.view.PremiumViewModel(appComponentImpl.provideX7B2(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get(),
                qk.c_2.a(), viewModelCImpl.savedStateHandle);
          case 32:
            return (T) new app.purchase.list.SeriesEpisodesViewModel(appComponentImpl.provideJ8J(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(), appComponentImpl.prefsModule.createCacheStore(), new app.navigation.PurchaseNavigationHandler(), appComponentImpl.provideJkE2());
          case 33:
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListViewModel(appComponentImpl.provideJ8C2(), appComponentImpl.provideJ8D2(), appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideRepositoryI02(), new app.navigation.SeriesInfoNavigationHandler(), viewModelCImpl.savedStateHandle);
          case 34:
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesViewModel(new ho.d0_2());
          case 35:
            return (T) new app.purchase.list.SeriesVolumesViewModel(appComponentImpl.provideJ8P(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8U2(), appComponentImpl.prefsModule.createCacheStore(), new app.navigation.VolumePurchaseNavigationHandler());
          case 36:
            return (T) new app.series.SeriesSearchViewModel(appComponentImpl.provideC8B2(), appComponentImpl.provideC8A2(), appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideJkH());
          case 37:
            return (T) new jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryViewModel(appComponentImpl.znKProvider.get(), new app.navigation.BlogEntryNavigationHandler(), appComponentImpl.provideJkH());
          case 38:
            return (T) new jp.co.jalvozo.cyvezo.feature.settings.SettingsViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryI02(), new app.navigation.SettingsNavigationHandler(), viewModelCImpl.provideMmB2());
          case 39:
            return (T) new jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideL8A2(), appComponentImpl.repositoryS02Provider.get(), new app.navigation.AccountRegistrationNavigatorImpl(), appComponentImpl.provideJkE2(), appComponentImpl.ssL02Provider.get());
          case 40:
            return (T) new jp.co.jalvozo.cyvezo.feature.mission.StartPageViewModel(appComponentImpl.znKProvider.get(), new app.navigation.MissionNavigatorImpl(), appComponentImpl.provideRepositoryI02(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2());
          case 41:
            return (T) new jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesViewModel(appComponentImpl.provideJ8E2(), appComponentImpl.provideJ8A2(),
                appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(), appComponentImpl.provideZ8D2(), appComponentImpl.prefsModule.createCacheStore(), new app.navigation.TableOfContentsNavigatorImpl());
          case 42:
            return (T) new com.torritor.cyvezo.presentation.tableofcontents.magazine.TableOfMagazineContentsViewModel(appComponentImpl.provideZ8D2(), appComponentImpl.provideB9H(), appComponentImpl.provideW8J(), appComponentImpl.prefsModule.createCacheStore());
          case 43:
            return (T) new com.torritor.cyvezo.presentation.tableofcontents.volume.TableOfVolumeContentsViewModel(appComponentImpl.provideZ8D2(), appComponentImpl.provideB9L(), appComponentImpl.prefsModule.createCacheStore());
          case 44:
            return (T) new jp.co.jalvozo.cyvezo.feature.top.CyroZa(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryI02(), new app.navigation.TopNavigatorImpl(), appComponentImpl.provideJkE2(), appComponentImpl.provideJkH(), appComponentImpl.provideJkF(), viewModelCImpl.savedStateHandle);
          case 45:
            return (T) new presentation.viewer.vertical.VerticalViewerViewModel(appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideZ8B2(), appComponentImpl.provideR8F(), appComponentImpl.provideR8R(), appComponentImpl.provideU8B2(), appComponentImpl.provideU8H(), appComponentImpl.provideU8F(),
                viewModelCImpl.provideMmC2(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideMmH(), new app.navigation.ViewerBookNavigatorImpl());
          case 46:
            return (T) new jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel(app.di3.ClockProvider2.provide(), appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2(), appComponentImpl.provideRepositoryP02(), appComponentImpl.lmD2Provider.get(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideL8A2(), appComponentImpl.provideH8G(),
                appComponentImpl.provideY8H(), viewModelCImpl.provideMmG(), appComponentImpl.provideMmH(), appComponentImpl.provideL8B2(), appComponentImpl.provideH8H(), appComponentImpl.provideL8C2(), appComponentImpl.ssL02Provider.get(), new app.navigation.ViewerNavigatorImpl(), appComponentImpl.repositoryT02Provider.get(),
                viewModelCImpl.provideMmN(), viewModelCImpl.savedStateHandle);
          case 47:
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.AllGenresViewModel(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new app.navigation.CampaignNavigationHandler(), viewModelCImpl.savedStateHandle);
          case 48:
            return (T) new jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailViewModel(appComponentImpl.provideZ7D2(), appComponentImpl.provideO8A2(), appComponentImpl.prefsModule.createCacheStore(),
                new ho.s0_2());
          case 49:
            return (T) new jp.co.jalvozo.cyvezo.feature.volume.VolumeListViewModel(appComponentImpl.provideJ8K(), appComponentImpl.provideJ8B2(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8U2(), appComponentImpl.prefsModule.createCacheStore(), new ho.t0_2());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component. One is created per ActivityCBuilder.build(), each with a new app.provider.ServiceFactory
   * activityModule and the given Activity.
   */
  private static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      com.torritor.cyvezo.presentation.appmode.view.ForceUpdateActivityInjector,
      com.torritor.cyvezo.presentation.appmode.view.MaintenanceActivityInjector,
      com.torritor.cyvezo.presentation.launch.view.LaunchActivityInjector,
      com.torritor.cyvezo.presentation.top.view.TopActivityInjector,
      com.torritor.cyvezo.presentation.valuepage.view.ValuePageActivityInjector,
      jp.co.jalvozo.cyvezo.feature.account.login.view.AccountLoginInjector,
      jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationInjector,
      jp.co.jalvozo.cyvezo.feature.account.view.AccountInjector,
      jp.co.jalvozo.cyvezo.feature.agreement.AgreementInjector,
      jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivityInjector {
    Provider<com.torritor.cyvezo.presentation.launch.view.LaunchViewModel> launchKProvider;

    Provider<app.util.MissionViewModel> pkIProvider;

    Provider<jp.co.jalvozo.cyvezo.data.repository.AndroidBillingService> repositoryIProvider;

    Provider<app.billing2.BillingRepository> lmA2Provider;

    Provider<app.cyroza.CyroZa> ikFProvider;

    private final ActivityCImpl activityCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final app.provider.ServiceFactory activityModule;

    private final Activity activity;

    ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, app.provider.ServiceFactory activityModule, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModule;
      this.activity = activityParam;
      initialize(activityModule, activityParam);
    }

    private void initialize(final app.provider.ServiceFactory activityModule, final Activity activityParam) {
      // launchKProvider, pkIProvider and ikFProvider are not wrapped. The activities receive these
      // provider objects, not values, so each get() an activity makes runs its case again.
      this.launchKProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 0);
      this.pkIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 1);
      // This line follows the same pattern as lmD2Provider in the app component.
      // repositoryIProvider is the bare SwitchingProvider 3, which builds a new repository.i on
      // every get(). lmA2Provider is that same object wrapped with SingleCheck.provider. The mm.* methods of
      // this class and FragmentCImpl.provideMmF() all read lmA2Provider, so fragments under one
      // activity reach the activity's provider.
      this.lmA2Provider = SingleCheck.provider(this.repositoryIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 3));
      this.ikFProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 2);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      jp.co.jalvozo.cyvezo.feature.account.view.AccountActivityInjections.injectDependency(instance, provideNmS());
      return instance;
    }

    private ContactActivity injectContactActivity(ContactActivity instance) {
      jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivityInjections.setEntryPoint(instance,
          new jp.co.jalvozo.cyvezo.feature.settings.contact.ContactPresenterImpl());
      return instance;
    }

    private ForceUpdateActivity injectForceUpdateActivity(ForceUpdateActivity instance) {
      com.torritor.cyvezo.presentation.appmode.view.ForceUpdateActivityFieldInjector.injectFactory(instance, new f9.c_2());
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      com.torritor.cyvezo.presentation.launch.view.LaunchActivityMembersInjector.injectTimeSource(instance, new app.scheduler.TimeSource());
      // The provider is handed over, not a value. Every get() the activity makes builds a new k
      // with newly built X7A2, H8I and E8K.
      com.torritor.cyvezo.presentation.launch.view.LaunchActivityMembersInjector.injectViewModelProvider(instance, launchKProvider);
      return instance;
    }

    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
      com.torritor.cyvezo.presentation.appmode.view.MaintenanceActivityFieldInjector.injectFactory(instance, new f9.f());
      return instance;
    }

    private TopActivity injectTopActivity(TopActivity instance) {
      com.torritor.cyvezo.presentation.top.view.TopActivityFieldInjector.setStore(instance, appComponentImpl.provideMmH());
      com.torritor.cyvezo.presentation.top.view.TopActivityFieldInjector.setNavigator(instance, appComponentImpl.repositoryT02Provider.get());
      com.torritor.cyvezo.presentation.top.view.TopActivityFieldInjector.setEventHandler(instance,
          new jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory());
      // TopActivity gets the bare pkIProvider and ikFProvider. Each get() on ikFProvider builds
      // case 2's large graph again, though it reuses lmA2Provider's value.
      com.torritor.cyvezo.presentation.top.view.TopActivityFieldInjector.setUseCaseProvider(instance, pkIProvider);
      com.torritor.cyvezo.presentation.top.view.TopActivityFieldInjector.setFactoryProvider(instance, ikFProvider);
      return instance;
    }

    mm.q provideMmQ() {
      return new mm.q(appComponentImpl.znKProvider.get());
    }

    app.domain.usecase.RetryPurchasePointImpl provideMmT2() {
      return new app.domain.usecase.RetryPurchasePointImpl(lmA2Provider.get(), appComponentImpl.repositoryY02Provider.get());
    }

    app.domain.usecase.BillingConnectionImpl provideMmU2() {
      return new app.domain.usecase.BillingConnectionImpl(lmA2Provider.get());
    }

    app.domain.usecase.BillingServiceWrapper provideMmV2() {
      return new app.domain.usecase.BillingServiceWrapper(lmA2Provider.get());
    }

    app.domain.usecase.UpdateSubscriptionStatus provideMmW2() {
      return new app.domain.usecase.UpdateSubscriptionStatus(lmA2Provider.get(), appComponentImpl.provideB5W2(), appComponentImpl.provideB5H12(), appComponentImpl.znKProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new ViewModelCBuilder on every call, and each one shares this activity's
      // retained component. The key map is rebuilt as well.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(AccountActivity accountActivity) {
      injectAccountActivity(accountActivity);
    }

    /**
     * No members are set for AgreementActivity. The same holds for the other empty overrides in
     * this class.
     */
    @Override
    public void inject(AgreementActivity agreementActivity) {
    }

    @Override
    public void inject(AccountRegistrationActivity accountRegistrationActivity) {
    }

    @Override
    public void inject(TopActivity topActivity) {
      injectTopActivity(topActivity);
    }

    @Override
    public void inject(ValuePageActivity valuePageActivity) {
    }

    @Override
    public void injectContactActivity(ContactActivity contactActivity) {
      injectContactActivity(contactActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void inject(AccountLoginActivity accountLoginActivity) {
    }

    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
      injectLaunchActivity(launchActivity);
    }

    @Override
    public void inject(ForceUpdateActivity forceUpdateActivity) {
      injectForceUpdateActivity(forceUpdateActivity);
    }

    @Override
    public void inject(MaintenanceActivity maintenanceActivity) {
      injectMaintenanceActivity(maintenanceActivity);
    }

    account.AccountPresenter provideNmS() {
      return new account.AccountPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.provideX7B2(), appComponentImpl.provideX7J(), appComponentImpl.provideX7K(), provideMmW2(), appComponentImpl.prefsModule.createCacheStore());
    }

    /**
     * Uses the activityModule and activity that this component was built with.
     */
    app.billing.ActivityProvider provideD4A2() {
      return activityModule.createActivityHelper(activity);
    }

    app.billing.BillingClientProvider provideD4B2() {
      return activityModule.createContextHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
    }

    app.domain.usecase.CheckPaymentStatus provideMmA2() {
      return new app.domain.usecase.CheckPaymentStatus(appComponentImpl.provideB5W2(), appComponentImpl.provideKkA2());
    }

    /**
     * The map has 50 entries, one per view-model entry in ViewModelCImpl.a(). Adding or removing a
     * view model on one side without the other leaves the two maps out of step. The map is rebuilt
     * on every call.
     */
    public Map<Class<?>, Boolean> viewModelKeys() {
      return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(50)
          .put(jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingViewModel.class.getName(), true)
          .put(login.LoginPresenter.class.getName(), true)
          .put(account.registration.AccountRegistrationViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.agreement.AgreementViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.CampaignViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsViewModel.class.getName(), true)
          .put(app.torlevia.TorleViaViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.VolumeCampaignViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.comment.CommentListViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.comment.CreateCommentViewModel.class.getName(), true)
          .put(app.downloads.DownloadViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeViewModel.class.getName(), true)
          .put(app.presentation.campaign.CampaignViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.HistoryViewModel.class.getName(), true)
          .put(app.viewer5.HorizontalViewerViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.top.z2_2.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.settings.information.InformationListViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogViewModel.class.getName(), true)
          .put(com.torritor.cyvezo.presentation.premium.presenter.MagazineIssueViewModel.class.getName(), true)
          .put(mn.RewardedAdViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mission.MissionListViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mission.MyListBonusViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.MyListViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryViewModel.class.getName(), true)
          .put(premium.presenter.PremiumCyroZa.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartViewModel.class.getName(), true)
          .put(com.torritor.cyvezo.presentation.premium.view.PremiumViewModel.class.getName(), true)
          .put(app.purchase.list.SeriesEpisodesViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesViewModel.class.getName(), true)
          .put(app.purchase.list.SeriesVolumesViewModel.class.getName(), true)
          .put(app.series.SeriesSearchViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.settings.SettingsViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.mission.StartPageViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesViewModel.class.getName(), true)
          .put(com.torritor.cyvezo.presentation.tableofcontents.magazine.TableOfMagazineContentsViewModel.class.getName(), true)
          .put(com.torritor.cyvezo.presentation.tableofcontents.volume.TableOfVolumeContentsViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.top.CyroZa.class.getName(), true)
          .put(presentation.viewer.vertical.VerticalViewerViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.AllGenresViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.volume.VolumeListViewModel.class.getName(), true).build());
    }

    app.domain.usecase.PurchasePointImpl provideMmO() {
      return new app.domain.usecase.PurchasePointImpl(lmA2Provider.get(), appComponentImpl.repositoryY02Provider.get());
    }

    app.domain.usecase.PurchaseSubscriptionImpl provideMmP() {
      return new app.domain.usecase.PurchaseSubscriptionImpl(lmA2Provider.get(), appComponentImpl.provideB5W2(), appComponentImpl.provideB5H12());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
            return (T) new com.torritor.cyvezo.presentation.launch.view.LaunchViewModel(appComponentImpl.provideX7A2(), appComponentImpl.provideH8I(), appComponentImpl.provideE8K(), appComponentImpl.ssL02Provider.get());
          case 1:
            return (T) new app.util.MissionViewModel(appComponentImpl.provideJkE2());
          case 2:
            return (T) new app.cyroza.CyroZa(appComponentImpl.ssL02Provider.get(), app.di3.ClockProvider2.provide(), activityCImpl.provideMmW2(), activityCImpl.provideMmT2(), activityCImpl.provideMmA2(), appComponentImpl.provideRepositoryI02(), appComponentImpl.provideRepositoryE02(), appComponentImpl.provideRepositoryD02(), activityCImpl.provideMmQ(),
                appComponentImpl.repositoryY02Provider.get(), appComponentImpl.provideRepositoryP02(), appComponentImpl.provideD5G(), appComponentImpl.provideJ5M(), appComponentImpl.provideJ5Q02(), appComponentImpl.provideRepositoryB02(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 3:
            // Combines provideD4A2(), which takes this component's activity, with provideD4B2(),
            // which takes the app context. So an instance belongs to the activity component that
            // built it.
            return (T) new jp.co.jalvozo.cyvezo.data.repository.AndroidBillingService(activityCImpl.provideD4A2(), activityCImpl.provideD4B2(), appComponentImpl.prefsModule.createCacheStore());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component. One is created per FragmentCBuilder.build(), and it reaches app, retained
   * and activity bindings through the three references it holds.
   */
  private static final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      com.torritor.cyvezo.presentation.article.view.ArticleFragmentInjector,
      com.torritor.cyvezo.presentation.discover.campaign.view.FreeSeriesCampaignsFragmentInjector,
      com.torritor.cyvezo.presentation.discover.view.SearchFragmentInjector,
      com.torritor.cyvezo.presentation.download.view.DownloadsFragmentInjector,
      com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragmentInjector,
      com.torritor.cyvezo.presentation.premium.view.PremiumFragmentInjector,
      com.torritor.cyvezo.presentation.seriesdetail.view.TorleViaFragmentInjector,
      com.torritor.cyvezo.presentation.tableofcontents.magazine.view.TableOfMagazineContentsInjector,
      com.torritor.cyvezo.presentation.tableofcontents.volume.view.TableOfVolumeContentsInjector,
      com.torritor.cyvezo.presentation.valuepage.view.ValuePageFragmentInjector,
      com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionInjector,
      jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerComponent,
      jp.co.jalvozo.cyvezo.feature.comment.CommentListInjector,
      jp.co.jalvozo.cyvezo.feature.comment.CreateCommentInjector,
      jp.co.jalvozo.cyvezo.feature.freelatestepisode.DayOfWeekFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.invitation.InvitationPageFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogInjector,
      jp.co.jalvozo.cyvezo.feature.mission.MissionListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mission.MyListBonusFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mission.StartPageFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mypage.HistoryFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mypage.MyListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesSortDialogInjector,
      jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.purchase.PointListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.purchase.PurchaseFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.ranking.RankingFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingSubscriptionAttentionFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.settings.DownloadPreferenceFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.settings.SettingsFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.settings.information.InformationListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.top.ImmersiveTransitionFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.top.TopFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.top.TrialFollowUpDialogFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragmentEntryPoint,
      jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragmentEntryPoint,
      jp.co.jalvozo.cyvezo.feature.viewer.VerticalViewerFragmentEntryPoint,
      jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentEntryPoint,
      jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesInjector,
      jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailInjector,
      jp.co.jalvozo.cyvezo.feature.volume.VolumeListInjector,
      jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixComponent,
      jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineComponent,
      jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineComponent,
      com.torritor.cyvezo.presentation.viewer.horizontal.page.view.PageTextFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.campaign.CampaignComponent,
      jp.co.jalvozo.cyvezo.feature.campaign.CampaignInjector,
      jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesComponent,
      jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeInjector,
      jp.co.jalvozo.cyvezo.feature.mypage.SeriesListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.premium.PremiumFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetInjector {
    Provider<galrenex.GalreNexPagePresenter> laNProvider;

    Provider<galrenex.GalreNexPresenter> laA2Provider;

    Provider<uk.e_2> ukE2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineViewModel.Factory> zenvelixPFactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineViewModel.Factory> zenvelixW2FactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerViewModel.ViewModelFactory> campaignK12FactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesViewModel.GenreSeriesViewModelFactory> campaignG22FactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.mypage.RecommendedPagerAdapter.TabFragmentFactory> myPageO22FactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.mypage.RecommendedViewModel.RecommendedViewModelFactory> myPageW62FactoryProvider;

    Provider<PurchaseDialogViewModel.Factory> purchaseDialogViewModelFactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetViewModel.Factory> purchaseZ22FactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListViewModel.EpisodeListViewModelFactory> seriesDetailJ02FactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewModel.SeriesDetailViewModelFactory> seriesDetailD52FactoryProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.top.SeriesListViewModel.VerticalSeriesListViewModelFactory> topY72FactoryProvider;

    private final FragmentCImpl fragmentCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    FragmentCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      initialize(fragmentParam);
    }

    private ArticleFragment injectArticleFragment(ArticleFragment instance) {
      com.torritor.cyvezo.presentation.article.view.ArticleFragmentMembersInjector.injectFragmentField(instance, appComponentImpl.provideI9D2());
      return instance;
    }

    private BackLinkPageFragment injectBackLinkPageFragment(BackLinkPageFragment instance) {
      jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragmentInjector.injectPresenter(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private ZenvelixFreeMagazineFragment injectZenvelixFreeMagazineFragment(
        ZenvelixFreeMagazineFragment instance) {
      jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFragmentInjection.injectAdapter(instance, zenvelixPFactoryProvider.get());
      jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFragmentInjection.injectPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private ZenvelixLatestMagazineFragment injectZenvelixLatestMagazineFragment(
        ZenvelixLatestMagazineFragment instance) {
      jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineInjection.injectAdapter(instance, zenvelixW2FactoryProvider.get());
      jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineInjection.injectPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.campaign.AllGenresFragment injectCampaignF02(
        jp.co.jalvozo.cyvezo.feature.campaign.AllGenresFragment instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.CampaignInjection.injectPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DayOfWeekFragment injectDayOfWeekFragment(DayOfWeekFragment instance) {
      jp.co.jalvozo.cyvezo.feature.freelatestepisode.DayOfWeekFragmentFieldInjector.injectFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DownloadPreferenceFragment injectDownloadPreferenceFragment(DownloadPreferenceFragment instance) {
      jp.co.jalvozo.cyvezo.feature.settings.DownloadPreferenceFragmentFieldInjector.setDownloadQueue(instance, appComponentImpl.provideE8A2());
      jp.co.jalvozo.cyvezo.feature.settings.DownloadPreferenceFragmentFieldInjector.setDownloadPolicy(instance, appComponentImpl.ssL02Provider.get());
      return instance;
    }

    private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
      com.torritor.cyvezo.presentation.download.view.DownloadsFragmentMembersInjector.injectFragmentField(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private EpisodeListFragment injectEpisodeListFragment(EpisodeListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragmentMembersInjector.injectFactory(instance, seriesDetailJ02FactoryProvider.get());
      return instance;
    }

    private FinishReadingPageFragment injectFinishReadingPageFragment(
        FinishReadingPageFragment instance) {
      com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFieldInjector.setReadingState(instance, new app.navigation.SeriesNavigationHandlerAlt());
      return instance;
    }

    private FreeLatestEpisodeFragment injectFreeLatestEpisodeFragment(
        FreeLatestEpisodeFragment instance) {
      jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeFragmentFieldInjector.injectPresenter(instance, new jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory());
      return instance;
    }

    private FreeSeriesCampaignsFragment injectFreeSeriesCampaignsFragment(
        FreeSeriesCampaignsFragment instance) {
      com.torritor.cyvezo.presentation.discover.campaign.view.FreeSeriesCampaignsFragmentMembersInjector.injectFragmentField(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private FreeSeriesContainerFragment injectFreeSeriesContainerFragment(
        FreeSeriesContainerFragment instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerInjection.injectPresenter(instance, appComponentImpl.provideJkH());
      jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerInjection.injectContainerPresenter(instance,
          new jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory());
      jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerInjection.injectAdapter(instance, campaignK12FactoryProvider.get());
      return instance;
    }

    private com.torritor.cyvezo.presentation.viewer.horizontal.page.view.AdPageFragment2 injectPageViewL02(
        com.torritor.cyvezo.presentation.viewer.horizontal.page.view.AdPageFragment2 instance) {
      com.torritor.cyvezo.presentation.viewer.horizontal.page.view.PageTextFieldInjector.setPageState(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesFragment injectCampaignQ12(
        jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesFragment instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.CampaignFieldInjectors.injectViewModelFactory(instance, campaignG22FactoryProvider.get());
      jp.co.jalvozo.cyvezo.feature.campaign.CampaignFieldInjectors.injectScreenTracker(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.HistoryFragmentFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private HorizontalViewerFragment injectHorizontalViewerFragment(
        HorizontalViewerFragment instance) {
      jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragmentInjector.injectPresenter(instance, appComponentImpl.provideJkE2());
      jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragmentInjector.injectRouter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private InvitationPageFragment injectInvitationPageFragment(InvitationPageFragment instance) {
      jp.co.jalvozo.cyvezo.feature.invitation.InvitationPageFragmentFieldInjector.injectFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MagazineIssueFragment injectMagazineIssueFragment(MagazineIssueFragment instance) {
      com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragmentFieldInjector.injectPrimaryDependency(instance, appComponentImpl.provideJkE2());
      com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragmentFieldInjector.injectSecondaryDependency(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.freelatestepisode.MagazineLabelListFragment injectFreeLatestEpisodeZ32(jp.co.jalvozo.cyvezo.feature.freelatestepisode.MagazineLabelListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeHostFactoryInjector.injectHostFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MissionListFragment injectMissionListFragment(MissionListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mission.MissionListFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MyListFragment injectMyListFragment(MyListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.MyListFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MyPageFragment injectMyPageFragment(MyPageFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragmentFieldSetters.setMyPageAdapterFactory(instance, myPageO22FactoryProvider.get());
      jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragmentFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragmentFieldSetters.setAgreementNavigator(instance, new jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory());
      return instance;
    }

    private PointListFragment injectPointListFragment(PointListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.purchase.PointListFragmentMembersInjector.injectActions(instance, providePurchaseE02());
      jp.co.jalvozo.cyvezo.feature.purchase.PointListFragmentMembersInjector.injectObserver(instance,
          new jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory());
      return instance;
    }

    private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
      com.torritor.cyvezo.presentation.premium.view.PremiumFragmentFieldInjector.injectSecondaryDependency(instance,
          new jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory());
      return instance;
    }

    private app.premium.GalreNexFragment injectMaV2(app.premium.GalreNexFragment instance) {
      instance.presenter = laA2Provider.get();
      instance.navigator = new ho.z_2();
      instance.agreementNavigator = new jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory();
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment injectPremiumJ02(
        jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment instance) {
      jp.co.jalvozo.cyvezo.feature.premium.PremiumFragmentFieldInjector.setFragmentDependency(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private PremiumTrialStartFragment injectPremiumTrialStartFragment(PremiumTrialStartFragment instance) {
      jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartFieldInjector.setTrialLoader(instance, ukE2Provider.get());
      jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartFieldInjector.setPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
      jp.co.jalvozo.cyvezo.feature.purchase.PurchaseFragmentMembersInjector.injectRecorder(instance, appComponentImpl.provideJkE2());
      jp.co.jalvozo.cyvezo.feature.purchase.PurchaseFragmentMembersInjector.injectFactory(instance, purchaseDialogViewModelFactoryProvider.get());
      return instance;
    }

    private PurchasedSeriesListFragment injectPurchasedSeriesListFragment(PurchasedSeriesListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private PurchasedSeriesSortDialogFragment injectPurchasedSeriesSortDialogFragment(
        PurchasedSeriesSortDialogFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesSortDialogFieldSetters.setPurchasedSeriesRepository(instance, appComponentImpl.provideRepositoryI02());
      return instance;
    }

    private RankingFragment injectRankingFragment(RankingFragment instance) {
      jp.co.jalvozo.cyvezo.feature.ranking.RankingFragmentMembersInjector.injectFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragment injectMyPageK62(jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.SeriesListFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      jp.co.jalvozo.cyvezo.feature.mypage.SeriesListFieldSetters.setNavigator(instance, new app.navigation.SeriesNavigationHandlerAlt());
      jp.co.jalvozo.cyvezo.feature.mypage.SeriesListFieldSetters.setRecommendViewModelFactory(instance, myPageW62FactoryProvider.get());
      return instance;
    }

    private SeriesDetailFragment injectSeriesDetailFragment(SeriesDetailFragment instance) {
      jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentMembersInjector.injectFactory(instance, seriesDetailD52FactoryProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      jp.co.jalvozo.cyvezo.feature.settings.SettingsFragmentFieldInjector.setSettingsFragmentSet(instance, provideSettingsG22Set());
      return instance;
    }

    private SignUpPromotionFragment injectSignUpPromotionFragment(SignUpPromotionFragment instance) {
      jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionFragmentInjections.injectDependency(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private oa.d_2 injectOaD2(oa.d_2 instance) {
      oa.f.a(instance, new na.c_2());
      oa.f.b(instance, ukE2Provider.get());
      return instance;
    }

    private TrialFollowUpDialogFragment injectTrialFollowUpDialogFragment(TrialFollowUpDialogFragment instance) {
      jp.co.jalvozo.cyvezo.feature.top.TrialFollowUpFragmentInjector.injectPresenter(instance, appComponentImpl.provideJkE2());
      jp.co.jalvozo.cyvezo.feature.top.TrialFollowUpFragmentInjector.injectRouter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DralaTecEnableSheetFragment injectDralaTecEnableSheetFragment(
        DralaTecEnableSheetFragment instance) {
      jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetFragmentMembersInjector.injectModel(instance, purchaseZ22FactoryProvider.get());
      return instance;
    }

    private ValuePageFragment injectValuePageFragment(ValuePageFragment instance) {
      com.torritor.cyvezo.presentation.valuepage.view.ValuePageFragmentFieldInjector.setArgs(instance, new presentation.reader.ReaderPresenterImpl());
      com.torritor.cyvezo.presentation.valuepage.view.ValuePageFragmentFieldInjector.setPageState(instance, ukE2Provider.get());
      return instance;
    }

    private VerticalSeriesListFragment injectVerticalSeriesListFragment(
        VerticalSeriesListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListInjections.setViewModelFactory(instance, appComponentImpl.provideJkH());
      jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListInjections.setPresenterFactory(instance, topY72FactoryProvider.get());
      return instance;
    }

    private VerticalViewerFragment injectVerticalViewerFragment(VerticalViewerFragment instance) {
      jp.co.jalvozo.cyvezo.feature.viewer.VerticalViewerFragmentInjector.injectSettings(instance, new app.navigation.SeriesNavigationHandlerAlt());
      jp.co.jalvozo.cyvezo.feature.viewer.VerticalViewerFragmentInjector.injectPresenter(instance, appComponentImpl.provideJkE2());
      jp.co.jalvozo.cyvezo.feature.viewer.VerticalViewerFragmentInjector.injectRouter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private ViewerContainerFragment injectViewerContainerFragment(ViewerContainerFragment instance) {
      jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentInjector.injectSettings(instance, new app.navigation.SeriesNavigationHandlerAlt());
      jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentInjector.injectListener(instance, appComponentImpl.baA2Provider.get());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.campaign.CampaignFragment injectCampaignE32(
        jp.co.jalvozo.cyvezo.feature.campaign.CampaignFragment instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesInjection.injectFreeSeriesPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private void initialize(final Fragment fragmentParam) {
      // laNProvider keeps the bare SwitchingProvider 0, which builds a new galrenex.GalreNexPagePresenter on every get().
      // laA2Provider is that same object wrapped with SingleCheck.provider and is the field injectMaV2 reads.
      // The constructor calls this before any inject method can run, so every fragment provider
      // field is already assigned when injection starts.
      this.laA2Provider = SingleCheck.provider(this.laNProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      // Case 1's value reaches the PremiumTrialStartFragment, oa.d_2 and ValuePageFragment
      // injections through this one field per fragment component.
      this.ukE2Provider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.zenvelixPFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.zenvelixW2FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.campaignK12FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.campaignG22FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.myPageO22FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.myPageW62FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.purchaseDialogViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.purchaseZ22FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.seriesDetailJ02FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.seriesDetailD52FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.topY72FactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
    }

    private AccountInheritingSubscriptionAttentionFragment injectAccountInheritingSubscriptionAttentionFragment(
        AccountInheritingSubscriptionAttentionFragment instance) {
      jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingSubscriptionAttentionFieldInjector.setAttentionSet(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.campaign.c_2 injectCampaignC2(
        jp.co.jalvozo.cyvezo.feature.campaign.c_2 instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.e_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    @Override
    public void inject(MyListBonusFragment fragment) {
    }

    @Override
    public void inject(MagazineIssueFragment fragment) {
      injectMagazineIssueFragment(fragment);
    }

    @Override
    public void C(com.torritor.cyvezo.presentation.viewer.horizontal.page.view.d_2 fragment) {
    }

    @Override
    public void injectPointTransactionHistoryFragment(PointTransactionHistoryFragment fragment) {
    }

    @Override
    public void injectVolumeList(VolumeListFragment fragment) {
    }

    @Override
    public void inject(EpisodeListFragment fragment) {
      injectEpisodeListFragment(fragment);
    }

    @Override
    public void injectFreeSeriesContainer(FreeSeriesContainerFragment fragment) {
      injectFreeSeriesContainerFragment(fragment);
    }

    @Override
    public void injectBackLinkPage(BackLinkPageFragment fragment) {
      injectBackLinkPageFragment(fragment);
    }

    @Override
    public void injectVolumeDetail(VolumeDetailFragment fragment) {
    }

    @Override
    public void J(app.purchase.list.z0_2 fragment) {
    }

    @Override
    public void inject(StartPageFragment fragment) {
    }

    @Override
    public void injectTopFragment(TopFragment fragment) {
    }

    @Override
    public void M(bn.l fragment) {
    }

    @Override
    public void injectVerticalSeriesListFragment(VerticalSeriesListFragment fragment) {
      injectVerticalSeriesListFragment(fragment);
    }

    @Override
    public void injectZenvelixFreeMagazineFragment(ZenvelixFreeMagazineFragment fragment) {
      injectZenvelixFreeMagazineFragment(fragment);
    }

    @Override
    public void inject(MissionListFragment fragment) {
      injectMissionListFragment(fragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(RankingFragment fragment) {
      injectRankingFragment(fragment);
    }

    @Override
    public void injectHistoryFragment(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    @Override
    public void injectFreeSeries(jp.co.jalvozo.cyvezo.feature.campaign.CampaignFragment fragment) {
      injectCampaignE32(fragment);
    }

    @Override
    public void U(oa.d_2 fragment) {
      injectOaD2(fragment);
    }

    @Override
    public void injectMyPageFragment(MyPageFragment fragment) {
      injectMyPageFragment(fragment);
    }

    @Override
    public void injectDownloadPreferenceFragment(DownloadPreferenceFragment fragment) {
      injectDownloadPreferenceFragment(fragment);
    }

    @Override
    public void injectHost(jp.co.jalvozo.cyvezo.feature.freelatestepisode.MagazineLabelListFragment fragment) {
      injectFreeLatestEpisodeZ32(fragment);
    }

    @Override
    public void injectCreateComment(CreateCommentFragment fragment) {
    }

    @Override
    public void inject(LoginBonusDialogFragment fragment) {
    }

    /**
     * Delegates to the activity component. Fragment view models therefore use the same key map,
     * and a retained component shared with the host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.a();
    }

    @Override
    public void injectMyList(MyListFragment fragment) {
      injectMyListFragment(fragment);
    }

    @Override
    public void inject(AllRankingsFragment fragment) {
    }

    @Override
    public void injectSeriesPurchaseHistoryFragment(SeriesPurchaseHistoryFragment fragment) {
    }

    @Override
    public void inject(PremiumFragment fragment) {
      injectPremiumFragment(fragment);
    }

    @Override
    public void injectFragment(InvitationPageFragment fragment) {
      injectInvitationPageFragment(fragment);
    }

    @Override
    public void injectSeriesList(jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragment fragment) {
      injectMyPageK62(fragment);
    }

    @Override
    public void injectAccountInheritingFragment(AccountInheritingFragment fragment) {
    }

    @Override
    public void injectTrialFollowUpDialogFragment(TrialFollowUpDialogFragment fragment) {
      injectTrialFollowUpDialogFragment(fragment);
    }

    @Override
    public void e0(app.premium.GalreNexFragment fragment) {
      injectMaV2(fragment);
    }

    @Override
    public void injectInformationListFragment(InformationListFragment fragment) {
    }

    @Override
    public void inject(com.torritor.cyvezo.presentation.viewer.horizontal.page.view.AdPageFragment2 fragment) {
      injectPageViewL02(fragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment fragment) {
    }

    @Override
    public void inject(TableOfVolumeContentsBottomSheetDialogFragment fragment) {
    }

    @Override
    public void injectPurchasedSeriesSortDialog(PurchasedSeriesSortDialogFragment fragment) {
      injectPurchasedSeriesSortDialogFragment(fragment);
    }

    @Override
    public void inject(SeriesDetailFragment fragment) {
      injectSeriesDetailFragment(fragment);
    }

    @Override
    public void inject(PurchaseFragment fragment) {
      injectPurchaseFragment(fragment);
    }

    @Override
    public void i0(mn.k fragment) {
    }

    @Override
    public void injectPurchasedSeriesFragment(PurchasedSeriesFragment fragment) {
    }

    @Override
    public void inject(jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment fragment) {
      injectPremiumJ02(fragment);
    }

    @Override
    public void k(jp.co.jalvozo.cyvezo.feature.campaign.c_2 fragment) {
      injectCampaignC2(fragment);
    }

    @Override
    public void injectFreeSeriesCampaignsFragment(FreeSeriesCampaignsFragment fragment) {
      injectFreeSeriesCampaignsFragment(fragment);
    }

    @Override
    public void injectViewerContainer(ViewerContainerFragment fragment) {
      injectViewerContainerFragment(fragment);
    }

    @Override
    public void injectTableOfEpisodes(TableOfEpisodesBottomSheetDialogFragment fragment) {
    }

    @Override
    public void injectImmersiveTransitionFragment(ImmersiveTransitionFragment fragment) {
    }

    @Override
    public void injectFragment(FreeLatestEpisodeFragment fragment) {
      injectFreeLatestEpisodeFragment(fragment);
    }

    @Override
    public void inject(jp.co.jalvozo.cyvezo.feature.purchase.RewardedAdWaitingDialogFragment fragment) {
    }

    @Override
    public void injectFeaturedSeriesListFragment(FeaturedSeriesListFragment fragment) {
    }

    @Override
    public void injectZenvelixFragment(ZenvelixFragment fragment) {
    }

    @Override
    public void inject(PremiumTrialStartFragment fragment) {
      injectPremiumTrialStartFragment(fragment);
    }

    @Override
    public void injectDownloadsFragment(DownloadsFragment fragment) {
      injectDownloadsFragment(fragment);
    }

    @Override
    public void p0(com.torritor.cyvezo.presentation.viewer.horizontal.page.view.k fragment) {
    }

    @Override
    public void injectFragment(DayOfWeekFragment fragment) {
      injectDayOfWeekFragment(fragment);
    }

    @Override
    public void injectPurchasedSeriesList(PurchasedSeriesListFragment fragment) {
      injectPurchasedSeriesListFragment(fragment);
    }

    @Override
    public void inject(TorleViaFragment fragment) {
    }

    @Override
    public void injectCommentList(CommentListFragment fragment) {
    }

    @Override
    public void injectHorizontalViewer(HorizontalViewerFragment fragment) {
      injectHorizontalViewerFragment(fragment);
    }

    @Override
    public void inject(DralaTecEnableSheetFragment fragment) {
      injectDralaTecEnableSheetFragment(fragment);
    }

    app.domain.usecase.LoadPointProductList provideMmF() {
      return new app.domain.usecase.LoadPointProductList(appComponentImpl.provideRepositoryH02(), activityCImpl.lmA2Provider.get());
    }

    @Override
    public void inject(SignUpPromotionFragment fragment) {
      injectSignUpPromotionFragment(fragment);
    }

    @Override
    public void injectZenvelixLatestMagazineFragment(ZenvelixLatestMagazineFragment fragment) {
      injectZenvelixLatestMagazineFragment(fragment);
    }

    jp.co.jalvozo.cyvezo.feature.seriesdetail.z0_2 provideSeriesDetailZ02() {
      return new jp.co.jalvozo.cyvezo.feature.seriesdetail.z0_2(appComponentImpl.provideRepositoryR02(), appComponentImpl.provideJ5M());
    }

    @Override
    public void injectCampaign(jp.co.jalvozo.cyvezo.feature.campaign.AllGenresFragment fragment) {
      injectCampaignF02(fragment);
    }

    @Override
    public void injectVerticalViewer(VerticalViewerFragment fragment) {
      injectVerticalViewerFragment(fragment);
    }

    jp.co.jalvozo.cyvezo.feature.seriesdetail.LoadSeriesReadingStatus provideSeriesDetailA12() {
      return new jp.co.jalvozo.cyvezo.feature.seriesdetail.LoadSeriesReadingStatus(appComponentImpl.provideJ5M(), appComponentImpl.provideRepositoryB02());
    }

    @Override
    public void injectArticleFragment(ArticleFragment fragment) {
      injectArticleFragment(fragment);
    }

    @Override
    public void inject(TableOfMagazineContentsBottomSheetDialogFragment fragment) {
    }

    app.domain.usecase.ReadingHistoryUseCase provideMmN() {
      return new app.domain.usecase.ReadingHistoryUseCase(appComponentImpl.provideRepositoryN02());
    }

    @Override
    public void inject(PointListFragment fragment) {
      injectPointListFragment(fragment);
    }

    @Override
    public void inject(ValuePageFragment fragment) {
      injectValuePageFragment(fragment);
    }

    jp.co.jalvozo.cyvezo.feature.purchase.PointListPresenter providePurchaseE02() {
      return new jp.co.jalvozo.cyvezo.feature.purchase.PointListPresenter(activityCImpl.provideMmU2(), activityCImpl.provideMmV2(), appComponentImpl.provideMmM(), provideMmF(), activityCImpl.provideMmO(), activityCImpl.provideMmT2(),
          appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.ssL02Provider.get(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
    }

    @Override
    public void injectCampaign(jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesFragment fragment) {
      injectCampaignQ12(fragment);
    }

    Set<jp.co.jalvozo.cyvezo.feature.settings.g2_2> provideSettingsG22Set() {
      return new LinkedHashSet<>(jp.co.jalvozo.cyvezo.feature.settings.h2_2.a());
    }

    @Override
    public void inject(FinishReadingPageFragment fragment) {
      injectFinishReadingPageFragment(fragment);
    }

    @Override
    public void injectAccountInheritingSubscriptionAttentionFragment(AccountInheritingSubscriptionAttentionFragment fragment) {
      injectAccountInheritingSubscriptionAttentionFragment(fragment);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      // Creates the binding or assisted factory selected by id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases 2 to 12 return assisted factories. Each call on a factory builds a new view model
        // from the caller's arguments plus app-level dependencies resolved at that moment. The
        // anonymous classes capture appComponentImpl and fragmentCImpl.
        switch (id) {
          case 0:
            return (T) new galrenex.GalreNexPagePresenter(activityCImpl.provideMmU2(), activityCImpl.provideMmV2(), appComponentImpl.provideX7B2(), activityCImpl.provideMmP(), appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 1:
            return (T) app.navigation.MainTabNavigatorImpl.INSTANCE;
          case 2:
            return (T) new jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineViewModel.Factory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineViewModel create2(String argument, SavedStateHandle handle) {
                return new jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineViewModel(new app.navigation.ZenvelixNavigationHandler(),
                    appComponentImpl.q1B2Provider.get(), appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 3:
            return (T) new jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineViewModel.Factory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineViewModel create3(String argument, SavedStateHandle handle) {
                return new jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineViewModel(new app.navigation.ZenvelixNavigationHandler(),
                    appComponentImpl.q1B2Provider.get(), appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 4:
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerViewModel.ViewModelFactory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerViewModel create(SavedStateHandle handle, String argument) {
                // The factory takes (handle, argument) but the constructor takes (argument,
                // handle). The two types differ, so a swap does not compile.
                return new jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerViewModel(appComponentImpl.q1B2Provider.get(),
                    appComponentImpl.flB2Provider.get(), argument, handle);
              }
            };
          case 5:
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesViewModel.GenreSeriesViewModelFactory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesViewModel create(SavedStateHandle handle, String argument) {
                // Here too the factory takes the handle first, while jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesViewModel takes the argument first
                // and the handle last.
                return new jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesViewModel(argument, appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new app.navigation.CampaignNavigationHandler(), handle);
              }
            };
          case 6:
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.RecommendedPagerAdapter.TabFragmentFactory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.mypage.RecommendedPagerAdapter create(Fragment fragment, List<app.mypage.MyPageTab> list) {
                // Each built jp.co.jalvozo.cyvezo.feature.mypage.RecommendedPagerAdapter gets a new jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragment.a_2. The fragment and list from the caller are
                // passed through unchanged.
                return new jp.co.jalvozo.cyvezo.feature.mypage.RecommendedPagerAdapter(fragment, list, new jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragmentFactory());
              }
            };
          case 7:
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.RecommendedViewModel.RecommendedViewModelFactory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.mypage.RecommendedViewModel create(app.series.featured.FeaturedSeriesBase argument, SavedStateHandle handle) {
                // Uses fragmentCImpl.provideMmN(), not the ViewModelCImpl copy. Either way a new
                // app.domain.usecase.ReadingHistoryUseCase and a new RepositoryN02 are built on every call.
                return new jp.co.jalvozo.cyvezo.feature.mypage.RecommendedViewModel(appComponentImpl.q1B2Provider.get(), appComponentImpl.provideX7K(), fragmentCImpl.provideMmN(),
                    appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 8:
            return (T) new PurchaseDialogViewModel.Factory() {
              @Override
              public PurchaseDialogViewModel create(Product product) {
                // The product comes from the caller. Every other argument is resolved again for
                // each dialog view model; only the values read from provider fields are shared.
                return new PurchaseDialogViewModel(product, appComponentImpl.repositoryY02Provider.get(),
                    appComponentImpl.provideO8B2(), appComponentImpl.provideMmH(), appComponentImpl.ssL02Provider.get(),
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryM02(), appComponentImpl.provideL8A2(),
                    appComponentImpl.provideL8C2(), appComponentImpl.repositoryS02Provider.get(), appComponentImpl.provideJkE2());
              }
            };
          case 9:
            return (T) new jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetViewModel.Factory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetViewModel create(SeriesId seriesId,
                  DralaTecReferrer referrer) {
                return new jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetViewModel(seriesId, referrer,
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(),
                    appComponentImpl.ssL02Provider.get(), appComponentImpl.provideJkE2());
              }
            };
          case 10:
            return (T) new jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListViewModel.EpisodeListViewModelFactory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListViewModel create(SeriesId seriesId, AuthorId authorId) {
                return new jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListViewModel(seriesId, authorId,
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideF8A2(), appComponentImpl.provideO8A2(),
                    appComponentImpl.provideR8S(), appComponentImpl.prefsModule.createCacheStore(), new app.navigation.SeriesDetailNavigatorImpl());
              }
            };
          case 11:
            return (T) new jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewModel.SeriesDetailViewModelFactory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewModel create(SeriesId seriesId) {
                // Also uses fragmentCImpl's provideSeriesDetailZ02() and provideSeriesDetailA12(),
                // both built anew on every call.
                return new jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewModel(seriesId, fragmentCImpl.provideSeriesDetailZ02(), appComponentImpl.provideD9F(), appComponentImpl.provideL8A2(),
                    appComponentImpl.provideL8C2(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(),
                    appComponentImpl.provideL8B2(), fragmentCImpl.provideSeriesDetailA12(), appComponentImpl.prefsModule.createCacheStore(),
                    appComponentImpl.ssL02Provider.get(), appComponentImpl.znKProvider.get(), appComponentImpl.provideJkH(),
                    appComponentImpl.provideJkE2(), new app.navigation.TopArticleNavigationHandler(), appComponentImpl.repositoryS02Provider.get());
              }
            };
          case 12:
            return (T) new jp.co.jalvozo.cyvezo.feature.top.SeriesListViewModel.VerticalSeriesListViewModelFactory() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.top.SeriesListViewModel create(VerticalSeriesListType type, SavedStateHandle handle) {
                return new jp.co.jalvozo.cyvezo.feature.top.SeriesListViewModel(type, appComponentImpl.q1B2Provider.get(), new app.navigation.TopSeriesDetailNavigatorImpl(), appComponentImpl.provideJkE2(),
                    handle);
              }
            };
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a ServiceCImpl for one Service. The service must be passed to a(...) before build().
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private Service service;

    private final AppComponentImpl appComponentImpl;

    @Override
    public ServiceComponent build() {
      // service has no default. It goes through Preconditions.checkBuilderRequirement with Service.class before the
      // ServiceCImpl is built.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponentImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service serviceParam) {
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    private ServiceCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Both b(handle) and a(lifecycle) must be given before build(). The handle becomes the one every
   * handle-taking view model of the new component receives.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ViewModelComponent build() {
      // Neither field has a default. Both go through Preconditions.checkBuilderRequirement with their classes before
      // ViewModelCImpl is constructed.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycleParam) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycleParam);
      return this;
    }

    private ViewModelCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    private FragmentCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Creates a new app.provider.ServiceFactory for every activity component, so no activityModule instance is shared
      // between activities.
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, new app.provider.ServiceFactory(), activity);
    }

    private ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateRegistry;

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityRetainedComponent build() {
      // savedStateRegistry has no default. It goes through Preconditions.checkBuilderRequirement with its class before the
      // retained component is constructed.
      Preconditions.checkBuilderRequirement(savedStateRegistry, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(appComponentImpl, savedStateRegistry);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateRegistryParam) {
      this.savedStateRegistry = Preconditions.checkNotNull(savedStateRegistryParam);
      return this;
    }

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
