/*
 * Wires the app's object graph with Dagger and Hilt: DaggerAppComponent.builder() collects module
 * instances, build() fills in defaults and creates AppComponentImpl, and that component hands out
 * builders for the service, retained-activity, activity, fragment and view-model components. Each
 * child component keeps references to its parents and reads their provider fields, so a value
 * cached by a parent's DoubleCheck or SingleCheck wrapper is shared by every child, while the
 * provideX() methods build new objects on each call. Each component except the service one
 * constructs through its own SwitchingProvider, whose get() switches on an integer id set at
 * creation. Builders reject a missing required argument before any component is constructed.
 */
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
import jp.co.jalvozo.cyvezo.feature.notification.CyveZoFirebaseMessagingServiceInjector;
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
import account.AccountPresenter;
import account.registration.AccountRegistrationViewModel;
import agreement.data.AgreementRepositoryImpl;
import api.BonusMissionApi;
import app.agreement.AgreementStateHolder;
import app.api.vouchers.DialogHidden;
import app.api.vouchers.PromotionSettings;
import app.api.vouchers.ReviewRequest;
import app.api.vouchers.VoucherService;
import app.articlepresenter.ArticlePresenter;
import app.auth2.AuthRepositoryImpl;
import app.auth3.AuthPreferenceStore;
import app.auth3.DownloadPackageStore;
import app.auth3.ReadingHistoryDataStoreImpl;
import app.billing.ActivityProvider;
import app.billing.BillingClientProvider;
import app.billing2.BillingRepository;
import app.billing2.InAppReviewViewerSession;
import app.campaign.FreeSeriesCampaignDetailProvider;
import app.campaign.FreeSeriesNextCampaignProvider;
import app.database.dao.BookDownloadDao;
import app.database.dao.MissionGroupDao;
import app.database.dao.ReadingHistoryDao;
import app.datastore.realm.RealmInformationViewDataStore;
import app.datastore.realm.RealmMyLikeDataStore;
import app.datastore.realm.RealmReadEpisodeDataStore;
import app.datastore.realm.RealmReadMagazineDataStore;
import app.datastore.realm.RealmReadVolumeDataStore;
import app.datastore.realm.RealmSeriesDetailViewDataStore;
import app.di2.AdapterProvider;
import app.di2.AppModule;
import app.di2.ComponentProvider;
import app.di2.ConfigProvider;
import app.di2.HttpClientProvider;
import app.di2.InterceptorsProvider;
import app.di2.MoshiServiceProvider;
import app.di2.OkHttpClientBuilderProvider;
import app.di2.RepositoryProvider;
import app.di2.RetrofitBuilderProvider;
import app.di2.RetrofitProvider;
import app.di2.ServiceAAProvider;
import app.di2.ServiceABProvider;
import app.di2.ServiceACProvider;
import app.di2.ServiceADProvider;
import app.di2.ServiceCProvider;
import app.di2.ServiceDProvider;
import app.di2.ServiceEProvider;
import app.di2.ServiceFProvider;
import app.di2.ServiceGProvider;
import app.di2.ServiceHProvider;
import app.di2.ServiceIProvider;
import app.di2.ServiceJProvider;
import app.di2.ServiceKProvider;
import app.di2.ServiceLProvider;
import app.di2.ServiceMProvider;
import app.di2.ServiceNProvider;
import app.di2.ServiceOProvider;
import app.di2.ServicePProvider;
import app.di2.ServiceQProvider;
import app.di2.ServiceRProvider;
import app.di2.ServiceSProvider;
import app.di2.ServiceTProvider;
import app.di2.ServiceUProvider;
import app.di2.ServiceVProvider;
import app.di2.ServiceWProvider;
import app.di2.ServiceXProvider;
import app.di2.ServiceYProvider;
import app.di2.ServiceZProvider;
import app.di2.SettingsProvider;
import app.di3.ApiClientProvider;
import app.di3.AppDatabaseProvider;
import app.di3.ClockProvider2;
import app.di3.EpisodeDaoProvider;
import app.di3.FirebaseAnalyticsProvider;
import app.di3.FirebaseMessagingProvider;
import app.di3.GsonProvider2;
import app.di3.HistoryDaoProvider;
import app.di3.MoshiProvider2;
import app.di3.RemoteConfigProvider2;
import app.di3.SeriesDaoProvider;
import app.discover.freeseries.FreeSeriesCampaignRepository;
import app.domain.time.InformationViewUseCaseImpl;
import app.domain.time.SeriesDetailViewUseCaseImpl;
import app.domain.usecase.AuthStateUseCase;
import app.domain.usecase.BillingConnectionImpl;
import app.domain.usecase.BillingServiceWrapper;
import app.domain.usecase.CheckPaymentStatus;
import app.domain.usecase.ClearLocalCacheUseCase;
import app.domain.usecase.LoadCurrentLoginBonusPeriod;
import app.domain.usecase.LoadPointProductList;
import app.domain.usecase.LoadTodayMyLike;
import app.domain.usecase.MissionEventUseCase;
import app.domain.usecase.MissionListUseCase;
import app.domain.usecase.PurchasePointImpl;
import app.domain.usecase.PurchaseSubscriptionImpl;
import app.domain.usecase.ReadingHistoryUseCase;
import app.domain.usecase.ReceiveLoginBonus;
import app.domain.usecase.RetryPurchasePointImpl;
import app.domain.usecase.SaveReadingHistory;
import app.domain.usecase.UpdateSubscriptionStatus;
import app.domain.usecase.VoucherListUseCase;
import app.download.CleanDownloads;
import app.download.CleanUnusedDownloads;
import app.download.DeleteOldDownloads;
import app.download.DeleteSelectedDownloads;
import app.download.DownloadAvailability;
import app.download.ObserveDownloadProgresses;
import app.download.StartOrStopDownloadingMagazineImpl;
import app.downloads.DownloadViewModel;
import app.graphql2.ApolloService;
import app.inappreview.InAppReviewOnViewerCloseHandler;
import app.information.InformationLoader;
import app.magazine.TopLoaderImpl;
import app.magazine4.MagazineAccessChecker;
import app.mypage.MyPageTab;
import app.navigation.AccountRegistrationNavigatorImpl;
import app.navigation.BlogEntryNavigationHandler;
import app.navigation.CampaignNavigationHandler;
import app.navigation.CommentCreatedNavigationHandler;
import app.navigation.CommentNavigationHandler;
import app.navigation.DiscoverCampaignNavigatorImpl;
import app.navigation.DownloadNavigatorImpl;
import app.navigation.FreeLatestEpisodeNavigatorImpl;
import app.navigation.MagazineNavigationHandler;
import app.navigation.MainTabNavigatorImpl;
import app.navigation.MissionNavigatorImpl;
import app.navigation.MyPageNavigatorImpl;
import app.navigation.PurchaseNavigationHandler;
import app.navigation.RankingNavigationHandler;
import app.navigation.SeriesDetailNavigatorImpl;
import app.navigation.SeriesDetailWorkNavigationHandler;
import app.navigation.SeriesInfoNavigationHandler;
import app.navigation.SeriesNavigationHandlerAlt;
import app.navigation.SettingsNavigationHandler;
import app.navigation.TableOfContentsNavigatorImpl;
import app.navigation.TopArticleNavigationHandler;
import app.navigation.TopNavigatorImpl;
import app.navigation.TopSeriesDetailNavigatorImpl;
import app.navigation.TopSeriesNavigatorImpl;
import app.navigation.ViewerBookNavigatorImpl;
import app.navigation.ViewerNavigatorImpl;
import app.navigation.VolumePurchaseNavigationHandler;
import app.navigation.ZenvelixNavigationHandler;
import app.network.api.AccessTokenApi;
import app.network.api.AccountApi;
import app.network.api.EmailLoginApi;
import app.network.api.EpisodePurchaseApi;
import app.network.api.EpisodeViewerApi;
import app.network.api.FreeSeriesCampaignApi;
import app.network.api.GalreNexApi;
import app.network.api.LikeSeriesApi;
import app.network.api.LogoutApi;
import app.network.api.MagazineDownloadApi;
import app.network.api.MagazineListApi;
import app.network.api.MagazineViewerApi;
import app.network.api.MyListApi;
import app.network.api.NoticesApi;
import app.network.api.PointPurchaseApi;
import app.network.api.PremiumReceiptApi;
import app.network.api.PremiumTopApi;
import app.network.api.PurchasedApi;
import app.network.api.RegisterApi;
import app.network.api.RensaBexApi;
import app.network.api.SeriesDetailApi;
import app.network.api.SeriesEpisodesApi;
import app.network.api.SeriesSearchApi;
import app.network.api.SeriesVolumesApi;
import app.network.api.VolumeDetailApi;
import app.network.api.VolumePurchaseApi;
import app.network.interceptor.AuthenticationInterceptor;
import app.notifications.PaymentAlertNotifier;
import app.premium.GalreNexFragment;
import app.promo.store.AccountDataStoreProvider;
import app.promo.store.SettingsDataStoreProvider;
import app.promo.store.SubscriptionDataStoreProvider;
import app.provider.AppServices;
import app.provider.ServiceFactory;
import app.purchase.list.PurchasedEpisodeListFragment;
import app.purchase.list.PurchasedVolumeListFragment;
import app.purchase.list.SeriesEpisodesViewModel;
import app.purchase.list.SeriesVolumesViewModel;
import app.purchase2.ProductPurchaseSource;
import app.purchase2.PurchaseListSource;
import app.reading.usecase.EpisodeListProvider;
import app.reading.usecase.EpisodeReadMarker;
import app.reading.usecase.MagazineListProvider;
import app.reading.usecase.MagazineReadMarker;
import app.reading.usecase.VolumeListProvider;
import app.reading.usecase.VolumeReadMarker;
import app.reading2.RealmLastReadPageRepository;
import app.reading3.ReadingPositionFetcher;
import app.reading3.ReadingPositionSaver;
import app.readstatus.EpisodeReadStatusRepository;
import app.readstatus.MagazineReadStatusRepository;
import app.readstatus.ReadingStatusRepositoryImpl;
import app.repository.DecryptorRepositoryImpl;
import app.repository.EpisodeViewerRepositoryImpl;
import app.repository.InformationRepositoryImpl;
import app.repository.MagazineLabelRepository;
import app.repository.MagazineListSource;
import rensabex.RensaBexRepositoryImpl;
import app.repository.MagazineViewerRepositoryImpl;
import app.repository.MyAccountRepositoryImpl;
import app.repository.MyListRepositoryImpl;
import app.repository.PremiumStatusRepository;
import app.repository.PremiumTopRepository;
import app.repository.PurchasedSeriesRepository;
import app.repository.ReadingPositionRepository;
import app.repository.SeriesEpisodesRepositoryImpl;
import app.repository.SeriesSearchRepositoryImpl;
import app.repository.SeriesVolumesRepositoryImpl;
import app.repository.UserAccountRepositoryImpl;
import app.repository.VolumeDetailRepository;
import app.repository2.CachedLikeRepository;
import app.repository2.LikeApiRepository;
import app.scheduler.TimeSource;
import app.search.usecase.SearchKeywordUseCase;
import app.search.usecase.SearchNextPageUseCase;
import app.series.SeriesSearchViewModel;
import app.series.featured.FeaturedSeriesBase;
import app.series2.AuthorSeriesSearch;
import app.series2.VolumeDetailSource;
import app.storage.AccountStore;
import app.storage.ViewerRecoveryStore;
import app.storage.VoucherStore;
import app.storage.XorKeyProvider;
import app.torlevia.TorleViaViewModel;
import app.ui.thanks.ThanksPageFragment;
import app.usecase4.ClearAccountUseCaseImpl;
import app.usecase4.LoadMyAccountUseCaseImpl;
import app.usecase4.ObserveAccountUseCaseImpl;
import app.usecase4.SignInUseCaseImpl;
import app.usecase4.SignOutUseCaseImpl;
import app.usecase4.SignUpUseCaseImpl;
import app.util.AndroidIdProvider;
import app.util.AndroidIdProviderFactory;
import app.util.CacheStoreProvider;
import app.util.MissionViewModel;
import app.viewer.MagazineContentRepository;
import app.viewer.VolumeContentRepository;
import app.viewer4.ViewerRecoveryRepository;
import app.viewer5.HorizontalViewerViewModel;
import app.viewer6.ImagePagePrefetcher;
import app.viewer6.LastReadPageResolver;
import app.viewer6.ViewerRecoveryClearer;
import app.viewer6.ViewerRecoveryLoader;
import app.viewer8.EpisodeViewerLoader;
import app.viewer8.LoadBookImpl;
import app.viewer8.MagazineViewerLoader;
import app.viewer8.RensaBexLoader;
import app.common.time.SystemTimeSource;
import app.di2.DownloadApiModule;
import app.di2.DownloadClientModule;
import app.network.ConnectivityNetworkRepository;
import app.notification.device.DeviceInfo;
import app.notification.device.DeviceInfoProvider;
import app.notification.device.DeviceRegistrar;
import app.notification.device.RegisterDeviceUseCase;
import app.series.loading.LoadMorePurchasedSeriesImpl;
import app.series.loading.LoadMoreSeriesEpisodesImpl;
import app.series.loading.LoadMoreSeriesVolumesImpl;
import app.series.loading.LoadPurchasedSeriesImpl;
import app.series.loading.LoadSeriesEpisodesImpl;
import app.series.loading.LoadSeriesVolumesImpl;
import app.series.loading.SeriesEpisodesLoaderImpl;
import app.series.loading.SeriesPagesApiImpl;
import app.series.loading.SeriesVolumesLoaderImpl;
import appmode.ForceUpdateFactory;
import appmode.MaintenanceFactory;
import codec.Base64Decoder;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torritor.cyvezo.presentation.appmode.view.ForceUpdateActivityFieldInjector;
import com.torritor.cyvezo.presentation.appmode.view.ForceUpdateActivityInjector;
import com.torritor.cyvezo.presentation.appmode.view.MaintenanceActivityFieldInjector;
import com.torritor.cyvezo.presentation.appmode.view.MaintenanceActivityInjector;
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentInjector;
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentMembersInjector;
import com.torritor.cyvezo.presentation.discover.campaign.view.FreeSeriesCampaignsFragmentInjector;
import com.torritor.cyvezo.presentation.discover.campaign.view.FreeSeriesCampaignsFragmentMembersInjector;
import com.torritor.cyvezo.presentation.discover.view.SearchFragmentInjector;
import com.torritor.cyvezo.presentation.download.view.DownloadsFragmentInjector;
import com.torritor.cyvezo.presentation.download.view.DownloadsFragmentMembersInjector;
import com.torritor.cyvezo.presentation.launch.view.LaunchActivityInjector;
import com.torritor.cyvezo.presentation.launch.view.LaunchActivityMembersInjector;
import com.torritor.cyvezo.presentation.launch.view.LaunchViewModel;
import premium.presenter.PremiumCyroZa2;
import com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragmentFieldInjector;
import com.torritor.cyvezo.presentation.premium.view.MagazineIssueFragmentInjector;
import com.torritor.cyvezo.presentation.premium.view.PremiumViewModel;
import com.torritor.cyvezo.presentation.seriesdetail.view.TorleViaFragmentInjector;
import app.viewer3.ViewerViewModel;
import com.torritor.cyvezo.presentation.tableofcontents.magazine.view.TableOfMagazineContentsInjector;
import ui.viewer.VolumeContentViewModel;
import com.torritor.cyvezo.presentation.tableofcontents.volume.view.TableOfVolumeContentsInjector;
import com.torritor.cyvezo.presentation.top.view.TopActivityFieldInjector;
import com.torritor.cyvezo.presentation.top.view.TopActivityInjector;
import com.torritor.cyvezo.presentation.valuepage.view.ValuePageActivityInjector;
import com.torritor.cyvezo.presentation.valuepage.view.ValuePageFragmentFieldInjector;
import com.torritor.cyvezo.presentation.valuepage.view.ValuePageFragmentInjector;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.AdPageFragment;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.AdPageFragment2;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.BackMatterRecommendPageFragment;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFieldInjector;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragmentInjector;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.PageImageFragmentInjector;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.PageTextFieldInjector;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.PageTextFragmentInjector;
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.PageViewerFragmentInjector;
import coroutine.CoroutineScopes;
import galrenex.GalreNexPagePresenter;
import galrenex.GalreNexPresenter;
import jp.co.jalvozo.cyvezo.data.repository.AndroidBillingService;
import jp.co.jalvozo.cyvezo.data.repository.BooleanFlag;
import jp.co.jalvozo.cyvezo.data.repository.CacheRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.DownloadRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.FlagState;
import jp.co.jalvozo.cyvezo.data.repository.FukyoRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.LastReadPageRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.LoginBonusRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.MissionRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.PageProgressRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.PointProductRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.PurchaseRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.ReadingHistoryRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.RemoteConfigRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.SeriesDetailRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.SignUpPromotionRepositoryImpl;
import jp.co.jalvozo.cyvezo.data.repository.VouchersRepositoryImpl;
import jp.co.jalvozo.cyvezo.feature.account.login.view.AccountLoginInjector;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationInjector;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionFragmentInjections;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionInjector;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionViewModel;
import jp.co.jalvozo.cyvezo.feature.account.view.AccountActivityInjections;
import jp.co.jalvozo.cyvezo.feature.account.view.AccountInjector;
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementInjector;
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory;
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementViewModel;
import jp.co.jalvozo.cyvezo.feature.campaign.AllGenresFragment;
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignActivity;
import jp.co.jalvozo.cyvezo.feature.campaign.AllGenresViewModel;
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignComponent;
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignFieldInjectors;
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignFragment;
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignInjection;
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignInjector;
import jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesComponent;
import jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerComponent;
import jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerInjection;
import jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerViewModel;
import jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesInjection;
import jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesFragment;
import jp.co.jalvozo.cyvezo.feature.campaign.GenreSeriesViewModel;
import jp.co.jalvozo.cyvezo.feature.campaign.SeriesComponent;
import jp.co.jalvozo.cyvezo.feature.campaign.SeriesInjection;
import jp.co.jalvozo.cyvezo.feature.campaign.VolumeCampaignViewModel;
import jp.co.jalvozo.cyvezo.feature.comment.CommentListInjector;
import jp.co.jalvozo.cyvezo.feature.comment.CommentListViewModel;
import jp.co.jalvozo.cyvezo.feature.comment.CreateCommentInjector;
import jp.co.jalvozo.cyvezo.feature.comment.CreateCommentViewModel;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.DayOfWeekFragmentFieldInjector;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.DayOfWeekFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeFragmentFieldInjector;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeHostFactoryInjector;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeInjector;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeViewModel;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.MagazineLabelListFragment;
import jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentViewModel;
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationPageFragmentFieldInjector;
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationPageFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentViewModel;
import jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogInjector;
import jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogViewModel;
import jp.co.jalvozo.cyvezo.feature.mission.MissionListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.mission.MissionListFragmentMembersInjector;
import jp.co.jalvozo.cyvezo.feature.mission.MissionListViewModel;
import jp.co.jalvozo.cyvezo.feature.mission.MyListBonusFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.mission.MyListBonusViewModel;
import jp.co.jalvozo.cyvezo.feature.mission.StartPageFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.mission.StartPageViewModel;
import jp.co.jalvozo.cyvezo.feature.mypage.FilterState;
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryFragmentFieldSetters;
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryViewModel;
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFieldSetters;
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.mypage.MyListViewModel;
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragmentFieldSetters;
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewModel;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFieldSetters;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListViewModel;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesSortDialogFieldSetters;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesSortDialogInjector;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesViewModel;
import jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.RecommendedFragment.RecommendedFragmentFactory;
import jp.co.jalvozo.cyvezo.feature.mypage.RecommendedPagerAdapter;
import jp.co.jalvozo.cyvezo.feature.mypage.RecommendedViewModel;
import jp.co.jalvozo.cyvezo.feature.mypage.SeriesListFieldSetters;
import jp.co.jalvozo.cyvezo.feature.mypage.SeriesListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartFieldInjector;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartViewModel;
import jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetFragmentMembersInjector;
import jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetInjector;
import jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetViewModel;
import jp.co.jalvozo.cyvezo.feature.purchase.PointListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.purchase.PointListFragmentMembersInjector;
import jp.co.jalvozo.cyvezo.feature.purchase.PointListPresenter;
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseFragmentMembersInjector;
import jp.co.jalvozo.cyvezo.feature.purchase.RewardedAdWaitingDialogFragment;
import jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsViewModel;
import jp.co.jalvozo.cyvezo.feature.ranking.RankingFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.ranking.RankingFragmentMembersInjector;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragmentMembersInjector;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListViewModel;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.LoadSeriesReadingStatus;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentMembersInjector;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewModel;
import jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingSubscriptionAttentionFieldInjector;
import jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingSubscriptionAttentionFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingViewModel;
import jp.co.jalvozo.cyvezo.feature.settings.DownloadPreferenceFragmentFieldInjector;
import jp.co.jalvozo.cyvezo.feature.settings.DownloadPreferenceFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryViewModel;
import jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryViewModel;
import jp.co.jalvozo.cyvezo.feature.settings.SettingsFragmentFieldInjector;
import jp.co.jalvozo.cyvezo.feature.settings.SettingsFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.settings.SettingsItem;
import jp.co.jalvozo.cyvezo.feature.settings.SettingsViewModel;
import jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivityInjections;
import jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivityInjector;
import jp.co.jalvozo.cyvezo.feature.settings.contact.ContactPresenterImpl;
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationListViewModel;
import jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListViewModel;
import jp.co.jalvozo.cyvezo.feature.top.ImmersiveTransitionFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.top.SeriesListViewModel;
import jp.co.jalvozo.cyvezo.feature.top.TopFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.top.TrialFollowUpDialogFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.top.TrialFollowUpFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListInjections;
import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragmentEntryPoint;
import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragmentEntryPoint;
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.viewer.VerticalViewerFragmentEntryPoint;
import jp.co.jalvozo.cyvezo.feature.viewer.VerticalViewerFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentEntryPoint;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentInjector;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel;
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesInjector;
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesViewModel;
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailInjector;
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailViewModel;
import jp.co.jalvozo.cyvezo.feature.volume.VolumeListInjector;
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailViewModel2;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixComponent;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFragmentInjection;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineComponent;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineViewModel;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineComponent;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineInjection;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineViewModel;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import like.LikeUseCaseImpl;
import like.MyLikeStreamImpl;
import like.SeriesLikeAction;
import login.LoginPresenter;
import mn.RewardedAdLoadingDialogFragment;
import mn.RewardedAdViewModel;
import mylist.MyListAddAction;
import mylist.MyListObserver;
import mylist.MyListRemoveAction;
import notification.DownloadNotifier;
import premium.presenter.PremiumCyroZa;
import presentation.reader.ReaderPresenterImpl;
import presentation.viewer.vertical.VerticalViewerViewModel;
import realm.RealmSchedulerProvider;
import share.presenter.SharePresenterImpl;
import ui.analytics.FirebaseEventLogger;
import ui.analytics.FirebaseInAppMessagingLogger;
import ui.analytics.FirebaseScreenLogger;
import ui.navigation.TabNavigator;
import viewtime.SeriesViewTimeRepository;
import viewtime.ViewTimeRepository;
import app.magazine.MagazineLabelRepositoryImpl;

/**
 * Outer holder with no instance state: builder() and the public Builder are the only members
 * reachable from outside, and every component and child builder below is a private nested class.
 */
public final class DaggerAppComponent {
  /**
   * Collects the seven module instances passed to AppComponentImpl. Only appModule has a setter,
   * so the other six fields start null and build() replaces each with a new instance of its class.
   */
  public static final class Builder {
    /**
     * Source of the application Context: every
     * ApplicationContextModule_ProvideContextFactory.provideContext(appModule) call in the
     * component tree reads from the instance stored here.
     */
    private ApplicationContextModule appModule;

    /**
     * Holds the AppModule passed as the first argument to every API accessor, to the Retrofit,
     * OkHttp and interceptor providers and to the Apollo cases 14 to 16.
     */
    private AppModule apiModule;

    /**
     * Holds the AppServices instance that opens SharedPreferences and creates the notification
     * manager, backup manager and preference listener; createCacheStore() is called on it at each
     * use site.
     */
    private AppServices prefsModule;

    /**
     * Holds the AndroidIdProviderFactory; its only reader is SwitchingProvider case 3, whose
     * result backs pkDProvider.
     */
    private AndroidIdProviderFactory firebaseModule;

    /**
     * Holds the SettingsProvider; its only reader is provideI5G(), which passes it to
     * ConfigProvider.provide for each CachedLikeRepository.
     */
    private SettingsProvider repositoryModule;

    /**
     * Holds the DownloadApiModule; its only reader is provideC5B2(), which asks it for the
     * magazine download API.
     */
    private DownloadApiModule okHttpModule;

    /**
     * Holds the DownloadClientModule; its only reader is provideOkHttpClient(), which asks it for
     * the download client on every call.
     */
    private DownloadClientModule interceptorModule;

    /**
     * Private so a Builder can only come from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Fails at once through checkNotNull on a null argument, so the error surfaces at the call
     * site rather than later in build(); a second call replaces the first module.
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fills unset modules with defaults, checks appModule and constructs the component. No
     * provider is resolved here, so a failure inside a binding shows up only when that binding is
     * first requested. Calling build() twice on one Builder reuses the same module objects but
     * yields two components with separate caches.
     */
    public SingletonComponent build() {
      // Builder has no setter for this field, so on the first build() it is always null and gets a
      // new AppModule; a later build() on the same Builder reuses that instance.
      if (apiModule == null) {
        this.apiModule = new AppModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new AppServices();
      }
      // appModule has no default here. It is passed to Preconditions.checkBuilderRequirement with its class before the
      // component is constructed.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // If the appModule check above throws, apiModule and prefsModule have already been filled
      // while the four fields below have not; calling appModule(...) and then build() again fills
      // the rest.
      if (repositoryModule == null) {
        this.repositoryModule = new SettingsProvider();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new AndroidIdProviderFactory();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new DownloadApiModule();
      }
      if (interceptorModule == null) {
        this.interceptorModule = new DownloadClientModule();
      }
      // The constructor takes the modules in this order, which differs from the field order above;
      // every parameter has a distinct type, so a swapped argument would fail to compile rather
      // than misroute a module.
      return new AppComponentImpl(apiModule, prefsModule, appModule, repositoryModule, firebaseModule, okHttpModule, interceptorModule);
    }
  }

  /**
   * Returns a new Builder on each call, with every module field still null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Application-level component. Its Provider fields are created once in the constructor and,
   * apart from the bare repositoryT2Provider, each is wrapped so its first result is cached for
   * this component's life. Its package-private provideX() methods have no cache and construct a
   * new object graph, including fresh copies of whatever they reach through other provideX()
   * calls. Child components hold this instance and call both kinds.
   */
  private static final class AppComponentImpl implements SingletonComponent, GeneratedComponent,
      CyveZoAppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, app.ui.binding.AnalyticsEntryPoint {
    Provider<CoroutineScope> ssP02Provider;

    Provider<RegisterDeviceUseCase> dnFProvider;

    Provider<BooleanFlag> repositoryT02Provider;

    Provider<VouchersRepositoryImpl> repositoryY02Provider;

    Provider<DataStore<DialogHidden>> elE2DataStoreProvider;

    Provider<FirebaseRemoteConfig> remoteConfigProvider;

    Provider<DataStore<Preferences>> preferencesDataStoreProvider;

    Provider<AgreementRepositoryImpl> flB2Provider;

    Provider<ReadingHistoryDao> jlR02Provider;

    Provider<DataStore<PromotionSettings>> elHDataStoreProvider;

    Provider<SignUpPromotionRepositoryImpl> repositoryS02Provider;

    Provider<DataStore<ReviewRequest>> elB2DataStoreProvider;

    Provider<PageProgressRepositoryImpl> repositoryT2Provider;

    Provider<InAppReviewViewerSession> lmD2Provider;

    Provider<InAppReviewOnViewerCloseHandler> baA2Provider;

    Provider<FlagState> repositoryKProvider;

    Provider<FirebaseInAppMessaging> weQProvider;

    /**
     * Case 1's BackupManager; case 0 is its only reader and builds the preference listener from
     * it.
     */
    Provider<BackupManager> backupManagerProvider;

    Provider<SharedPreferences.OnSharedPreferenceChangeListener> prefsListenerProvider;

    /**
     * Case 3's AndroidIdProvider; it reaches both provideOkHttpClientBuilder() and
     * RewardedAdViewModel (case 23), which therefore share one instance.
     */
    Provider<AndroidIdProvider> pkDProvider;

    /**
     * Also read by case 15, so the ApolloClient and the Retrofit-based APIs receive the same
     * OkHttpClient object.
     */
    Provider<OkHttpClient> okHttpClientProvider;

    Provider<AppDatabase> appDatabaseProvider;

    Provider<MissionGroupDao> jlJ02Provider;

    Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    Provider<CoroutineDispatcher> ssL02Provider;

    /**
     * HandlerThread from case 9; case 8 is its only reader.
     */
    Provider<HandlerThread> handlerThreadProvider;

    Provider<CoroutineDispatcher> ssL02HandlerProvider;

    Provider<BookDownloadDao> jlD2Provider;

    Provider<WorkerAssistedFactory<? extends ListenableWorker>> downloadWorkerFactoryProvider;

    Provider<ApolloStore> x1A2Provider;

    Provider<ApolloClient> q1B2Provider;

    Provider<ApolloService> znKProvider;

    /**
     * DeviceInfo from case 17, built once and read only by case 13.
     */
    Provider<DeviceInfo> dnA2Provider;

    Provider<DeviceRegistrar> dnD2Provider;

    /**
     * FirebaseMessaging from case 18, read only by case 12.
     */
    Provider<FirebaseMessaging> firebaseMessagingProvider;

    /**
     * Self reference handed to every SwitchingProvider, so their get() bodies can reach this
     * component's provider fields, modules and provideX() methods.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Modules are kept in final fields so provideX() methods and SwitchingProvider cases can call
     * them on every use; nothing caches what a module returns unless a provider field wraps that
     * call.
     */
    private final ApplicationContextModule appModule;

    private final AppServices prefsModule;

    private final AppModule apiModule;

    private final AndroidIdProviderFactory firebaseModule;

    private final DownloadApiModule okHttpModule;

    private final DownloadClientModule interceptorModule;

    private final SettingsProvider repositoryModule;

    /**
     * Stores the modules, then assigns all providers in initialize and initialize2. No line in
     * either calls get(), so nothing is built during construction and the assignment order only
     * needs every field set before the first get().
     */
    AppComponentImpl(AppModule apiModuleParam, AppServices prefsModuleParam, ApplicationContextModule appModuleParam, SettingsProvider repositoryModuleParam, AndroidIdProviderFactory firebaseModuleParam, DownloadApiModule okHttpModuleParam, DownloadClientModule interceptorModuleParam) {
      this.appModule = appModuleParam;
      this.prefsModule = prefsModuleParam;
      this.apiModule = apiModuleParam;
      this.firebaseModule = firebaseModuleParam;
      this.okHttpModule = okHttpModuleParam;
      this.interceptorModule = interceptorModuleParam;
      this.repositoryModule = repositoryModuleParam;
      // Together the two initializer calls assign every Provider field before the constructor
      // returns, so a child component created later never reads a null provider.
      initialize(apiModuleParam, prefsModuleParam, appModuleParam, repositoryModuleParam, firebaseModuleParam, okHttpModuleParam, interceptorModuleParam);
      initialize2(apiModuleParam, prefsModuleParam, appModuleParam, repositoryModuleParam, firebaseModuleParam, okHttpModuleParam, interceptorModuleParam);
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck.provider, which runs the inner get() at most
     * once, locks during that first call and returns the same object afterwards. The ids are not
     * in field order; each id must be the case in SwitchingProvider.get() that builds the field's
     * type, because the casts there are unchecked.
     */
    private void initialize(final AppModule apiModuleParam, final AppServices prefsModuleParam,
        final ApplicationContextModule appModuleParam, final SettingsProvider repositoryModuleParam,
        final AndroidIdProviderFactory firebaseModuleParam, final DownloadApiModule okHttpModuleParam,
        final DownloadClientModule interceptorModuleParam) {
      // Case 0 reads backupManagerProvider inside its get(), not here, so assigning id 1 first is
      // not required; both fields only need to exist before prefsListenerProvider.get() runs.
      this.backupManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
      this.prefsListenerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      this.pkDProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
      // Case 2 builds the shared client from provideOkHttpClientBuilder() and provideO4B2(); the
      // access-token API inside the interceptor comes from provideBuilderRetrofit(), so this path
      // never calls okHttpClientProvider.get() again. A change that routed it through
      // provideRetrofit() would make this provider call itself while it is still building.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      this.jlJ02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      // Case 6 builds the FirebaseAnalytics object once; every FirebaseEventLogger and
      // FirebaseScreenLogger built by provideJkE2() and provideJkH() wraps this same object.
      this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
      // The app-wide CoroutineDispatcher from case 7, read by the application object, the remote
      // config repository, many view models, the download preference fragment and the point list
      // presenter.
      this.ssL02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
      this.handlerThreadProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
      this.ssL02HandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
      // Case 11 builds the BookDownloadDao from the shared database; every DownloadRepositoryImpl
      // and every DownloadWorker receives this same DAO.
      this.jlD2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
      // Unlike its neighbours, this provider is wrapped with SingleCheck.provider rather than DoubleCheck.provider. It is
      // the only value in provideWorkerFactoryMap().
      this.downloadWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
      this.x1A2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
      this.q1B2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
      // Cases 14, 15 and 16 form a chain: the ApolloService needs the ApolloClient and the
      // ApolloStore, and the client needs the shared OkHttpClient and that same store, so all of
      // them are created on the first znKProvider.get().
      this.znKProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
      this.dnA2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
      // Case 13 combines the shared ApolloService with the DeviceInfo from case 17; case 12 then
      // pairs this registrar with FirebaseMessaging and the scope from case 19.
      this.dnD2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
      this.firebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
      // The CoroutineScope from CoroutineScopes.INSTANCE.createScope(); case 12 is its only
      // reader.
      this.ssP02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
      // One RegisterDeviceUseCase per component; the application object and the messaging service
      // both receive this same instance.
      this.dnFProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
      // One BooleanFlag per component; TopActivity injection and ViewerContainerViewModel (case
      // 46) read this field, so both see the same flag object.
      this.repositoryT02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
      // One VouchersRepositoryImpl per component, read by VoucherListUseCase, the activity's point
      // purchase and retry use cases, app.cyroza.CyroZa and the PurchaseDialogViewModel factory.
      this.repositoryY02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
      // DataStore object from case 22, created once per component; every LoginBonusRepositoryImpl
      // built by provideRepositoryD02() wraps it.
      this.elE2DataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
      // FirebaseRemoteConfig from case 23; each RemoteConfigRepositoryImpl built by
      // provideRepositoryP02() pairs it with the app dispatcher.
      this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
      // Agreement DataStore from case 25; case 24 is its only reader, so the one
      // AgreementRepositoryImpl is the only object here that holds it.
      this.preferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
    }

    /**
     * Same pattern as initialize for the remaining fields; the case bodies reach modules through
     * appComponentImpl's fields, not through these parameters.
     */
    private void initialize2(final AppModule apiModuleParam, final AppServices prefsModuleParam,
        final ApplicationContextModule appModuleParam, final SettingsProvider repositoryModuleParam,
        final AndroidIdProviderFactory firebaseModuleParam, final DownloadApiModule okHttpModuleParam,
        final DownloadClientModule interceptorModuleParam) {
      // One AgreementRepositoryImpl per component, built from the shared ApolloService and the
      // agreement DataStore; view models, presenters, the point list presenter and the free series
      // factory all receive this object.
      this.flB2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
      // Case 26 builds the ReadingHistoryDao from the shared database; provideOlP() wraps it in a
      // new ReadingHistoryDataStoreImpl on each call.
      this.jlR02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
      // DataStore from case 28; case 27 is its only reader.
      this.elHDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 28));
      // SignUpPromotionRepositoryImpl (id 27) reads elHDataStoreProvider, which is assigned on the line above.
      this.repositoryS02Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
      // DataStore from case 31; case 30 is its only reader.
      this.elB2DataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 31));
      // The same SwitchingProvider 30 object goes into two fields. repositoryT2Provider holds it
      // bare. lmD2Provider holds it wrapped by DoubleCheck.provider. Case 30 constructs a new PageProgressRepositoryImpl on every
      // get(), so a value from repositoryT2Provider.get() does not pass through the wrapper behind
      // lmD2Provider. lmD2Provider is the field read by case 29 and by view model 46. The cast in
      // case 30 is unchecked, so the PageProgressRepositoryImpl it returns must be usable as InAppReviewViewerSession wherever
      // lmD2Provider's value is used.
      this.lmD2Provider = DoubleCheck.provider((Provider) (this.repositoryT2Provider = new SwitchingProvider<>(appComponentImpl, 30)));
      // Case 29 reads lmD2Provider, so the viewer-close handler and ViewerContainerViewModel hold
      // the same InAppReviewViewerSession object, but each gets its own RemoteConfigRepositoryImpl
      // through provideRepositoryP02().
      this.baA2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 29));
      // One FlagState per component from case 32; CreateCommentViewModel is its only reader.
      this.repositoryKProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 32));
      // Case 33 supplies the FirebaseInAppMessaging object; provideJkF() is its only reader, and
      // only the top view model in case 44 calls that.
      this.weQProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 33));
    }

    /**
     * Sets the application's members. Values read from provider fields (firebaseAnalyticsProvider,
     * ssL02Provider, dnFProvider, znKProvider) are the ones other consumers also get through those
     * fields. Every provideX() value is built for this call alone. For example, provideMmH() and
     * provideMmI() each build their own RepositoryE02 and RepositoryI02, and
     * provideRepositoryI02() is called once more for the preferences repository.
     */
    private CyveZoApp injectCyveZoApp(CyveZoApp instance) {
      // Each argument is evaluated just before its setter; a provider-backed value whose cache is
      // still empty is built right here, and later readers of that field get the same object.
      instance.setDownloadNotifier(provideN4B2());
      instance.setPaymentAlertNotifier(provideKkA2());
      instance.setPreferencesRepository(provideRepositoryI02());
      instance.setMyAccountRepository(provideB5W2());
      instance.setMissionEventUseCase(provideMmH());
      instance.setMissionListUseCase(provideMmI());
      instance.setEventListener(provideJkE2());
      instance.setFirebaseAnalytics(firebaseAnalyticsProvider.get());
      instance.setDispatcher(ssL02Provider.get());
      instance.setObserveAuthState(provideMmJ());
      instance.setAuthPreferenceStore(provideOlF());
      // A new HiltWorkerFactory is built for this call; it finds a worker's factory by the
      // worker's class-name string.
      instance.setWorkerFactory(provideHiltWorkerFactory());
      // The same RegisterDeviceUseCase object that ServiceCImpl later gives the messaging service.
      instance.setRegisterDeviceUseCase(dnFProvider.get());
      // The shared ApolloService; if nothing asked for it earlier, this get() also creates the
      // ApolloClient, the ApolloStore and the shared OkHttpClient.
      instance.setApolloService(znKProvider.get());
      return instance;
    }

    /**
     * Goes through okHttpModule but still takes provideRetrofit(), so the magazine download API is
     * built from the Retrofit that was given the shared client, not the download client from
     * provideOkHttpClient().
     */
    MagazineDownloadApi provideC5B2() {
      return okHttpModule.provideMagazineDownloadApi(provideRetrofit());
    }

    /**
     * provideD5G() already builds its own EpisodeReadStatusRepository and
     * ReadingStatusRepositoryImpl and this method builds another of each, so one SignInUseCaseImpl
     * holds two of each, plus a new RealmLastReadPageRepository.
     */
    SignInUseCaseImpl provideX7I() {
      return new SignInUseCaseImpl(provideD5G(), provideJ5M(), provideJ5Q02(), new RealmLastReadPageRepository());
    }

    /**
     * Each Realm data store from the provideF4* methods is new per call, but all of them receive
     * the single dispatcher cached by ssL02HandlerProvider.
     */
    RealmReadEpisodeDataStore provideF4E02() {
      return new RealmReadEpisodeDataStore(ssL02HandlerProvider.get());
    }

    /**
     * New DownloadNotifier per call: the application object gets one and every DownloadWorker gets
     * its own.
     */
    DownloadNotifier provideN4B2() {
      return new DownloadNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Uncached accessor: ServiceWProvider.provide runs on each call with a Retrofit obtained from
     * provideRetrofit(); the other ServiceXProvider accessors below have the same shape.
     */
    LogoutApi provideC5I() {
      return ServiceWProvider.provide(apiModule, provideRetrofit());
    }

    RealmReadMagazineDataStore provideF4V02() {
      return new RealmReadMagazineDataStore(ssL02HandlerProvider.get());
    }

    /**
     * Takes its client from provideOkHttpClient(), which calls interceptorModule.provideDownloadClient.
     * That is a separate client from the one in okHttpClientProvider, which backs
     * provideRetrofit() and provideQlA2().
     */
    DownloadPackageStore provideOlK() {
      return new DownloadPackageStore(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideOkHttpClient());
    }

    ClearAccountUseCaseImpl provideX7J() {
      return new ClearAccountUseCaseImpl(provideD5G());
    }

    RealmReadVolumeDataStore provideF4N12() {
      return new RealmReadVolumeDataStore(ssL02HandlerProvider.get());
    }

    /**
     * Builds a new DownloadRepositoryImpl from seven values: the context,
     * ClockProvider2.provide(), preferences opened through provideSharedPreferences(), the
     * magazine download API, a DownloadPackageStore on the download client, a
     * DecryptorRepositoryImpl with a new XorKeyProvider, and the BookDownloadDao. Only the DAO is
     * read from a provider field; every other argument comes from a fresh call.
     */
    DownloadRepositoryImpl provideRepositoryR() {
      return new DownloadRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), ClockProvider2.provide(), provideSharedPreferences(), provideC5B2(), provideOlK(), provideB5C2(),
          jlD2Provider.get());
    }

    MagazineListApi provideC5J() {
      return ServiceXProvider.provide(apiModule, provideRetrofit());
    }

    RealmInformationViewDataStore provideF4V12() {
      return new RealmInformationViewDataStore(ssL02HandlerProvider.get());
    }

    /**
     * SeriesPagesApiImpl wraps a new SeriesEpisodesRepositoryImpl, which in turn builds its own
     * EpisodeReadStatusRepository; the EpisodeListViewModel factory calls this once per view
     * model.
     */
    SeriesPagesApiImpl provideF8A2() {
      return new SeriesPagesApiImpl(provideB5Q02());
    }

    /**
     * Pairs the magazine list API with a new MagazineReadStatusRepository; provideM8B2() wraps the
     * result for PremiumCyroZa2.
     */
    MagazineLabelRepository provideB5O() {
      return new MagazineLabelRepository(provideC5J(), provideJ5C02());
    }

    /**
     * Pairs a new SystemTimeSource with a ViewTimeRepository from provideN5C2(), which holds its
     * own AuthPreferenceStore and information-view Realm store; InformationListViewModel (case 19)
     * is its only caller.
     */
    InformationViewUseCaseImpl provideD9C2() {
      return new InformationViewUseCaseImpl(new SystemTimeSource(), provideN5C2());
    }

    EpisodePurchaseApi provideC5C2() {
      return ServiceNProvider.provide(apiModule, provideRetrofit());
    }

    MagazineViewerApi provideC5K() {
      return ServiceYProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Same shape as provideD9C2() but with the series-detail view time repository; only the
     * SeriesDetailViewModel factory calls it.
     */
    SeriesDetailViewUseCaseImpl provideD9F() {
      return new SeriesDetailViewUseCaseImpl(new SystemTimeSource(), provideN5H());
    }

    EpisodeViewerApi provideC5D2() {
      return ServicePProvider.provide(apiModule, provideRetrofit());
    }

    MagazineViewerRepositoryImpl provideB5T2() {
      return new MagazineViewerRepositoryImpl(provideC5K());
    }

    /**
     * Builds a UserAccountRepositoryImpl on the register API and a new AuthRepositoryImpl;
     * AccountRegistrationViewModel (case 2) is its only caller.
     */
    SignUpUseCaseImpl provideX7L() {
      return new SignUpUseCaseImpl(provideB5A2(), provideD5G());
    }

    EpisodeViewerRepositoryImpl provideB5E2() {
      return new EpisodeViewerRepositoryImpl(provideC5D2());
    }

    /**
     * The key is the fully qualified class name as a string literal, so moving or renaming
     * DownloadWorker without changing it would leave the worker with no entry. The value is the
     * SingleCheck-wrapped provider, so every map built here holds the same factory object.
     */
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> provideWorkerFactoryMap() {
      return Collections.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap(
          "jp.co.jalvozo.cyvezo.data.repository.worker.DownloadWorker", downloadWorkerFactoryProvider);
    }

    /**
     * New RemoteConfigRepositoryImpl per call over the shared FirebaseRemoteConfig and dispatcher;
     * the in-app review handler, ViewerContainerViewModel and app.cyroza.CyroZa each get their
     * own.
     */
    RemoteConfigRepositoryImpl provideRepositoryP02() {
      return new RemoteConfigRepositoryImpl(remoteConfigProvider.get(), ssL02Provider.get());
    }

    /**
     * Called from many injections and view models; each call wraps the one FirebaseAnalytics
     * object in a new FirebaseEventLogger, so the loggers differ by identity but share that
     * object.
     */
    FirebaseEventLogger provideJkE2() {
      return new FirebaseEventLogger(firebaseAnalyticsProvider.get());
    }

    /**
     * Entry point for code outside the graph; it returns a new FirebaseEventLogger typed as
     * app.analytics.event.EventListener, so FirebaseEventLogger must implement that interface for
     * this to compile.
     */
    @Override
    public app.analytics.event.EventListener eventListener() {
      return provideJkE2();
    }

    EpisodeReadMarker provideR8F() {
      return new EpisodeReadMarker(provideJ5M());
    }

    /**
     * MyListRemoveAction gets its own MyListRepositoryImpl; provideL8A2() and provideL8B2() do the
     * same for the add action and the observer.
     */
    MyListRemoveAction provideL8C2() {
      return new MyListRemoveAction(provideB5B02());
    }

    /**
     * Asks interceptorModule for a client on every call with only the context; it receives neither
     * the interceptor set nor the AuthenticationInterceptor that case 2 gives the shared client.
     */
    OkHttpClient provideOkHttpClient() {
      return interceptorModule.provideDownloadClient(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    MagazineReadMarker provideR8L() {
      return new MagazineReadMarker(provideJ5C02());
    }

    /**
     * No Retrofit is held in a field. Every API accessor calls RetrofitProvider.provide again, always with the shared
     * client from okHttpClientProvider and GsonProvider2.provide().
     */
    Retrofit provideRetrofit() {
      return RetrofitProvider.provide(apiModule, okHttpClientProvider.get(), GsonProvider2.provide());
    }

    FreeSeriesCampaignApi provideC5E2() {
      return ServiceRProvider.provide(apiModule, provideRetrofit());
    }

    VolumeReadMarker provideR8R() {
      return new VolumeReadMarker(provideJ5Q02());
    }

    /**
     * Screen-level counterpart of provideJkE2(): a new FirebaseScreenLogger per call over the same
     * FirebaseAnalytics object.
     */
    FirebaseScreenLogger provideJkH() {
      return new FirebaseScreenLogger(firebaseAnalyticsProvider.get());
    }

    /**
     * New FreeSeriesCampaignRepository over the campaign API on each call.
     */
    FreeSeriesCampaignRepository provideG5C2() {
      return new FreeSeriesCampaignRepository(provideC5E2());
    }

    /**
     * Builds its own MissionRepositoryImpl and PreferencesRepositoryImpl; the application object,
     * TopActivity, the mission and viewer view models and the purchase dialog factory each get a
     * separate MissionEventUseCase.
     */
    MissionEventUseCase provideMmH() {
      return new MissionEventUseCase(provideRepositoryE02(), provideRepositoryI02());
    }

    SeriesDetailApi provideC5S() {
      return ServiceFProvider.provide(apiModule, provideRetrofit());
    }

    FukyoRepositoryImpl provideRepositoryS() {
      return new FukyoRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideSharedPreferences());
    }

    MissionListUseCase provideMmI() {
      return new MissionListUseCase(provideRepositoryE02(), provideRepositoryI02());
    }

    SeriesDetailRepositoryImpl provideRepositoryR02() {
      return new SeriesDetailRepositoryImpl(provideC5S());
    }

    /**
     * ReadingPositionRepository takes no arguments here and in provideZ8D2(), so each fetcher and
     * each saver has its own repository instance.
     */
    ReadingPositionFetcher provideZ8B2() {
      return new ReadingPositionFetcher(new ReadingPositionRepository());
    }

    /**
     * Pairs the bonus-mission API from provideQlA2() with the shared MissionGroupDao;
     * provideMmH(), provideMmI() and app.cyroza.CyroZa each build one.
     */
    MissionRepositoryImpl provideRepositoryE02() {
      return new MissionRepositoryImpl(provideQlA2(), jlJ02Provider.get());
    }

    /**
     * Pairs a new AuthPreferenceStore with a new series-detail Realm store; MyListRepositoryImpl,
     * SeriesDetailViewUseCaseImpl and the history and my-list view models each build one.
     */
    SeriesViewTimeRepository provideN5H() {
      return new SeriesViewTimeRepository(provideOlF(), provideF4G());
    }

    /**
     * New HiltWorkerFactory per call; the map inside is new too, but its one value is always the
     * same downloadWorkerFactoryProvider object.
     */
    HiltWorkerFactory provideHiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(provideWorkerFactoryMap());
    }

    AccountApi provideC5L() {
      return ServiceZProvider.provide(apiModule, provideRetrofit());
    }

    SeriesEpisodesApi provideC5T2() {
      return ServiceIProvider.provide(apiModule, provideRetrofit());
    }

    FirebaseInAppMessagingLogger provideJkF() {
      return new FirebaseInAppMessagingLogger(weQProvider.get());
    }

    /**
     * Pairs the account API with a new AccountStore; account loading, download availability,
     * magazine access checks, payment status and subscription updates each build their own.
     */
    MyAccountRepositoryImpl provideB5W2() {
      return new MyAccountRepositoryImpl(provideC5L(), new AccountStore());
    }

    /**
     * Pairs the series episodes API with a new EpisodeReadStatusRepository.
     */
    SeriesEpisodesRepositoryImpl provideB5Q02() {
      return new SeriesEpisodesRepositoryImpl(provideC5T2(), provideJ5M());
    }

    NoticesApi provideC5F() {
      return ServiceTProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * The RealmMyLikeDataStore here takes no dispatcher, unlike the provideF4* stores, and the
     * config comes from ConfigProvider.provide(repositoryModule) on each call.
     */
    CachedLikeRepository provideI5G() {
      return new CachedLikeRepository(new RealmMyLikeDataStore(), ConfigProvider.provide(repositoryModule));
    }

    SeriesSearchApi provideC5U2() {
      return ServiceKProvider.provide(apiModule, provideRetrofit());
    }

    InformationRepositoryImpl provideB5H() {
      return new InformationRepositoryImpl(provideC5F());
    }

    MyListApi provideC5M() {
      return ServiceAAProvider.provide(apiModule, provideRetrofit());
    }

    SearchNextPageUseCase provideC8A2() {
      return new SearchNextPageUseCase(provideB5S02());
    }

    ViewTimeRepository provideN5C2() {
      return new ViewTimeRepository(provideOlF(), provideF4V12());
    }

    /**
     * Pairs the my-list API with the shared ApolloService and a new SeriesViewTimeRepository.
     */
    MyListRepositoryImpl provideB5B02() {
      return new MyListRepositoryImpl(provideC5M(), znKProvider.get(), provideN5H());
    }

    SeriesSearchRepositoryImpl provideB5S02() {
      return new SeriesSearchRepositoryImpl(provideC5U2());
    }

    /**
     * New ConnectivityNetworkRepository per call, built from the application context only.
     */
    ConnectivityNetworkRepository provideK5A2() {
      return new ConnectivityNetworkRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    SearchKeywordUseCase provideC8B2() {
      return new SearchKeywordUseCase(provideB5S02());
    }

    /**
     * Second Retrofit path: it passes an OkHttpClient.Builder from provideOkHttpClientBuilder()
     * and MoshiProvider2.provide() instead of a built client and Gson. Its only caller is
     * provideC5A2(), and because it avoids okHttpClientProvider, the access-token API can be
     * created while case 2 is still building the shared client.
     */
    Retrofit provideBuilderRetrofit() {
      return RetrofitBuilderProvider.provide(apiModule, provideOkHttpClientBuilder(), MoshiProvider2.provide());
    }

    SeriesVolumesApi provideC5V2() {
      return ServiceLProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Wraps a new AuthRepositoryImpl; LaunchViewModel (activity case 0) is its only caller.
     */
    SignOutUseCaseImpl provideX7A2() {
      return new SignOutUseCaseImpl(provideD5G());
    }

    /**
     * Asks prefsModule for a NotificationManagerCompat on each call; provideKkA2() is its only
     * caller.
     */
    NotificationManagerCompat provideNotificationManagerCompat() {
      return prefsModule.createNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    SeriesVolumesRepositoryImpl provideB5V02() {
      return new SeriesVolumesRepositoryImpl(provideC5V2(), provideJ5Q02());
    }

    /**
     * Wraps a new AuthRepositoryImpl; only the application object receives one.
     */
    AuthStateUseCase provideMmJ() {
      return new AuthStateUseCase(provideD5G());
    }

    ReadingPositionSaver provideZ8D2() {
      return new ReadingPositionSaver(new ReadingPositionRepository());
    }

    /**
     * Pairs a new AuthPreferenceStore with a new RealmLastReadPageRepository; the last-page
     * resolver, LoadBookImpl, the series reading status loader and app.cyroza.CyroZa each get
     * their own.
     */
    LastReadPageRepositoryImpl provideRepositoryB02() {
      return new LastReadPageRepositoryImpl(provideOlF(), new RealmLastReadPageRepository());
    }

    ObserveAccountUseCaseImpl provideX7K() {
      return new ObserveAccountUseCaseImpl(provideD5G());
    }

    /**
     * Rebuilds the interceptor set on every call from InterceptorsProvider.provide(apiModule).
     * provideOkHttpClientBuilder() is its only caller.
     */
    Set<Interceptor> provideInterceptors() {
      // LinkedHashSet keeps the iteration order InterceptorsProvider.provide returns and drops any
      // entry equal to an earlier one.
      return new LinkedHashSet<>(InterceptorsProvider.provide(apiModule));
    }

    LastReadPageResolver provideU8B2() {
      return new LastReadPageResolver(provideRepositoryB02());
    }

    /**
     * New ObserveDownloadProgresses with its own DownloadRepositoryImpl; the download view model,
     * PremiumCyroZa2 and PremiumCyroZa each get one.
     */
    ObserveDownloadProgresses provideE8Q() {
      return new ObserveDownloadProgresses(provideRepositoryR());
    }

    /**
     * Pairs a new CachedLikeRepository with a new SystemTimeSource; LaunchViewModel is its only
     * caller.
     */
    SeriesLikeAction provideH8I() {
      return new SeriesLikeAction(provideI5G(), new SystemTimeSource());
    }

    LikeSeriesApi provideC5G() {
      return ServiceUProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Combines connectivity, a download repository and an account repository, all new;
     * PremiumCyroZa (case 29) is its only caller.
     */
    DownloadAvailability provideE8V2() {
      return new DownloadAvailability(provideK5A2(), provideRepositoryR(), provideB5W2());
    }

    /**
     * Opens preferences through prefsModule on every call, passing the one cached listener each
     * time; that listener was built from the one BackupManager, so every preferences wrapper built
     * here passes along the same listener object.
     */
    SharedPreferences provideSharedPreferences() {
      return prefsModule.openPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), prefsListenerProvider.get());
    }

    /**
     * A new ServiceCBuilder per call, bound to this component; its build() throws unless
     * service(...) was called first.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(appComponentImpl);
    }

    LikeApiRepository provideI5A2() {
      return new LikeApiRepository(provideC5G());
    }

    /**
     * Wraps a new CachedLikeRepository; only ViewerContainerViewModel receives one.
     */
    MyLikeStreamImpl provideH8H() {
      return new MyLikeStreamImpl(provideI5G());
    }

    /**
     * Pairs a new DownloadRepositoryImpl with a new ConnectivityNetworkRepository; the download
     * view model, PremiumCyroZa2 and PremiumCyroZa each build one.
     */
    StartOrStopDownloadingMagazineImpl provideE8K02() {
      return new StartOrStopDownloadingMagazineImpl(provideRepositoryR(), provideK5A2());
    }

    /**
     * Contributes no value to this flag set; Collections.emptySet() returns an immutable empty
     * set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * Builds a LikeApiRepository on the like API and a new CachedLikeRepository;
     * ViewerContainerViewModel is its only caller.
     */
    LikeUseCaseImpl provideH8G() {
      return new LikeUseCaseImpl(provideI5A2(), provideI5G(), new SystemTimeSource());
    }

    MyListObserver provideL8B2() {
      return new MyListObserver(provideB5B02());
    }

    /**
     * Combines three API objects and a new AccountStore; UpdateSubscriptionStatus and
     * PurchaseSubscriptionImpl in the activity component are its callers.
     */
    PremiumStatusRepository provideB5H12() {
      return new PremiumStatusRepository(provideC5P(), provideC5O(), provideC5L(), new AccountStore());
    }

    /**
     * Entry point for injecting the application object. It only forwards to injectCyveZoApp.
     */
    @Override
    public void inject(CyveZoApp cyveZoApp) {
      injectCyveZoApp(cyveZoApp);
    }

    /**
     * Assembles three loaders, a last-read-page repository and the shared ApolloService;
     * MagazineViewerLoader alone builds two DownloadRepositoryImpl objects, one directly and one
     * inside its MagazineAccessChecker.
     */
    LoadBookImpl provideY8H() {
      return new LoadBookImpl(provideY8J(), provideY8W2(), provideY8V2(), provideRepositoryB02(), znKProvider.get());
    }

    /**
     * Wraps the shared VouchersRepositoryImpl; only the point list presenter receives one.
     */
    VoucherListUseCase provideMmM() {
      return new VoucherListUseCase(repositoryY02Provider.get());
    }

    RegisterApi provideC5W2() {
      return ServiceMProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * A new builder per call; each retained component it builds owns its own myPageL12Provider and
     * retained lifecycle provider.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    EpisodeViewerLoader provideY8J() {
      return new EpisodeViewerLoader(provideB5E2());
    }

    PurchaseListSource provideO8A2() {
      return new PurchaseListSource(provideRepositoryM02());
    }

    /**
     * ViewerRecoveryClearer and ViewerRecoveryLoader (provideU8H) each build their own
     * ViewerRecoveryRepository over a new ViewerRecoveryStore.
     */
    ViewerRecoveryClearer provideU8F() {
      return new ViewerRecoveryClearer(provideM5A2());
    }

    FreeSeriesCampaignDetailProvider provideB8B2() {
      return new FreeSeriesCampaignDetailProvider(provideG5C2());
    }

    /**
     * Wraps a new EpisodeReadStatusRepository; the series episodes, table of episodes, episode
     * list and series detail view models call it.
     */
    EpisodeListProvider provideR8S() {
      return new EpisodeListProvider(provideJ5M());
    }

    ViewerRecoveryRepository provideM5A2() {
      return new ViewerRecoveryRepository(provideF5G());
    }

    InformationLoader provideT8A2() {
      return new InformationLoader(provideB5H());
    }

    MagazineListProvider provideR8T2() {
      return new MagazineListProvider(provideJ5C02());
    }

    ViewerRecoveryLoader provideU8H() {
      return new ViewerRecoveryLoader(provideM5A2());
    }

    /**
     * Four values: the magazine viewer repository, a download repository, a MagazineAccessChecker
     * with its own download repository, and connectivity; LoadBookImpl is its only caller.
     */
    MagazineViewerLoader provideY8V2() {
      return new MagazineViewerLoader(provideB5T2(), provideRepositoryR(), provideW8J(), provideK5A2());
    }

    VolumeListProvider provideR8U2() {
      return new VolumeListProvider(provideJ5Q02());
    }

    VolumeDetailApi provideC5X2() {
      return ServiceOProvider.provide(apiModule, provideRetrofit());
    }

    MagazineLabelRepositoryImpl provideM8B2() {
      return new MagazineLabelRepositoryImpl(provideB5O());
    }

    /**
     * Called from two places: case 2 when the shared client is built, and provideBuilderRetrofit()
     * each time provideC5A2() builds an AccessTokenApi. Each call builds a new interceptor set,
     * while the AndroidIdProvider from pkDProvider is the same object every time.
     */
    OkHttpClient.Builder provideOkHttpClientBuilder() {
      return OkHttpClientBuilderProvider.provide(apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideInterceptors(), pkDProvider.get());
    }

    VolumeDetailRepository provideB5J12() {
      return new VolumeDetailRepository(provideC5X2());
    }

    /**
     * Callers are provideO4B2() and provideD5G(); each call goes through provideBuilderRetrofit(),
     * so each AuthRepositoryImpl gets an AccessTokenApi built on a fresh OkHttpClient.Builder.
     */
    AccessTokenApi provideC5A2() {
      return AdapterProvider.provide(apiModule, provideBuilderRetrofit());
    }

    FreeSeriesNextCampaignProvider provideB8D2() {
      return new FreeSeriesNextCampaignProvider(provideG5C2());
    }

    /**
     * New PaymentAlertNotifier per call with its own NotificationManagerCompat; the application
     * object and CheckPaymentStatus each hold one.
     */
    PaymentAlertNotifier provideKkA2() {
      return new PaymentAlertNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideNotificationManagerCompat());
    }

    VolumePurchaseApi provideC5Y2() {
      return ServiceQProvider.provide(apiModule, provideRetrofit());
    }

    UserAccountRepositoryImpl provideB5A2() {
      return new UserAccountRepositoryImpl(provideC5W2());
    }

    LoadMoreSeriesEpisodesImpl provideJ8A2() {
      return new LoadMoreSeriesEpisodesImpl(provideB5Q02());
    }

    /**
     * Uses provideQlA2(), the Moshi-based bonus mission service, not a provideRetrofit() API;
     * LoadPointProductList is its only caller.
     */
    PointProductRepositoryImpl provideRepositoryH02() {
      return new PointProductRepositoryImpl(provideQlA2());
    }

    RensaBexApi provideC5Z2() {
      return ServiceSProvider.provide(apiModule, provideRetrofit());
    }

    MyListAddAction provideL8A2() {
      return new MyListAddAction(provideB5B02());
    }

    LoadMoreSeriesVolumesImpl provideJ8B2() {
      return new LoadMoreSeriesVolumesImpl(provideB5V02());
    }

    PointPurchaseApi provideC5N() {
      return ServiceABProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Declared to return MagazineListSource while building a RensaBexRepositoryImpl over the
     * RensaBex API; VolumeContentRepository and RensaBexLoader see only the MagazineListSource
     * type.
     */
    MagazineListSource provideH5E2() {
      return new RensaBexRepositoryImpl(provideC5Z2());
    }

    /**
     * Uses the shared client from okHttpClientProvider with MoshiProvider2.provide(), the same second argument as
     * provideBuilderRetrofit(). provideRetrofit() uses GsonProvider2.provide() instead.
     */
    BonusMissionApi provideQlA2() {
      return MoshiServiceProvider.provide(apiModule, okHttpClientProvider.get(), MoshiProvider2.provide());
    }

    LoadMyAccountUseCaseImpl provideX7B2() {
      return new LoadMyAccountUseCaseImpl(provideB5W2());
    }

    /**
     * New PreferencesRepositoryImpl per call over preferences opened by
     * provideSharedPreferences(); the application object, the mission use cases, several view
     * models, the purchased series loaders and the sort dialog each get their own.
     */
    PreferencesRepositoryImpl provideRepositoryI02() {
      return new PreferencesRepositoryImpl(provideSharedPreferences());
    }

    VoucherService provideElA2() {
      return ServiceDProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Wraps a PremiumTopRepository that pairs the premium top API with a new
     * MagazineReadStatusRepository; PremiumCyroZa is its only caller.
     */
    TopLoaderImpl provideM8D2() {
      return new TopLoaderImpl(provideB5J02());
    }

    PremiumReceiptApi provideC5O() {
      return ServiceADProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Pairs ArticlePresenter with a new AuthRepositoryImpl; ArticleFragment injection is its only
     * caller.
     */
    ArticlePresenter provideI9D2() {
      return new ArticlePresenter(provideD5G());
    }

    /**
     * LoadPurchasedSeriesImpl and LoadMorePurchasedSeriesImpl (provideJ8D2) each build their own
     * PurchasedSeriesRepository and PreferencesRepositoryImpl; PurchasedSeriesListViewModel takes
     * both.
     */
    LoadPurchasedSeriesImpl provideJ8C2() {
      return new LoadPurchasedSeriesImpl(provideB5M02(), provideRepositoryI02());
    }

    GalreNexApi provideC5P() {
      return app.di2.ApiServiceProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Builds a new AuthPreferenceStore on every call. AuthRepositoryImpl, EpisodeReadStatusRepository, MagazineReadStatusRepository, ReadingStatusRepositoryImpl, ViewTimeRepository, ViewTimeRepository and the
     * repositories that take it each get their own.
     */
    AuthPreferenceStore provideOlF() {
      return new AuthPreferenceStore(provideSharedPreferences());
    }

    LoadMorePurchasedSeriesImpl provideJ8D2() {
      return new LoadMorePurchasedSeriesImpl(provideB5M02(), provideRepositoryI02());
    }

    PremiumTopApi provideC5Q() {
      return ServiceACProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Its only caller is case 2, which DoubleCheck runs at most once, so one
     * AuthenticationInterceptor is built per component; its AuthPreferenceStore is separate from
     * the ones other repositories build.
     */
    AuthenticationInterceptor provideO4B2() {
      return new AuthenticationInterceptor(provideOlF(), provideC5A2());
    }

    LoadSeriesEpisodesImpl provideJ8E2() {
      return new LoadSeriesEpisodesImpl(provideB5Q02());
    }

    PremiumTopRepository provideB5J02() {
      return new PremiumTopRepository(provideC5Q(), provideJ5C02());
    }

    /**
     * Builds all six dependencies on every call. provideC5H() and provideC5I() each call RetrofitProvider.provide
     * again, while provideC5A2() goes through the builder path. Each view model or activity
     * binding that takes this gets its own copy.
     */
    AuthRepositoryImpl provideD5G() {
      return new AuthRepositoryImpl(provideC5A2(), provideC5H(), provideC5I(), provideOlF(), provideJ5M(), provideJ5Q02());
    }

    /**
     * LoadSeriesEpisodesImpl and LoadMoreSeriesEpisodesImpl each build their own
     * SeriesEpisodesRepositoryImpl, so one SeriesEpisodesLoaderImpl holds two.
     */
    SeriesEpisodesLoaderImpl provideJ8J() {
      return new SeriesEpisodesLoaderImpl(provideJ8E2(), provideJ8A2());
    }

    /**
     * Wraps a new PurchaseRepositoryImpl; only the PurchaseDialogViewModel factory calls it.
     */
    ProductPurchaseSource provideO8B2() {
      return new ProductPurchaseSource(provideRepositoryM02());
    }

    AuthorSeriesSearch provideZ7C2() {
      return new AuthorSeriesSearch(provideB5S02());
    }

    LoadSeriesVolumesImpl provideJ8K() {
      return new LoadSeriesVolumesImpl(provideB5V02());
    }

    /**
     * Pairs the episode purchase and volume purchase APIs; PurchaseListSource,
     * ProductPurchaseSource and the purchase dialog each get their own.
     */
    PurchaseRepositoryImpl provideRepositoryM02() {
      return new PurchaseRepositoryImpl(provideC5C2(), provideC5Y2());
    }

    /**
     * Four values, all new per call: an account repository, connectivity, a download repository
     * and a SystemTimeSource.
     */
    MagazineAccessChecker provideW8J() {
      return new MagazineAccessChecker(provideB5W2(), provideK5A2(), provideRepositoryR(), new SystemTimeSource());
    }

    /**
     * Same shape as provideJ8J() for volumes: two loaders, each with its own
     * SeriesVolumesRepositoryImpl.
     */
    SeriesVolumesLoaderImpl provideJ8P() {
      return new SeriesVolumesLoaderImpl(provideJ8K(), provideJ8B2());
    }

    PurchasedApi provideC5R() {
      return ServiceCProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * New CleanDownloads with its own DownloadRepositoryImpl; DownloadPreferenceFragment is its
     * only receiver.
     */
    CleanDownloads provideE8A2() {
      return new CleanDownloads(provideRepositoryR());
    }

    MagazineContentRepository provideB9H() {
      return new MagazineContentRepository(provideB5T2(), provideRepositoryR());
    }

    PurchasedSeriesRepository provideB5M02() {
      return new PurchasedSeriesRepository(provideC5R());
    }

    /**
     * New XorKeyProvider over a new Base64Decoder; its only caller is provideB5C2(), so each
     * DownloadRepositoryImpl gets its own key provider.
     */
    XorKeyProvider provideF5A2() {
      return new XorKeyProvider(new Base64Decoder());
    }

    VolumeContentRepository provideB9L() {
      return new VolumeContentRepository(provideH5E2());
    }

    /**
     * Each call builds a new EpisodeReadStatusRepository around a new AuthPreferenceStore and a new RealmReadEpisodeDataStore. Only the handler value passed
     * into RealmReadEpisodeDataStore is shared.
     */
    EpisodeReadStatusRepository provideJ5M() {
      return new EpisodeReadStatusRepository(provideOlF(), provideF4E02());
    }

    DecryptorRepositoryImpl provideB5C2() {
      return new DecryptorRepositoryImpl(provideF5A2());
    }

    VolumeDetailSource provideZ7D2() {
      return new VolumeDetailSource(provideB5J12());
    }

    MagazineReadStatusRepository provideJ5C02() {
      return new MagazineReadStatusRepository(provideOlF(), provideF4V02());
    }

    /**
     * Pairs a new DownloadRepositoryImpl with a new SystemTimeSource; PremiumCyroZa is its only
     * caller.
     */
    DeleteOldDownloads provideE8F() {
      return new DeleteOldDownloads(provideRepositoryR(), new SystemTimeSource());
    }

    RensaBexLoader provideY8W2() {
      return new RensaBexLoader(provideH5E2());
    }

    ReadingStatusRepositoryImpl provideJ5Q02() {
      return new ReadingStatusRepositoryImpl(provideOlF(), provideF4N12());
    }

    CleanUnusedDownloads provideE8K() {
      return new CleanUnusedDownloads(provideRepositoryR());
    }

    /**
     * New CacheRepositoryImpl from the context; ClearLocalCacheUseCase in the view model component
     * is its only caller.
     */
    CacheRepositoryImpl provideRepositoryC02() {
      return new CacheRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * New ReadingHistoryDataStoreImpl over the shared ReadingHistoryDao; provideRepositoryN02()
     * builds one per call.
     */
    ReadingHistoryDataStoreImpl provideOlP() {
      return new ReadingHistoryDataStoreImpl(jlR02Provider.get());
    }

    DeleteSelectedDownloads provideE8P() {
      return new DeleteSelectedDownloads(provideRepositoryR());
    }

    EmailLoginApi provideC5H() {
      return ServiceVProvider.provide(apiModule, provideRetrofit());
    }

    /**
     * Pairs the reading history store with ClockProvider2.provide(); SaveReadingHistory, both
     * ReadingHistoryUseCase methods and HistoryViewModel each build one.
     */
    ReadingHistoryRepositoryImpl provideRepositoryN02() {
      return new ReadingHistoryRepositoryImpl(provideOlP(), ClockProvider2.provide());
    }

    /**
     * New ViewerRecoveryStore from the context; each ViewerRecoveryRepository gets its own.
     */
    ViewerRecoveryStore provideF5G() {
      return new ViewerRecoveryStore(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Wraps the one DataStore from elE2DataStoreProvider; LoginBonusDialogViewModel and
     * app.cyroza.CyroZa each build a LoginBonusRepositoryImpl around it.
     */
    LoginBonusRepositoryImpl provideRepositoryD02() {
      return new LoginBonusRepositoryImpl(elE2DataStoreProvider.get());
    }

    RealmSeriesDetailViewDataStore provideF4G() {
      return new RealmSeriesDetailViewDataStore(ssL02HandlerProvider.get());
    }

    /**
     * One class serves every app-level binding: the id picks a case in get(), and whether the
     * result is cached depends only on the wrapper the caller puts around it; constructing one
     * runs no case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Must match a case label below; an id without one reaches default and throws AssertionError
       * carrying the id.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      // Creates the binding selected by id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases that need another shared binding go through appComponentImpl's provider fields, so
        // that binding's cache is used; cases that call provideX() get new objects on each run.
        switch (id) {
          case 0:
            // Builds the preference listener through createPreferenceListener on prefsModule, from
            // the one BackupManager of case 1.
            return (T) appComponentImpl.prefsModule.createPreferenceListener(appComponentImpl.backupManagerProvider.get());
          case 1:
            return (T) appComponentImpl.prefsModule.createBackupManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 2:
            // HttpClientProvider receives the builder from provideOkHttpClientBuilder(), which was
            // given the interceptor set and AndroidIdProvider, plus a separate
            // AuthenticationInterceptor; the result is cached and reused by provideRetrofit(),
            // provideQlA2() and case 15.
            return (T) HttpClientProvider.provide(appComponentImpl.apiModule, appComponentImpl.provideOkHttpClientBuilder(), appComponentImpl.provideO4B2());
          case 3:
            // The one read of firebaseModule; CacheStoreProvider.provideCacheStore's result backs
            // pkDProvider, typed AndroidIdProvider, so it must be usable as one.
            return (T) CacheStoreProvider.provideCacheStore(appComponentImpl.firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 4:
            // EpisodeDaoProvider over the shared database; the result lands in jlJ02Provider,
            // typed MissionGroupDao, and the unchecked cast means it must be usable as that type
            // wherever provideRepositoryE02() passes it on.
            return (T) EpisodeDaoProvider.provide(appComponentImpl.appDatabaseProvider.get());
          case 5:
            // Runs at most once per component because appDatabaseProvider is DoubleCheck-wrapped,
            // so cases 4, 11 and 26 build their DAOs on the same AppDatabase.
            return (T) AppDatabaseProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 6:
            // FirebaseAnalytics from the application context.
            return (T) FirebaseAnalyticsProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 7:
            // Supplies the app-wide CoroutineDispatcher held by ssL02Provider.
            return (T) app.di3.ApiServiceProvider.provide();
          case 8:
            // Turns the HandlerThread from case 9 into a dispatcher through
            // RealmSchedulerProvider.INSTANCE.createScheduler.
            return (T) RealmSchedulerProvider.INSTANCE.createScheduler(appComponentImpl.handlerThreadProvider.get());
          case 9:
            // Cached by handlerThreadProvider, so createIoThread() runs at most once per
            // component.
            return (T) RealmSchedulerProvider.INSTANCE.createIoThread();
          case 10:
            // Each create() builds a new DownloadWorker. The context and WorkerParameters come
            // from the caller for that one worker. The TimeSource, provideRepositoryR(), provideOlK()
            // and provideN4B2() values are new for every worker. The jlD2Provider value is the
            // same one that provideRepositoryR() also receives.
            return (T) new WorkerAssistedFactory() {
              @Override
              public DownloadWorker create(Context context, WorkerParameters parameters) {
                // provideRepositoryR() builds a DownloadPackageStore through provideOlK() and the
                // next argument builds another, so each worker holds two separate package stores
                // and asks for the download client twice.
                return new DownloadWorker(context, parameters, new SystemTimeSource(), appComponentImpl.provideRepositoryR(),
                    appComponentImpl.jlD2Provider.get(), appComponentImpl.provideOlK(), appComponentImpl.provideN4B2());
              }
            };
          case 11:
            // SeriesDaoProvider over the shared database; the value lands in jlD2Provider, typed
            // BookDownloadDao.
            return (T) SeriesDaoProvider.provide(appComponentImpl.appDatabaseProvider.get());
          case 12:
            // Built from three cached values; as a DoubleCheck binding it is built once even
            // though both the application object and the messaging service ask for it.
            return (T) new RegisterDeviceUseCase(appComponentImpl.dnD2Provider.get(), appComponentImpl.firebaseMessagingProvider.get(), appComponentImpl.ssP02Provider.get());
          case 13:
            // DeviceRegistrar from the shared ApolloService and DeviceInfo.
            return (T) new DeviceRegistrar(appComponentImpl.znKProvider.get(), appComponentImpl.dnA2Provider.get());
          case 14:
            // The ApolloService from RepositoryProvider.provide, given the cached client and
            // store; every znKProvider reader shares it.
            return (T) RepositoryProvider.provide(appComponentImpl.apiModule, appComponentImpl.q1B2Provider.get(), appComponentImpl.x1A2Provider.get());
          case 15:
            // ServiceHProvider receives the OkHttpClient object cached by case 2 and the store
            // from case 16.
            return (T) ServiceHProvider.provide(appComponentImpl.apiModule, appComponentImpl.okHttpClientProvider.get(), appComponentImpl.x1A2Provider.get());
          case 16:
            // ServiceEProvider, ServiceJProvider and ServiceGProvider are each called with
            // apiModule during the single run of this case, and their results go to
            // ComponentProvider.provide.
            return (T) ComponentProvider.provide(appComponentImpl.apiModule, ServiceEProvider.provide(appComponentImpl.apiModule), ServiceJProvider.provide(appComponentImpl.apiModule), ServiceGProvider.provide(appComponentImpl.apiModule));
          case 17:
            // DeviceInfo from DeviceInfoProvider.INSTANCE.buildDeviceInfo().
            return (T) DeviceInfoProvider.INSTANCE.buildDeviceInfo();
          case 18:
            return (T) FirebaseMessagingProvider.provide();
          case 19:
            return (T) CoroutineScopes.INSTANCE.createScope();
          case 20:
            // A plain new BooleanFlag; sharing comes from repositoryT02Provider's DoubleCheck
            // wrapper, not from this case.
            return (T) new BooleanFlag();
          case 21:
            // Each run builds VouchersRepositoryImpl with a new PointPurchaseApi accessor, a new VoucherService and a new VoucherStore. The
            // wrapping on repositoryY02Provider decides how often this runs.
            return (T) new VouchersRepositoryImpl(appComponentImpl.provideC5N(), appComponentImpl.provideElA2(), new VoucherStore());
          case 22:
            // Because elE2DataStoreProvider caches the result, this context-based DataStore
            // factory runs at most once per component.
            return (T) AccountDataStoreProvider.provideAccountDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 23:
            return (T) RemoteConfigProvider2.provide();
          case 24:
            // AgreementRepositoryImpl from the shared ApolloService and the agreement DataStore of
            // case 25.
            return (T) new AgreementRepositoryImpl(appComponentImpl.znKProvider.get(), appComponentImpl.preferencesDataStoreProvider.get());
          case 25:
            // AgreementStateHolder.INSTANCE.getAgreementStateStore with the application context.
            return (T) AgreementStateHolder.INSTANCE.getAgreementStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 26:
            // HistoryDaoProvider over the shared database.
            return (T) HistoryDaoProvider.provide(appComponentImpl.appDatabaseProvider.get());
          case 27:
            // SignUpPromotionRepositoryImpl over the DataStore from case 28.
            return (T) new SignUpPromotionRepositoryImpl(appComponentImpl.elHDataStoreProvider.get());
          case 28:
            // Cached by elHDataStoreProvider, so at most one run per component.
            return (T) SubscriptionDataStoreProvider.provideSubscriptionDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 29:
            return (T) new InAppReviewOnViewerCloseHandler(appComponentImpl.lmD2Provider.get(), appComponentImpl.provideRepositoryP02());
          case 30:
            return (T) new PageProgressRepositoryImpl(appComponentImpl.elB2DataStoreProvider.get());
          case 31:
            // Cached by elB2DataStoreProvider, so at most one run per component.
            return (T) SettingsDataStoreProvider.provideSettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
          case 32:
            // A plain new FlagState; repositoryKProvider's wrapper makes it shared.
            return (T) new FlagState();
          case 33:
            // ApiClientProvider.provide(); the value lands in weQProvider, typed
            // FirebaseInAppMessaging.
            return (T) ApiClientProvider.provide();
          default:
            // Unreachable for the ids assigned in initialize and initialize2, which all lie in 0
            // to 33.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no providers of its own; it injects the messaging service and reads the
   * app component's RegisterDeviceUseCase.
   */
  private static final class ServiceCImpl implements ServiceComponent, GeneratedComponent,
      CyveZoFirebaseMessagingServiceInjector {
    private final ServiceCImpl serviceCImpl = this;

    private final AppComponentImpl appComponentImpl;

    ServiceCImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets a single member; the messaging service gets the same RegisterDeviceUseCase the
     * application object received.
     */
    private CyveZoFirebaseMessagingService injectCyveZoFirebaseMessagingService(
        CyveZoFirebaseMessagingService instance) {
      instance.setRegisterDeviceUseCase(appComponentImpl.dnFProvider.get());
      return instance;
    }

    @Override
    public void inject(CyveZoFirebaseMessagingService cyveZoFirebaseMessagingService) {
      injectCyveZoFirebaseMessagingService(cyveZoFirebaseMessagingService);
    }
  }

  /**
   * Component retained across configuration changes of one activity; it owns the retained
   * lifecycle and the FilterState provider, and every ActivityCImpl and ViewModelCImpl created
   * through it receives this instance.
   */
  private static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Case 0's ActivityRetainedLifecycle, cached so getActivityRetainedLifecycle() returns the
     * same object on every call.
     */
    Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    Provider<FilterState> myPageL12Provider;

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
      // 1 calls new FilterState() on every get().
      this.myPageL12Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 1));
    }

    /**
     * A new ActivityCBuilder per call, bound to this retained component; every activity component
     * built from it, and every view model component those create, reach this retained component's
     * FilterState.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns whatever retainedLifecycleProvider yields. Case 0 builds it with ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle().
      return retainedLifecycleProvider.get();
    }

    /**
     * Same dispatch scheme as the app-level SwitchingProvider, for the two retained bindings.
     */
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
        switch (id) {
          case 0:
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          case 1:
            return (T) new FilterState();
          // Reached only for an id other than 0 or 1.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component created for each view model Hilt builds, carrying that view model's
   * SavedStateHandle; its fifty providers are bare SwitchingProviders, so each get() constructs a
   * new view model, and getHiltViewModelMap() exposes them keyed by class name.
   */
  private static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * None of these provider fields is read anywhere except as a value in getHiltViewModelMap().
     */
    Provider<PremiumCyroZa2> gaX2Provider;

    Provider<RewardedAdViewModel> mnB2Provider;

    Provider<MissionListViewModel> missionQ12Provider;

    Provider<MyListBonusViewModel> missionS22Provider;

    Provider<MyListViewModel> myPageJ2Provider;

    Provider<MyPageViewModel> myPageT3Provider;

    Provider<PointTransactionHistoryViewModel> settingsS3Provider;

    Provider<PremiumCyroZa> gaE12Provider;

    Provider<PremiumTrialStartViewModel> premiumL12Provider;

    Provider<PremiumViewModel> premiumViewRProvider;

    Provider<SeriesEpisodesViewModel> bnL02Provider;

    Provider<PurchasedSeriesListViewModel> myPageG52Provider;

    Provider<PurchasedSeriesViewModel> myPageY52Provider;

    Provider<SeriesVolumesViewModel> bnX12Provider;

    Provider<SeriesSearchViewModel> w9OProvider;

    Provider<SeriesPurchaseHistoryViewModel> settingsU52Provider;

    Provider<SettingsViewModel> settingsX82Provider;

    Provider<SignUpPromotionViewModel> registrationW12Provider;

    Provider<StartPageViewModel> missionN42Provider;

    Provider<TableOfEpisodesViewModel> tableOfContentsI02Provider;

    Provider<ViewerViewModel> iaIProvider;

    Provider<VolumeContentViewModel> jaIProvider;

    Provider<jp.co.jalvozo.cyvezo.feature.top.CyroZa> topL62Provider;

    Provider<VerticalViewerViewModel> xaQProvider;

    Provider<ViewerContainerViewModel> viewerK42Provider;

    Provider<AllGenresViewModel> campaignI32Provider;

    Provider<VolumeDetailViewModel> volumeE02Provider;

    Provider<VolumeDetailViewModel2> volumeR12Provider;

    Provider<AccountInheritingViewModel> settingsH02Provider;

    Provider<LoginPresenter> qmE2Provider;

    Provider<AccountRegistrationViewModel> rmLProvider;

    Provider<AgreementViewModel> agreementT2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.campaign.CampaignViewModel> campaignT2Provider;

    Provider<AllRankingsViewModel> rankingIProvider;

    Provider<TorleViaViewModel> haB2Provider;

    Provider<ZenvelixViewModel> zenvelixF02Provider;

    Provider<VolumeCampaignViewModel> campaignT02Provider;

    Provider<InviteTabContentViewModel> invitationV2Provider;

    Provider<CommentListViewModel> commentR12Provider;

    Provider<CreateCommentViewModel> commentF42Provider;

    Provider<DownloadViewModel> y9RProvider;

    Provider<FeaturedSeriesListViewModel> topT12Provider;

    Provider<FreeLatestEpisodeViewModel> freeLatestEpisodeE32Provider;

    Provider<app.presentation.campaign.CampaignViewModel> x9SProvider;

    Provider<HistoryViewModel> myPageH12Provider;

    Provider<HorizontalViewerViewModel> taY2Provider;

    Provider<jp.co.jalvozo.cyvezo.feature.top.EpisodeClickHandler> topZ22Provider;

    Provider<InformationListViewModel> informationRProvider;

    Provider<CodeInputTabContentViewModel> invitationF62Provider;

    Provider<LoginBonusDialogViewModel> missionJ02Provider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by every case whose view model takes a SavedStateHandle, so each of them receives the
     * handle this component was built with.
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
     * Ids 0 to 24 here and 25 to 49 in initialize2 follow the order of the entries in
     * getHiltViewModelMap().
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

    /**
     * Keys are class-name strings wrapped by LazyClassKeyMap, so a lookup by Class matches on
     * getName(); each name must map to the provider whose case builds that class, because get()
     * casts without checking. ActivityCImpl.viewModelKeys() must list the same fifty names.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return (Map) LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(50)
          .put(AccountInheritingViewModel.class.getName(), settingsH02Provider)
          .put(LoginPresenter.class.getName(), qmE2Provider)
          .put(AccountRegistrationViewModel.class.getName(), rmLProvider)
          .put(AgreementViewModel.class.getName(), agreementT2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.CampaignViewModel.class.getName(), campaignT2Provider)
          .put(AllRankingsViewModel.class.getName(), rankingIProvider)
          .put(TorleViaViewModel.class.getName(), haB2Provider)
          .put(ZenvelixViewModel.class.getName(), zenvelixF02Provider)
          .put(VolumeCampaignViewModel.class.getName(), campaignT02Provider)
          .put(InviteTabContentViewModel.class.getName(), invitationV2Provider)
          .put(CommentListViewModel.class.getName(), commentR12Provider)
          .put(CreateCommentViewModel.class.getName(), commentF42Provider)
          .put(DownloadViewModel.class.getName(), y9RProvider)
          .put(FeaturedSeriesListViewModel.class.getName(), topT12Provider)
          .put(FreeLatestEpisodeViewModel.class.getName(), freeLatestEpisodeE32Provider)
          .put(app.presentation.campaign.CampaignViewModel.class.getName(), x9SProvider)
          .put(HistoryViewModel.class.getName(), myPageH12Provider)
          .put(HorizontalViewerViewModel.class.getName(), taY2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.top.EpisodeClickHandler.class.getName(), topZ22Provider)
          .put(InformationListViewModel.class.getName(), informationRProvider)
          .put(CodeInputTabContentViewModel.class.getName(), invitationF62Provider)
          .put(LoginBonusDialogViewModel.class.getName(), missionJ02Provider)
          .put(PremiumCyroZa2.class.getName(), gaX2Provider)
          .put(RewardedAdViewModel.class.getName(), mnB2Provider)
          .put(MissionListViewModel.class.getName(), missionQ12Provider)
          .put(MyListBonusViewModel.class.getName(), missionS22Provider)
          .put(MyListViewModel.class.getName(), myPageJ2Provider)
          .put(MyPageViewModel.class.getName(), myPageT3Provider)
          .put(PointTransactionHistoryViewModel.class.getName(), settingsS3Provider)
          .put(PremiumCyroZa.class.getName(), gaE12Provider)
          .put(PremiumTrialStartViewModel.class.getName(), premiumL12Provider)
          .put(PremiumViewModel.class.getName(), premiumViewRProvider)
          .put(SeriesEpisodesViewModel.class.getName(), bnL02Provider)
          .put(PurchasedSeriesListViewModel.class.getName(), myPageG52Provider)
          .put(PurchasedSeriesViewModel.class.getName(), myPageY52Provider)
          .put(SeriesVolumesViewModel.class.getName(), bnX12Provider)
          .put(SeriesSearchViewModel.class.getName(), w9OProvider)
          .put(SeriesPurchaseHistoryViewModel.class.getName(), settingsU52Provider)
          .put(SettingsViewModel.class.getName(), settingsX82Provider)
          .put(SignUpPromotionViewModel.class.getName(), registrationW12Provider)
          .put(StartPageViewModel.class.getName(), missionN42Provider)
          .put(TableOfEpisodesViewModel.class.getName(), tableOfContentsI02Provider)
          .put(ViewerViewModel.class.getName(), iaIProvider)
          .put(VolumeContentViewModel.class.getName(), jaIProvider)
          .put(jp.co.jalvozo.cyvezo.feature.top.CyroZa.class.getName(), topL62Provider)
          .put(VerticalViewerViewModel.class.getName(), xaQProvider)
          .put(ViewerContainerViewModel.class.getName(), viewerK42Provider)
          .put(AllGenresViewModel.class.getName(), campaignI32Provider)
          .put(VolumeDetailViewModel.class.getName(), volumeE02Provider)
          .put(VolumeDetailViewModel2.class.getName(), volumeR12Provider).build());
    }

    /**
     * Empty because none of the fifty view models here takes caller-supplied arguments; the
     * assisted factories in this file come from FragmentCImpl's SwitchingProvider and reach
     * fragments through their inject methods.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }

    /**
     * ClearLocalCacheUseCase over a new CacheRepositoryImpl; SettingsViewModel (case 38) is its
     * only caller.
     */
    ClearLocalCacheUseCase provideMmB2() {
      return new ClearLocalCacheUseCase(appComponentImpl.provideRepositoryC02());
    }

    /**
     * New SaveReadingHistory per call; HorizontalViewerViewModel and VerticalViewerViewModel each
     * get one.
     */
    SaveReadingHistory provideMmC2() {
      return new SaveReadingHistory(appComponentImpl.provideRepositoryN02());
    }

    /**
     * LoadCurrentLoginBonusPeriod over the shared ApolloService; only LoginBonusDialogViewModel
     * takes it.
     */
    LoadCurrentLoginBonusPeriod provideMmD2() {
      return new LoadCurrentLoginBonusPeriod(appComponentImpl.znKProvider.get());
    }

    /**
     * Pairs ClockProvider2.provide() with a new CachedLikeRepository; only
     * ViewerContainerViewModel takes it.
     */
    LoadTodayMyLike provideMmG() {
      return new LoadTodayMyLike(ClockProvider2.provide(), appComponentImpl.provideI5G());
    }

    /**
     * Same body as FragmentCImpl.provideMmN(); this copy serves ViewerContainerViewModel and the
     * fragment copy serves RecommendedViewModel.
     */
    ReadingHistoryUseCase provideMmN() {
      return new ReadingHistoryUseCase(appComponentImpl.provideRepositoryN02());
    }

    /**
     * Holds all three enclosing components because cases read app-level bindings, the retained
     * FilterState and this component's handle and provide methods.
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
        // No case caches its result: each get() constructs a new view model together with new
        // copies of every provideX() value it passes, and only values read through provider fields
        // are shared.
        switch (id) {
          case 0:
            // The SettingsNavigationHandler built here is a separate object from the one built for
            // SettingsViewModel in case 38.
            return (T) new AccountInheritingViewModel(appComponentImpl.znKProvider.get(), new SettingsNavigationHandler(), appComponentImpl.provideJkH());
          case 1:
            // createCacheStore() is invoked on prefsModule once per cache-store parameter;
            // provideX7I() brings its own AuthRepositoryImpl and read-status repositories.
            return (T) new LoginPresenter(appComponentImpl.provideX7I(), appComponentImpl.prefsModule.createCacheStore());
          case 2:
            // Besides a SignUpUseCaseImpl built for this view model, it receives the shared
            // ApolloService and the shared AgreementRepositoryImpl.
            return (T) new AccountRegistrationViewModel(appComponentImpl.provideX7L(), appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 3:
            // The handle comes first here, while most other cases pass it last;
            // AgreementViewModel's constructor fixes this order.
            return (T) new AgreementViewModel(viewModelCImpl.savedStateHandle, appComponentImpl.flB2Provider.get());
          case 4:
            // Cases 4, 8 and 47 pass the same four kinds of value in the same order: an event
            // logger, the shared ApolloClient, a new CampaignNavigationHandler and the handle.
            // Case 5 passes a RankingNavigationHandler and places it first.
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.CampaignViewModel(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new CampaignNavigationHandler(),
                viewModelCImpl.savedStateHandle);
          case 5:
            return (T) new AllRankingsViewModel(new RankingNavigationHandler(), appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(),
                viewModelCImpl.savedStateHandle);
          case 6:
            // Uses CoroutineScopes.INSTANCE.getDispatcher(), not ssL02Provider; cases 29 and 31 do
            // the same, so these three take their dispatcher from a different source than the
            // ssL02Provider readers.
            return (T) new TorleViaViewModel(appComponentImpl.provideZ7C2(), CoroutineScopes.INSTANCE.getDispatcher(), new SeriesDetailWorkNavigationHandler());
          case 7:
            // The only dependency is the handle.
            return (T) new ZenvelixViewModel(viewModelCImpl.savedStateHandle);
          case 8:
            return (T) new VolumeCampaignViewModel(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new CampaignNavigationHandler(),
                viewModelCImpl.savedStateHandle);
          case 9:
            // InviteTabContentViewModel and CodeInputTabContentViewModel (case 20) take the same
            // two values: the shared ApolloService and a new event logger.
            return (T) new InviteTabContentViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 10:
            return (T) new CommentListViewModel(appComponentImpl.znKProvider.get(), new CommentNavigationHandler(), appComponentImpl.provideJkH(),
                appComponentImpl.provideJkE2(), viewModelCImpl.savedStateHandle);
          case 11:
            // The only reader of repositoryKProvider, so the FlagState is shared only among
            // CreateCommentViewModel instances built under one app component.
            return (T) new CreateCommentViewModel(appComponentImpl.znKProvider.get(), new CommentCreatedNavigationHandler(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2(), appComponentImpl.repositoryKProvider.get());
          case 12:
            // Worked count: provideE8Q(), provideE8K02(), provideW8J() and provideE8P() each build
            // a DownloadRepositoryImpl, so one DownloadViewModel holds four separate download
            // repositories whose only provider-field argument is the BookDownloadDao.
            return (T) new DownloadViewModel(appComponentImpl.provideE8Q(), appComponentImpl.provideE8K02(), appComponentImpl.provideW8J(), appComponentImpl.provideE8P(), appComponentImpl.provideRepositoryI02(), new SystemTimeSource(), appComponentImpl.prefsModule.createCacheStore(),
                new DownloadNavigatorImpl());
          case 13:
            // provideL8A2() and provideL8C2() each build their own MyListRepositoryImpl.
            return (T) new FeaturedSeriesListViewModel(appComponentImpl.znKProvider.get(), new TopSeriesNavigatorImpl(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideJkE2());
          case 14:
            // Takes the shared ApolloClient and the shared AgreementRepositoryImpl, with the
            // handle last.
            return (T) new FreeLatestEpisodeViewModel(appComponentImpl.q1B2Provider.get(), new FreeLatestEpisodeNavigatorImpl(), appComponentImpl.provideJkE2(), appComponentImpl.flB2Provider.get(), viewModelCImpl.savedStateHandle);
          case 15:
            // provideB8B2() and provideB8D2() each build a FreeSeriesCampaignRepository, so this
            // view model holds two.
            return (T) new app.presentation.campaign.CampaignViewModel(appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideB8B2(), appComponentImpl.provideB8D2(), appComponentImpl.provideJkE2(), new DiscoverCampaignNavigatorImpl());
          case 16:
            // Eleven arguments; provideRepositoryN02() and provideN5H() each bring their own
            // AuthPreferenceStore, and the FilterState comes from the retained component rather
            // than this one.
            return (T) new HistoryViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryN02(), appComponentImpl.provideN5H(), appComponentImpl.provideX7K(),
                appComponentImpl.provideJkE2(), appComponentImpl.ssL02Provider.get(), new MyPageNavigatorImpl(), activityRetainedCImpl.myPageL12Provider.get(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), viewModelCImpl.savedStateHandle);
          case 17:
            // Sixteen arguments; provideMmC2() comes from this view model component, and
            // provideMmH() builds a MissionEventUseCase separate from the application's.
            return (T) new HorizontalViewerViewModel(appComponentImpl.provideZ8B2(), appComponentImpl.provideR8F(), appComponentImpl.provideR8R(), appComponentImpl.provideR8L(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideL8B2(), appComponentImpl.prefsModule.createCacheStore(),
                appComponentImpl.provideU8B2(), appComponentImpl.provideU8H(), appComponentImpl.provideU8F(), new ImagePagePrefetcher(), viewModelCImpl.provideMmC2(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideMmH(), new ViewerNavigatorImpl());
          case 18:
            // No shared state: the handler gets a new ImmersiveTransitionNavigatorImpl.
            return (T) new jp.co.jalvozo.cyvezo.feature.top.EpisodeClickHandler(new app.navigation.ImmersiveTransitionNavigatorImpl());
          case 19:
            // Pairs an information loader with the information view use case, a cache store and a
            // new navigator.
            return (T) new InformationListViewModel(appComponentImpl.provideT8A2(), appComponentImpl.provideD9C2(),
                appComponentImpl.prefsModule.createCacheStore(), new app.navigation.InformationNavigatorImpl());
          case 20:
            return (T) new CodeInputTabContentViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 21:
            // provideMmD2() comes from this component; provideRepositoryD02() wraps the one
            // login-bonus DataStore.
            return (T) new LoginBonusDialogViewModel(viewModelCImpl.provideMmD2(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2(), appComponentImpl.provideRepositoryD02());
          case 22:
            // Nine arguments, including provideM8B2() for magazine labels and a
            // MagazineAccessChecker from provideW8J(); case 29 orders its download arguments
            // differently.
            return (T) new PremiumCyroZa2(appComponentImpl.provideM8B2(), appComponentImpl.provideX7B2(), appComponentImpl.provideR8T2(), appComponentImpl.provideE8Q(), appComponentImpl.provideE8K02(), appComponentImpl.provideW8J(), new SystemTimeSource(),
                appComponentImpl.prefsModule.createCacheStore(), new MagazineNavigationHandler());
          case 23:
            // Shares the AndroidIdProvider from pkDProvider with the shared HTTP client builder
            // and gets a new AuthPreferenceStore.
            return (T) new RewardedAdViewModel(appComponentImpl.pkDProvider.get(), appComponentImpl.provideOlF());
          case 24:
            // provideMmI() and provideMmH() each build their own MissionRepositoryImpl and
            // PreferencesRepositoryImpl.
            return (T) new MissionListViewModel(new app.navigation.MissionListNavigatorImpl(), appComponentImpl.provideMmI(), appComponentImpl.provideMmH(), appComponentImpl.ssL02Provider.get(), appComponentImpl.provideJkE2(), viewModelCImpl.savedStateHandle);
          case 25:
            return (T) new MyListBonusViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2(), appComponentImpl.provideJkH());
          case 26:
            // Reads the same FilterState provider as case 16; apart from the ApolloService, the
            // other values are new for this view model.
            return (T) new MyListViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideN5H(), appComponentImpl.provideX7K(), new app.navigation.MyListNavigatorImpl(), appComponentImpl.provideJkE2(), activityRetainedCImpl.myPageL12Provider.get());
          case 27:
            // Eight arguments; EventMeta is constructed inline, and the sign-up promotion and
            // agreement repositories are the shared app instances.
            return (T) new MyPageViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideX7K(), appComponentImpl.provideRepositoryI02(), appComponentImpl.repositoryS02Provider.get(), appComponentImpl.provideJkE2(), new jp.co.jalvozo.cyvezo.feature.mypage.EventMeta(), appComponentImpl.flB2Provider.get(), viewModelCImpl.savedStateHandle);
          case 28:
            // The second argument is the method reference QueryPager.Companion::invoke, not a
            // built object, so that constructor parameter must be a functional interface that
            // invoke matches.
            return (T) new PointTransactionHistoryViewModel(appComponentImpl.znKProvider.get(), app.graphql2.QueryPager.Companion::invoke, appComponentImpl.provideJkH());
          case 29:
            // Fourteen arguments; provideE8K02() comes before provideE8Q() here, the reverse of
            // case 22, so each slot must match its own parameter type.
            return (T) new PremiumCyroZa(appComponentImpl.provideM8D2(), appComponentImpl.provideX7B2(), appComponentImpl.provideR8T2(), appComponentImpl.provideE8K02(), appComponentImpl.provideE8Q(), appComponentImpl.provideE8V2(), appComponentImpl.provideW8J(), appComponentImpl.provideE8F(), new SystemTimeSource(),
                appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideRepositoryI02(), new app.navigation.PremiumNavigatorImpl(), appComponentImpl.znKProvider.get(), CoroutineScopes.INSTANCE.getDispatcher());
          case 30:
            return (T) new PremiumTrialStartViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 31:
            // Takes the shared ApolloService and AgreementRepositoryImpl, a new account loader,
            // the CoroutineScopes dispatcher and the handle.
            return (T) new PremiumViewModel(appComponentImpl.provideX7B2(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get(),
                CoroutineScopes.INSTANCE.getDispatcher(), viewModelCImpl.savedStateHandle);
          case 32:
            // Gets the episode loaders combined through provideJ8J(), while case 41 receives the
            // same two loaders separately.
            return (T) new SeriesEpisodesViewModel(appComponentImpl.provideJ8J(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(), appComponentImpl.prefsModule.createCacheStore(), new PurchaseNavigationHandler(), appComponentImpl.provideJkE2());
          case 33:
            // provideJ8C2() and provideJ8D2() each bring their own PurchasedSeriesRepository and
            // PreferencesRepositoryImpl, plus a third PreferencesRepositoryImpl passed directly.
            return (T) new PurchasedSeriesListViewModel(appComponentImpl.provideJ8C2(), appComponentImpl.provideJ8D2(), appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideRepositoryI02(), new SeriesInfoNavigationHandler(), viewModelCImpl.savedStateHandle);
          case 34:
            // The only dependency is a new navigator.
            return (T) new PurchasedSeriesViewModel(new app.navigation.PurchasedSeriesNavigatorImpl());
          case 35:
            // Volume counterpart of case 32, with provideJ8P() combining the two volume loaders
            // and no event logger.
            return (T) new SeriesVolumesViewModel(appComponentImpl.provideJ8P(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8U2(), appComponentImpl.prefsModule.createCacheStore(), new VolumePurchaseNavigationHandler());
          case 36:
            return (T) new SeriesSearchViewModel(appComponentImpl.provideC8B2(), appComponentImpl.provideC8A2(), appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideJkH());
          case 37:
            return (T) new SeriesPurchaseHistoryViewModel(appComponentImpl.znKProvider.get(), new BlogEntryNavigationHandler(), appComponentImpl.provideJkH());
          case 38:
            return (T) new SettingsViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryI02(), new SettingsNavigationHandler(), viewModelCImpl.provideMmB2());
          case 39:
            return (T) new SignUpPromotionViewModel(appComponentImpl.znKProvider.get(), appComponentImpl.provideL8A2(), appComponentImpl.repositoryS02Provider.get(), new AccountRegistrationNavigatorImpl(), appComponentImpl.provideJkE2(), appComponentImpl.ssL02Provider.get());
          case 40:
            return (T) new StartPageViewModel(appComponentImpl.znKProvider.get(), new MissionNavigatorImpl(), appComponentImpl.provideRepositoryI02(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2());
          case 41:
            return (T) new TableOfEpisodesViewModel(appComponentImpl.provideJ8E2(), appComponentImpl.provideJ8A2(),
                appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(), appComponentImpl.provideZ8D2(), appComponentImpl.prefsModule.createCacheStore(), new TableOfContentsNavigatorImpl());
          case 42:
            return (T) new ViewerViewModel(appComponentImpl.provideZ8D2(), appComponentImpl.provideB9H(), appComponentImpl.provideW8J(), appComponentImpl.prefsModule.createCacheStore());
          case 43:
            return (T) new VolumeContentViewModel(appComponentImpl.provideZ8D2(), appComponentImpl.provideB9L(), appComponentImpl.prefsModule.createCacheStore());
          case 44:
            return (T) new jp.co.jalvozo.cyvezo.feature.top.CyroZa(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryI02(), new TopNavigatorImpl(), appComponentImpl.provideJkE2(), appComponentImpl.provideJkH(), appComponentImpl.provideJkF(), viewModelCImpl.savedStateHandle);
          case 45:
            return (T) new VerticalViewerViewModel(appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideZ8B2(), appComponentImpl.provideR8F(), appComponentImpl.provideR8R(), appComponentImpl.provideU8B2(), appComponentImpl.provideU8H(), appComponentImpl.provideU8F(),
                viewModelCImpl.provideMmC2(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideMmH(), new ViewerBookNavigatorImpl());
          case 46:
            return (T) new ViewerContainerViewModel(ClockProvider2.provide(), appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2(), appComponentImpl.provideRepositoryP02(), appComponentImpl.lmD2Provider.get(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideL8A2(), appComponentImpl.provideH8G(),
                appComponentImpl.provideY8H(), viewModelCImpl.provideMmG(), appComponentImpl.provideMmH(), appComponentImpl.provideL8B2(), appComponentImpl.provideH8H(), appComponentImpl.provideL8C2(), appComponentImpl.ssL02Provider.get(), new ViewerNavigatorImpl(), appComponentImpl.repositoryT02Provider.get(),
                viewModelCImpl.provideMmN(), viewModelCImpl.savedStateHandle);
          case 47:
            return (T) new AllGenresViewModel(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new CampaignNavigationHandler(), viewModelCImpl.savedStateHandle);
          case 48:
            return (T) new VolumeDetailViewModel(appComponentImpl.provideZ7D2(), appComponentImpl.provideO8A2(), appComponentImpl.prefsModule.createCacheStore(),
                new app.navigation.VolumeDetailNavigatorImpl());
          case 49:
            return (T) new VolumeDetailViewModel2(appComponentImpl.provideJ8K(), appComponentImpl.provideJ8B2(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8U2(), appComponentImpl.prefsModule.createCacheStore(), new app.navigation.VolumeListNavigatorImpl());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component. One is created per ActivityCBuilder.build(), each with a new ServiceFactory
   * activityModule and the given Activity.
   */
  private static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ForceUpdateActivityInjector,
      MaintenanceActivityInjector,
      LaunchActivityInjector,
      TopActivityInjector,
      ValuePageActivityInjector,
      AccountLoginInjector,
      AccountRegistrationInjector,
      AccountInjector,
      AgreementInjector,
      ContactActivityInjector {
    Provider<LaunchViewModel> launchKProvider;

    Provider<MissionViewModel> pkIProvider;

    Provider<AndroidBillingService> repositoryIProvider;

    Provider<BillingRepository> lmA2Provider;

    Provider<app.cyroza.CyroZa> ikFProvider;

    private final ActivityCImpl activityCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ServiceFactory activityModule;

    private final Activity activity;

    ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ServiceFactory activityModule, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModule;
      this.activity = activityParam;
      initialize(activityModule, activityParam);
    }

    private void initialize(final ServiceFactory activityModule, final Activity activityParam) {
      this.launchKProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 0);
      this.pkIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 1);
      // This line follows the same pattern as lmD2Provider in the app component.
      // repositoryIProvider is the bare SwitchingProvider 3, which builds a new repository.i on
      // every get(). lmA2Provider is that same object wrapped with SingleCheck.provider. The mm.* methods of
      // this class and FragmentCImpl.provideMmF() all read lmA2Provider, so fragments under one
      // activity reach the activity's provider.
      this.lmA2Provider = SingleCheck.provider((Provider) (this.repositoryIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 3)));
      this.ikFProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 2);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      AccountActivityInjections.injectDependency(instance, provideNmS());
      return instance;
    }

    private ContactActivity injectContactActivityMembers(ContactActivity instance) {
      ContactActivityInjections.setEntryPoint(instance,
          new ContactPresenterImpl());
      return instance;
    }

    private ForceUpdateActivity injectForceUpdateActivity(ForceUpdateActivity instance) {
      ForceUpdateActivityFieldInjector.injectFactory(instance, new ForceUpdateFactory());
      return instance;
    }

    private LaunchActivity injectLaunchActivityMembers(LaunchActivity instance) {
      LaunchActivityMembersInjector.injectTimeSource(instance, new SystemTimeSource());
      LaunchActivityMembersInjector.injectViewModelProvider(instance, launchKProvider);
      return instance;
    }

    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
      MaintenanceActivityFieldInjector.injectFactory(instance, new MaintenanceFactory());
      return instance;
    }

    private TopActivity injectTopActivity(TopActivity instance) {
      TopActivityFieldInjector.setStore(instance, appComponentImpl.provideMmH());
      TopActivityFieldInjector.setNavigator(instance, appComponentImpl.repositoryT02Provider.get());
      TopActivityFieldInjector.setEventHandler(instance,
          new AgreementVersionIntentFactory());
      TopActivityFieldInjector.setUseCaseProvider(instance, pkIProvider);
      TopActivityFieldInjector.setFactoryProvider(instance, ikFProvider);
      return instance;
    }

    ReceiveLoginBonus provideMmQ() {
      return new ReceiveLoginBonus(appComponentImpl.znKProvider.get());
    }

    RetryPurchasePointImpl provideMmT2() {
      return new RetryPurchasePointImpl(lmA2Provider.get(), appComponentImpl.repositoryY02Provider.get());
    }

    BillingConnectionImpl provideMmU2() {
      return new BillingConnectionImpl(lmA2Provider.get());
    }

    BillingServiceWrapper provideMmV2() {
      return new BillingServiceWrapper(lmA2Provider.get());
    }

    UpdateSubscriptionStatus provideMmW2() {
      return new UpdateSubscriptionStatus(lmA2Provider.get(), appComponentImpl.provideB5W2(), appComponentImpl.provideB5H12(), appComponentImpl.znKProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(AccountActivity accountActivity) {
      injectAccountActivity(accountActivity);
    }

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
      injectContactActivityMembers(contactActivity);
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
      injectLaunchActivityMembers(launchActivity);
    }

    @Override
    public void inject(ForceUpdateActivity forceUpdateActivity) {
      injectForceUpdateActivity(forceUpdateActivity);
    }

    @Override
    public void inject(MaintenanceActivity maintenanceActivity) {
      injectMaintenanceActivity(maintenanceActivity);
    }

    AccountPresenter provideNmS() {
      return new AccountPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.provideX7B2(), appComponentImpl.provideX7J(), appComponentImpl.provideX7K(), provideMmW2(), appComponentImpl.prefsModule.createCacheStore());
    }

    ActivityProvider provideD4A2() {
      return activityModule.createActivityHelper(activity);
    }

    BillingClientProvider provideD4B2() {
      return activityModule.createContextHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
    }

    CheckPaymentStatus provideMmA2() {
      return new CheckPaymentStatus(appComponentImpl.provideB5W2(), appComponentImpl.provideKkA2());
    }

    public Map<Class<?>, Boolean> viewModelKeys() {
      return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(50)
          .put(AccountInheritingViewModel.class.getName(), true)
          .put(LoginPresenter.class.getName(), true)
          .put(AccountRegistrationViewModel.class.getName(), true)
          .put(AgreementViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.CampaignViewModel.class.getName(), true)
          .put(AllRankingsViewModel.class.getName(), true)
          .put(TorleViaViewModel.class.getName(), true)
          .put(ZenvelixViewModel.class.getName(), true)
          .put(VolumeCampaignViewModel.class.getName(), true)
          .put(InviteTabContentViewModel.class.getName(), true)
          .put(CommentListViewModel.class.getName(), true)
          .put(CreateCommentViewModel.class.getName(), true)
          .put(DownloadViewModel.class.getName(), true)
          .put(FeaturedSeriesListViewModel.class.getName(), true)
          .put(FreeLatestEpisodeViewModel.class.getName(), true)
          .put(app.presentation.campaign.CampaignViewModel.class.getName(), true)
          .put(HistoryViewModel.class.getName(), true)
          .put(HorizontalViewerViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.top.EpisodeClickHandler.class.getName(), true)
          .put(InformationListViewModel.class.getName(), true)
          .put(CodeInputTabContentViewModel.class.getName(), true)
          .put(LoginBonusDialogViewModel.class.getName(), true)
          .put(PremiumCyroZa2.class.getName(), true)
          .put(RewardedAdViewModel.class.getName(), true)
          .put(MissionListViewModel.class.getName(), true)
          .put(MyListBonusViewModel.class.getName(), true)
          .put(MyListViewModel.class.getName(), true)
          .put(MyPageViewModel.class.getName(), true)
          .put(PointTransactionHistoryViewModel.class.getName(), true)
          .put(PremiumCyroZa.class.getName(), true)
          .put(PremiumTrialStartViewModel.class.getName(), true)
          .put(PremiumViewModel.class.getName(), true)
          .put(SeriesEpisodesViewModel.class.getName(), true)
          .put(PurchasedSeriesListViewModel.class.getName(), true)
          .put(PurchasedSeriesViewModel.class.getName(), true)
          .put(SeriesVolumesViewModel.class.getName(), true)
          .put(SeriesSearchViewModel.class.getName(), true)
          .put(SeriesPurchaseHistoryViewModel.class.getName(), true)
          .put(SettingsViewModel.class.getName(), true)
          .put(SignUpPromotionViewModel.class.getName(), true)
          .put(StartPageViewModel.class.getName(), true)
          .put(TableOfEpisodesViewModel.class.getName(), true)
          .put(ViewerViewModel.class.getName(), true)
          .put(VolumeContentViewModel.class.getName(), true)
          .put(jp.co.jalvozo.cyvezo.feature.top.CyroZa.class.getName(), true)
          .put(VerticalViewerViewModel.class.getName(), true)
          .put(ViewerContainerViewModel.class.getName(), true)
          .put(AllGenresViewModel.class.getName(), true)
          .put(VolumeDetailViewModel.class.getName(), true)
          .put(VolumeDetailViewModel2.class.getName(), true).build());
    }

    PurchasePointImpl provideMmO() {
      return new PurchasePointImpl(lmA2Provider.get(), appComponentImpl.repositoryY02Provider.get());
    }

    PurchaseSubscriptionImpl provideMmP() {
      return new PurchaseSubscriptionImpl(lmA2Provider.get(), appComponentImpl.provideB5W2(), appComponentImpl.provideB5H12());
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
            return (T) new LaunchViewModel(appComponentImpl.provideX7A2(), appComponentImpl.provideH8I(), appComponentImpl.provideE8K(), appComponentImpl.ssL02Provider.get());
          case 1:
            return (T) new MissionViewModel(appComponentImpl.provideJkE2());
          case 2:
            return (T) new app.cyroza.CyroZa(appComponentImpl.ssL02Provider.get(), ClockProvider2.provide(), activityCImpl.provideMmW2(), activityCImpl.provideMmT2(), activityCImpl.provideMmA2(), appComponentImpl.provideRepositoryI02(), appComponentImpl.provideRepositoryE02(), appComponentImpl.provideRepositoryD02(), activityCImpl.provideMmQ(),
                appComponentImpl.repositoryY02Provider.get(), appComponentImpl.provideRepositoryP02(), appComponentImpl.provideD5G(), appComponentImpl.provideJ5M(), appComponentImpl.provideJ5Q02(), appComponentImpl.provideRepositoryB02(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 3:
            return (T) new AndroidBillingService(activityCImpl.provideD4A2(), activityCImpl.provideD4B2(), appComponentImpl.prefsModule.createCacheStore());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  private static final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
      app.premium.GalreNexFragmentInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ArticleFragmentInjector,
      FreeSeriesCampaignsFragmentInjector,
      SearchFragmentInjector,
      DownloadsFragmentInjector,
      MagazineIssueFragmentInjector,
      com.torritor.cyvezo.presentation.premium.view.PremiumFragmentInjector,
      TorleViaFragmentInjector,
      TableOfMagazineContentsInjector,
      TableOfVolumeContentsInjector,
      ValuePageFragmentInjector,
      FinishReadingPageFragmentInjector,
      SignUpPromotionInjector,
      FreeSeriesContainerComponent,
      CommentListInjector,
      CreateCommentInjector,
      DayOfWeekFragmentInjector,
      FreeLatestEpisodeFragmentInjector,
      InvitationPageFragmentInjector,
      LoginBonusDialogInjector,
      app.ui.thanks.ThanksPageFragmentInjector,
      MissionListFragmentInjector,
      MyListBonusFragmentInjector,
      StartPageFragmentInjector,
      HistoryFragmentInjector,
      MyListFragmentInjector,
      MyPageFragmentInjector,
      PurchasedSeriesFragmentInjector,
      PurchasedSeriesListFragmentInjector,
      PurchasedSeriesSortDialogInjector,
      PremiumTrialStartFragmentInjector,
      DralaTecEnableSheetFragmentInjector,
      PointListFragmentInjector,
      PurchaseFragmentInjector,
      AllRankingsFragmentInjector,
      RankingFragmentInjector,
      EpisodeListFragmentInjector,
      SeriesDetailFragmentInjector,
      AccountInheritingFragmentInjector,
      AccountInheritingSubscriptionAttentionFragmentInjector,
      DownloadPreferenceFragmentInjector,
      PointTransactionHistoryFragmentInjector,
      SeriesPurchaseHistoryFragmentInjector,
      SettingsFragmentInjector,
      InformationListFragmentInjector,
      FeaturedSeriesListFragmentInjector,
      ImmersiveTransitionFragmentInjector,
      TopFragmentInjector,
      TrialFollowUpDialogFragmentInjector,
      VerticalSeriesListFragmentInjector,
      BackLinkPageFragmentEntryPoint,
      HorizontalViewerFragmentEntryPoint,
      VerticalViewerFragmentEntryPoint,
      ViewerContainerFragmentEntryPoint,
      TableOfEpisodesInjector,
      VolumeDetailInjector,
      VolumeListInjector,
      ZenvelixComponent,
      ZenvelixFreeMagazineComponent,
      ZenvelixLatestMagazineComponent,
      PageTextFragmentInjector,
      CampaignComponent,
      CampaignInjector,
      SeriesComponent,
      FreeSeriesComponent,
      FreeLatestEpisodeInjector,
      SeriesListFragmentInjector,
      jp.co.jalvozo.cyvezo.feature.premium.PremiumFragmentInjector,
      DralaTecEnableSheetInjector,
      PageImageFragmentInjector,
      PageViewerFragmentInjector {
    Provider<GalreNexPagePresenter> laNProvider;

    Provider<GalreNexPresenter> laA2Provider;

    Provider<TabNavigator> ukE2Provider;

    Provider<ZenvelixFreeMagazineViewModel.Factory> zenvelixPFactoryProvider;

    Provider<ZenvelixLatestMagazineViewModel.Factory> zenvelixW2FactoryProvider;

    Provider<FreeSeriesContainerViewModel.ViewModelFactory> campaignK12FactoryProvider;

    Provider<GenreSeriesViewModel.GenreSeriesViewModelFactory> campaignG22FactoryProvider;

    Provider<RecommendedPagerAdapter.TabFragmentFactory> myPageO22FactoryProvider;

    Provider<RecommendedViewModel.RecommendedViewModelFactory> myPageW62FactoryProvider;

    Provider<PurchaseDialogViewModel.Factory> purchaseDialogViewModelFactoryProvider;

    Provider<DralaTecEnableSheetViewModel.Factory> purchaseZ22FactoryProvider;

    Provider<EpisodeListViewModel.EpisodeListViewModelFactory> seriesDetailJ02FactoryProvider;

    Provider<SeriesDetailViewModel.SeriesDetailViewModelFactory> seriesDetailD52FactoryProvider;

    Provider<SeriesListViewModel.VerticalSeriesListViewModelFactory> topY72FactoryProvider;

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

    private ArticleFragment injectArticleFragmentMembers(ArticleFragment instance) {
      ArticleFragmentMembersInjector.injectFragmentField(instance, appComponentImpl.provideI9D2());
      return instance;
    }

    private BackLinkPageFragment injectBackLinkPageFragment(BackLinkPageFragment instance) {
      BackLinkPageFragmentInjector.injectPresenter(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private ZenvelixFreeMagazineFragment injectZenvelixFreeMagazineFragmentMembers(
        ZenvelixFreeMagazineFragment instance) {
      ZenvelixFragmentInjection.injectAdapter(instance, zenvelixPFactoryProvider.get());
      ZenvelixFragmentInjection.injectPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private ZenvelixLatestMagazineFragment injectZenvelixLatestMagazineFragmentMembers(
        ZenvelixLatestMagazineFragment instance) {
      ZenvelixLatestMagazineInjection.injectAdapter(instance, zenvelixW2FactoryProvider.get());
      ZenvelixLatestMagazineInjection.injectPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private AllGenresFragment injectCampaignF02(
        AllGenresFragment instance) {
      CampaignInjection.injectPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DayOfWeekFragment injectDayOfWeekFragment(DayOfWeekFragment instance) {
      DayOfWeekFragmentFieldInjector.injectFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DownloadPreferenceFragment injectDownloadPreferenceFragmentMembers(DownloadPreferenceFragment instance) {
      DownloadPreferenceFragmentFieldInjector.setDownloadQueue(instance, appComponentImpl.provideE8A2());
      DownloadPreferenceFragmentFieldInjector.setDownloadPolicy(instance, appComponentImpl.ssL02Provider.get());
      return instance;
    }

    private DownloadsFragment injectDownloadsFragmentMembers(DownloadsFragment instance) {
      DownloadsFragmentMembersInjector.injectFragmentField(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private EpisodeListFragment injectEpisodeListFragment(EpisodeListFragment instance) {
      EpisodeListFragmentMembersInjector.injectFactory(instance, seriesDetailJ02FactoryProvider.get());
      return instance;
    }

    private FinishReadingPageFragment injectFinishReadingPageFragment(
        FinishReadingPageFragment instance) {
      FinishReadingPageFieldInjector.setReadingState(instance, new SeriesNavigationHandlerAlt());
      return instance;
    }

    private FreeLatestEpisodeFragment injectFreeLatestEpisodeFragment(
        FreeLatestEpisodeFragment instance) {
      FreeLatestEpisodeFragmentFieldInjector.injectPresenter(instance, new AgreementVersionIntentFactory());
      return instance;
    }

    private FreeSeriesCampaignsFragment injectFreeSeriesCampaignsFragmentMembers(
        FreeSeriesCampaignsFragment instance) {
      FreeSeriesCampaignsFragmentMembersInjector.injectFragmentField(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private FreeSeriesContainerFragment injectFreeSeriesContainerFragment(
        FreeSeriesContainerFragment instance) {
      FreeSeriesContainerInjection.injectPresenter(instance, appComponentImpl.provideJkH());
      FreeSeriesContainerInjection.injectContainerPresenter(instance,
          new AgreementVersionIntentFactory());
      FreeSeriesContainerInjection.injectAdapter(instance, campaignK12FactoryProvider.get());
      return instance;
    }

    private AdPageFragment2 injectPageViewL02(
        AdPageFragment2 instance) {
      PageTextFieldInjector.setPageState(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private GenreSeriesFragment injectCampaignQ12(
        GenreSeriesFragment instance) {
      CampaignFieldInjectors.injectViewModelFactory(instance, campaignG22FactoryProvider.get());
      CampaignFieldInjectors.injectScreenTracker(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private HistoryFragment injectHistoryFragmentMembers(HistoryFragment instance) {
      HistoryFragmentFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private HorizontalViewerFragment injectHorizontalViewerFragment(
        HorizontalViewerFragment instance) {
      HorizontalViewerFragmentInjector.injectPresenter(instance, appComponentImpl.provideJkE2());
      HorizontalViewerFragmentInjector.injectRouter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private InvitationPageFragment injectInvitationPageFragment(InvitationPageFragment instance) {
      InvitationPageFragmentFieldInjector.injectFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MagazineIssueFragment injectMagazineIssueFragment(MagazineIssueFragment instance) {
      MagazineIssueFragmentFieldInjector.injectPrimaryDependency(instance, appComponentImpl.provideJkE2());
      MagazineIssueFragmentFieldInjector.injectSecondaryDependency(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MagazineLabelListFragment injectFreeLatestEpisodeZ32(MagazineLabelListFragment instance) {
      FreeLatestEpisodeHostFactoryInjector.injectHostFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MissionListFragment injectMissionListFragment(MissionListFragment instance) {
      MissionListFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MyListFragment injectMyListFragment(MyListFragment instance) {
      MyListFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MyPageFragment injectMyPageFragmentMembers(MyPageFragment instance) {
      MyPageFragmentFieldSetters.setMyPageAdapterFactory(instance, myPageO22FactoryProvider.get());
      MyPageFragmentFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      MyPageFragmentFieldSetters.setAgreementNavigator(instance, new AgreementVersionIntentFactory());
      return instance;
    }

    private PointListFragment injectPointListFragment(PointListFragment instance) {
      PointListFragmentMembersInjector.injectActions(instance, providePurchaseE02());
      PointListFragmentMembersInjector.injectObserver(instance,
          new AgreementVersionIntentFactory());
      return instance;
    }

    private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
      com.torritor.cyvezo.presentation.premium.view.PremiumFragmentFieldInjector.injectSecondaryDependency(instance,
          new AgreementVersionIntentFactory());
      return instance;
    }

    private GalreNexFragment injectMaV2(GalreNexFragment instance) {
      instance.presenter = laA2Provider.get();
      instance.navigator = new app.navigation.GalreNexNavigatorImpl();
      instance.agreementNavigator = new AgreementVersionIntentFactory();
      return instance;
    }

    private PremiumTopFragment injectPremiumJ02(
        PremiumTopFragment instance) {
      jp.co.jalvozo.cyvezo.feature.premium.PremiumFragmentFieldInjector.setFragmentDependency(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private PremiumTrialStartFragment injectPremiumTrialStartFragment(PremiumTrialStartFragment instance) {
      PremiumTrialStartFieldInjector.setTrialLoader(instance, ukE2Provider.get());
      PremiumTrialStartFieldInjector.setPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
      PurchaseFragmentMembersInjector.injectRecorder(instance, appComponentImpl.provideJkE2());
      PurchaseFragmentMembersInjector.injectFactory(instance, purchaseDialogViewModelFactoryProvider.get());
      return instance;
    }

    private PurchasedSeriesListFragment injectPurchasedSeriesListFragment(PurchasedSeriesListFragment instance) {
      PurchasedSeriesListFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private PurchasedSeriesSortDialogFragment injectPurchasedSeriesSortDialogFragment(
        PurchasedSeriesSortDialogFragment instance) {
      PurchasedSeriesSortDialogFieldSetters.setPurchasedSeriesRepository(instance, appComponentImpl.provideRepositoryI02());
      return instance;
    }

    private RankingFragment injectRankingFragment(RankingFragment instance) {
      RankingFragmentMembersInjector.injectFactory(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private RecommendedFragment injectMyPageK62(RecommendedFragment instance) {
      SeriesListFieldSetters.setScreenTracker(instance, appComponentImpl.provideJkH());
      SeriesListFieldSetters.setNavigator(instance, new SeriesNavigationHandlerAlt());
      SeriesListFieldSetters.setRecommendViewModelFactory(instance, myPageW62FactoryProvider.get());
      return instance;
    }

    private SeriesDetailFragment injectSeriesDetailFragment(SeriesDetailFragment instance) {
      SeriesDetailFragmentMembersInjector.injectFactory(instance, seriesDetailD52FactoryProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragmentMembers(SettingsFragment instance) {
      SettingsFragmentFieldInjector.setSettingsFragmentSet(instance, provideSettingsG22Set());
      return instance;
    }

    private SignUpPromotionFragment injectSignUpPromotionFragment(SignUpPromotionFragment instance) {
      SignUpPromotionFragmentInjections.injectDependency(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private ThanksPageFragment injectOaD2(ThanksPageFragment instance) {
      instance.presenter = new SharePresenterImpl();
      instance.topNavigator = ukE2Provider.get();
      return instance;
    }

    private TrialFollowUpDialogFragment injectTrialFollowUpDialogFragmentMembers(TrialFollowUpDialogFragment instance) {
      TrialFollowUpFragmentInjector.injectPresenter(instance, appComponentImpl.provideJkE2());
      TrialFollowUpFragmentInjector.injectRouter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DralaTecEnableSheetFragment injectDralaTecEnableSheetFragment(
        DralaTecEnableSheetFragment instance) {
      DralaTecEnableSheetFragmentMembersInjector.injectModel(instance, purchaseZ22FactoryProvider.get());
      return instance;
    }

    private ValuePageFragment injectValuePageFragment(ValuePageFragment instance) {
      ValuePageFragmentFieldInjector.setArgs(instance, new ReaderPresenterImpl());
      ValuePageFragmentFieldInjector.setPageState(instance, ukE2Provider.get());
      return instance;
    }

    private VerticalSeriesListFragment injectVerticalSeriesListFragmentMembers(
        VerticalSeriesListFragment instance) {
      VerticalSeriesListInjections.setViewModelFactory(instance, appComponentImpl.provideJkH());
      VerticalSeriesListInjections.setPresenterFactory(instance, topY72FactoryProvider.get());
      return instance;
    }

    private VerticalViewerFragment injectVerticalViewerFragment(VerticalViewerFragment instance) {
      VerticalViewerFragmentInjector.injectSettings(instance, new SeriesNavigationHandlerAlt());
      VerticalViewerFragmentInjector.injectPresenter(instance, appComponentImpl.provideJkE2());
      VerticalViewerFragmentInjector.injectRouter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private ViewerContainerFragment injectViewerContainerFragment(ViewerContainerFragment instance) {
      ViewerContainerFragmentInjector.injectSettings(instance, new SeriesNavigationHandlerAlt());
      ViewerContainerFragmentInjector.injectListener(instance, appComponentImpl.baA2Provider.get());
      return instance;
    }

    private CampaignFragment injectCampaignE32(
        CampaignFragment instance) {
      FreeSeriesInjection.injectFreeSeriesPresenter(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private void initialize(final Fragment fragmentParam) {
      // laNProvider keeps the bare SwitchingProvider 0, which builds a new GalreNexPagePresenter on every get().
      // laA2Provider is that same object wrapped with SingleCheck.provider and is the field injectMaV2 reads.
      // The constructor calls this before any inject method can run, so every fragment provider
      // field is already assigned when injection starts.
      this.laA2Provider = SingleCheck.provider((Provider) (this.laNProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0)));
      // Case 1's value reaches the PremiumTrialStartFragment, ThanksPageFragment and ValuePageFragment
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

    private AccountInheritingSubscriptionAttentionFragment injectAccountInheritingSubscriptionAttentionFragmentMembers(
        AccountInheritingSubscriptionAttentionFragment instance) {
      AccountInheritingSubscriptionAttentionFieldInjector.setAttentionSet(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private CampaignActivity injectCampaignC2(
        CampaignActivity instance) {
      SeriesInjection.injectSeriesPresenter(instance, appComponentImpl.provideJkH());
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
    public void inject(AdPageFragment fragment) {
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

    public void inject(PurchasedVolumeListFragment fragment) {
    }

    @Override
    public void inject(StartPageFragment fragment) {
    }

    @Override
    public void injectTopFragment(TopFragment fragment) {
    }

    public void inject(PurchasedEpisodeListFragment fragment) {
    }

    @Override
    public void injectVerticalSeriesListFragment(VerticalSeriesListFragment fragment) {
      injectVerticalSeriesListFragmentMembers(fragment);
    }

    @Override
    public void injectZenvelixFreeMagazineFragment(ZenvelixFreeMagazineFragment fragment) {
      injectZenvelixFreeMagazineFragmentMembers(fragment);
    }

    @Override
    public void inject(MissionListFragment fragment) {
      injectMissionListFragment(fragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
      injectSettingsFragmentMembers(fragment);
    }

    @Override
    public void inject(RankingFragment fragment) {
      injectRankingFragment(fragment);
    }

    @Override
    public void injectHistoryFragment(HistoryFragment fragment) {
      injectHistoryFragmentMembers(fragment);
    }

    @Override
    public void injectFreeSeries(CampaignFragment fragment) {
      injectCampaignE32(fragment);
    }

    public void inject(ThanksPageFragment fragment) {
      injectOaD2(fragment);
    }

    @Override
    public void injectMyPageFragment(MyPageFragment fragment) {
      injectMyPageFragmentMembers(fragment);
    }

    @Override
    public void injectDownloadPreferenceFragment(DownloadPreferenceFragment fragment) {
      injectDownloadPreferenceFragmentMembers(fragment);
    }

    @Override
    public void injectHost(MagazineLabelListFragment fragment) {
      injectFreeLatestEpisodeZ32(fragment);
    }

    @Override
    public void injectCreateComment(CreateCommentFragment fragment) {
    }

    @Override
    public void inject(LoginBonusDialogFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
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
    public void injectSeriesList(RecommendedFragment fragment) {
      injectMyPageK62(fragment);
    }

    @Override
    public void injectAccountInheritingFragment(AccountInheritingFragment fragment) {
    }

    @Override
    public void injectTrialFollowUpDialogFragment(TrialFollowUpDialogFragment fragment) {
      injectTrialFollowUpDialogFragmentMembers(fragment);
    }

    public void inject(GalreNexFragment fragment) {
      injectMaV2(fragment);
    }

    @Override
    public void injectInformationListFragment(InformationListFragment fragment) {
    }

    @Override
    public void inject(AdPageFragment2 fragment) {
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

    public void inject(RewardedAdLoadingDialogFragment fragment) {
    }

    @Override
    public void injectPurchasedSeriesFragment(PurchasedSeriesFragment fragment) {
    }

    @Override
    public void inject(PremiumTopFragment fragment) {
      injectPremiumJ02(fragment);
    }

    @Override
    public void injectSeries(CampaignActivity fragment) {
      injectCampaignC2(fragment);
    }

    @Override
    public void injectFreeSeriesCampaignsFragment(FreeSeriesCampaignsFragment fragment) {
      injectFreeSeriesCampaignsFragmentMembers(fragment);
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
    public void inject(RewardedAdWaitingDialogFragment fragment) {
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
      injectDownloadsFragmentMembers(fragment);
    }

    @Override
    public void inject(BackMatterRecommendPageFragment fragment) {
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

    LoadPointProductList provideMmF() {
      return new LoadPointProductList(appComponentImpl.provideRepositoryH02(), activityCImpl.lmA2Provider.get());
    }

    @Override
    public void inject(SignUpPromotionFragment fragment) {
      injectSignUpPromotionFragment(fragment);
    }

    @Override
    public void injectZenvelixLatestMagazineFragment(ZenvelixLatestMagazineFragment fragment) {
      injectZenvelixLatestMagazineFragmentMembers(fragment);
    }

    jp.co.jalvozo.cyvezo.feature.seriesdetail.LoadSeriesDetail provideSeriesDetailZ02() {
      return new jp.co.jalvozo.cyvezo.feature.seriesdetail.LoadSeriesDetail(appComponentImpl.provideRepositoryR02(), appComponentImpl.provideJ5M());
    }

    @Override
    public void injectCampaign(AllGenresFragment fragment) {
      injectCampaignF02(fragment);
    }

    @Override
    public void injectVerticalViewer(VerticalViewerFragment fragment) {
      injectVerticalViewerFragment(fragment);
    }

    LoadSeriesReadingStatus provideSeriesDetailA12() {
      return new LoadSeriesReadingStatus(appComponentImpl.provideJ5M(), appComponentImpl.provideRepositoryB02());
    }

    @Override
    public void injectArticleFragment(ArticleFragment fragment) {
      injectArticleFragmentMembers(fragment);
    }

    @Override
    public void inject(TableOfMagazineContentsBottomSheetDialogFragment fragment) {
    }

    ReadingHistoryUseCase provideMmN() {
      return new ReadingHistoryUseCase(appComponentImpl.provideRepositoryN02());
    }

    @Override
    public void inject(PointListFragment fragment) {
      injectPointListFragment(fragment);
    }

    @Override
    public void inject(ValuePageFragment fragment) {
      injectValuePageFragment(fragment);
    }

    PointListPresenter providePurchaseE02() {
      return new PointListPresenter(activityCImpl.provideMmU2(), activityCImpl.provideMmV2(), appComponentImpl.provideMmM(), provideMmF(), activityCImpl.provideMmO(), activityCImpl.provideMmT2(),
          appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.ssL02Provider.get(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
    }

    @Override
    public void injectCampaign(GenreSeriesFragment fragment) {
      injectCampaignQ12(fragment);
    }

    Set<SettingsItem> provideSettingsG22Set() {
      return new LinkedHashSet<>(SettingsItem.Companion.getAllItems());
    }

    @Override
    public void inject(FinishReadingPageFragment fragment) {
      injectFinishReadingPageFragment(fragment);
    }

    @Override
    public void injectAccountInheritingSubscriptionAttentionFragment(AccountInheritingSubscriptionAttentionFragment fragment) {
      injectAccountInheritingSubscriptionAttentionFragmentMembers(fragment);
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
        switch (id) {
          case 0:
            return (T) new GalreNexPagePresenter(activityCImpl.provideMmU2(), activityCImpl.provideMmV2(), appComponentImpl.provideX7B2(), activityCImpl.provideMmP(), appComponentImpl.prefsModule.createCacheStore(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 1:
            return (T) MainTabNavigatorImpl.INSTANCE;
          case 2:
            return (T) new ZenvelixFreeMagazineViewModel.Factory() {
              @Override
              public ZenvelixFreeMagazineViewModel create2(String argument, SavedStateHandle handle) {
                return new ZenvelixFreeMagazineViewModel(new ZenvelixNavigationHandler(),
                    appComponentImpl.q1B2Provider.get(), appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 3:
            return (T) new ZenvelixLatestMagazineViewModel.Factory() {
              @Override
              public ZenvelixLatestMagazineViewModel create3(String argument, SavedStateHandle handle) {
                return new ZenvelixLatestMagazineViewModel(new ZenvelixNavigationHandler(),
                    appComponentImpl.q1B2Provider.get(), appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 4:
            return (T) new FreeSeriesContainerViewModel.ViewModelFactory() {
              @Override
              public FreeSeriesContainerViewModel create(SavedStateHandle handle, String argument) {
                return new FreeSeriesContainerViewModel(appComponentImpl.q1B2Provider.get(),
                    appComponentImpl.flB2Provider.get(), argument, handle);
              }
            };
          case 5:
            return (T) new GenreSeriesViewModel.GenreSeriesViewModelFactory() {
              @Override
              public GenreSeriesViewModel create(SavedStateHandle handle, String argument) {
                // Here too the factory takes the handle first, while GenreSeriesViewModel takes the argument first
                // and the handle last.
                return new GenreSeriesViewModel(argument, appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new CampaignNavigationHandler(), handle);
              }
            };
          case 6:
            return (T) new RecommendedPagerAdapter.TabFragmentFactory() {
              @Override
              public RecommendedPagerAdapter create(Fragment fragment, List<MyPageTab> list) {
                // Each built RecommendedPagerAdapter gets a new RecommendedFragmentFactory. The fragment and list from the caller are
                // passed through unchanged.
                return new RecommendedPagerAdapter(fragment, list, new RecommendedFragmentFactory());
              }
            };
          case 7:
            return (T) new RecommendedViewModel.RecommendedViewModelFactory() {
              @Override
              public RecommendedViewModel create(FeaturedSeriesBase argument, SavedStateHandle handle) {
                // Uses fragmentCImpl.provideMmN(), not the ViewModelCImpl copy. Either way a new
                // ReadingHistoryUseCase and a new RepositoryN02 are built on every call.
                return new RecommendedViewModel(appComponentImpl.q1B2Provider.get(), appComponentImpl.provideX7K(), fragmentCImpl.provideMmN(),
                    appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 8:
            return (T) new PurchaseDialogViewModel.Factory() {
              @Override
              public PurchaseDialogViewModel create(Product product) {
                return new PurchaseDialogViewModel(product, appComponentImpl.repositoryY02Provider.get(),
                    appComponentImpl.provideO8B2(), appComponentImpl.provideMmH(), appComponentImpl.ssL02Provider.get(),
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryM02(), appComponentImpl.provideL8A2(),
                    appComponentImpl.provideL8C2(), appComponentImpl.repositoryS02Provider.get(), appComponentImpl.provideJkE2());
              }
            };
          case 9:
            return (T) new DralaTecEnableSheetViewModel.Factory() {
              @Override
              public DralaTecEnableSheetViewModel create(SeriesId seriesId,
                  DralaTecReferrer referrer) {
                return new DralaTecEnableSheetViewModel(seriesId, referrer,
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(),
                    appComponentImpl.ssL02Provider.get(), appComponentImpl.provideJkE2());
              }
            };
          case 10:
            return (T) new EpisodeListViewModel.EpisodeListViewModelFactory() {
              @Override
              public EpisodeListViewModel create(SeriesId seriesId, AuthorId authorId) {
                return new EpisodeListViewModel(seriesId, authorId,
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideF8A2(), appComponentImpl.provideO8A2(),
                    appComponentImpl.provideR8S(), appComponentImpl.prefsModule.createCacheStore(), new SeriesDetailNavigatorImpl());
              }
            };
          case 11:
            return (T) new SeriesDetailViewModel.SeriesDetailViewModelFactory() {
              @Override
              public SeriesDetailViewModel create(SeriesId seriesId) {
                return new SeriesDetailViewModel(seriesId, fragmentCImpl.provideSeriesDetailZ02(), appComponentImpl.provideD9F(), appComponentImpl.provideL8A2(),
                    appComponentImpl.provideL8C2(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(),
                    appComponentImpl.provideL8B2(), fragmentCImpl.provideSeriesDetailA12(), appComponentImpl.prefsModule.createCacheStore(),
                    appComponentImpl.ssL02Provider.get(), appComponentImpl.znKProvider.get(), appComponentImpl.provideJkH(),
                    appComponentImpl.provideJkE2(), new TopArticleNavigationHandler(), appComponentImpl.repositoryS02Provider.get());
              }
            };
          case 12:
            return (T) new SeriesListViewModel.VerticalSeriesListViewModelFactory() {
              @Override
              public SeriesListViewModel create(VerticalSeriesListType type, SavedStateHandle handle) {
                return new SeriesListViewModel(type, appComponentImpl.q1B2Provider.get(), new TopSeriesDetailNavigatorImpl(), appComponentImpl.provideJkE2(),
                    handle);
              }
            };
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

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
      // Creates a new ServiceFactory for every activity component, so no activityModule instance is shared
      // between activities.
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, new ServiceFactory(), activity);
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
