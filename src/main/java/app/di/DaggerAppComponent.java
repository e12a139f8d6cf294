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

import app.repository.b0_2;
import app.repository.h1_2;
import app.repository.j1_2;
import app.repository.q0_2;

import app.purchase.list.x1_2;
import app.purchase.list.z0_2;

import app.network.api.y_2;

import com.torritor.cyvezo.app.CyveZoApp;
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
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.download.k0_2;

import app.datastore.realm.e0_2;
import app.datastore.realm.n1_2;
import app.datastore.realm.v0_2;
import app.datastore.realm.v1_2;

import premium.presenter.e1_2;
import premium.presenter.g1_2;
import premium.presenter.i1_2;

import app.di2.a0_2;
import app.di2.c0_2;
import app.di2.d0_2;
import app.di2.f0_2;
import app.di2.g0_2;
import app.di2.h0_2;
import app.di2.i0_2;
import app.di2.m0_2;
import app.di2.n0_2;
import app.di2.o0_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.dao.j0_2;
import app.database.dao.r0_2;

import jp.co.jalvozo.cyvezo.data.database.AppDatabase;
import jp.co.jalvozo.cyvezo.data.repository.s0_2;
import jp.co.jalvozo.cyvezo.data.repository.t0_2;
import jp.co.jalvozo.cyvezo.data.repository.worker.DownloadWorker;
import jp.co.jalvozo.cyvezo.data.repository.y0_2;
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product;
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer;
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType;
import jp.co.jalvozo.cyvezo.feature.account.login.view.AccountLoginActivity;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationActivity;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionFragment;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.a2_2;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.w1_2;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.y1_2;
import jp.co.jalvozo.cyvezo.feature.account.registration.view.z1_2;
import jp.co.jalvozo.cyvezo.feature.account.view.AccountActivity;
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementActivity;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFragment;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFreeMagazineFragment;
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixLatestMagazineFragment;
import jp.co.jalvozo.cyvezo.feature.campaign.FreeSeriesContainerFragment;
import jp.co.jalvozo.cyvezo.feature.campaign.g2_2;
import jp.co.jalvozo.cyvezo.feature.campaign.i3_2;
import jp.co.jalvozo.cyvezo.feature.campaign.j3_2;
import jp.co.jalvozo.cyvezo.feature.campaign.k3_2;
import jp.co.jalvozo.cyvezo.feature.campaign.l3;
import jp.co.jalvozo.cyvezo.feature.campaign.u0_2;
import jp.co.jalvozo.cyvezo.feature.campaign.w0_2;
import jp.co.jalvozo.cyvezo.feature.comment.CommentListFragment;
import jp.co.jalvozo.cyvezo.feature.comment.CreateCommentFragment;
import jp.co.jalvozo.cyvezo.feature.comment.f4_2;
import jp.co.jalvozo.cyvezo.feature.comment.h4_2;
import jp.co.jalvozo.cyvezo.feature.comment.i4_2;
import jp.co.jalvozo.cyvezo.feature.comment.j4_2;
import jp.co.jalvozo.cyvezo.feature.comment.u1_2;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.DayOfWeekFragment;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeFragment;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.b4_2;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.d3_2;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.e3_2;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.f3_2;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.g3_2;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.h3_2;
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.z3_2;
import jp.co.jalvozo.cyvezo.feature.invitation.InvitationPageFragment;
import jp.co.jalvozo.cyvezo.feature.invitation.f6_2;
import jp.co.jalvozo.cyvezo.feature.invitation.h6_2;
import jp.co.jalvozo.cyvezo.feature.invitation.i6_2;
import jp.co.jalvozo.cyvezo.feature.invitation.j6_2;
import jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogFragment;
import jp.co.jalvozo.cyvezo.feature.mission.MissionListFragment;
import jp.co.jalvozo.cyvezo.feature.mission.MyListBonusFragment;
import jp.co.jalvozo.cyvezo.feature.mission.StartPageFragment;
import jp.co.jalvozo.cyvezo.feature.mission.n4_2;
import jp.co.jalvozo.cyvezo.feature.mission.p4_2;
import jp.co.jalvozo.cyvezo.feature.mission.q1_2;
import jp.co.jalvozo.cyvezo.feature.mission.q4_2;
import jp.co.jalvozo.cyvezo.feature.mission.r4_2;
import jp.co.jalvozo.cyvezo.feature.mission.s1_2;
import jp.co.jalvozo.cyvezo.feature.mission.s2_2;
import jp.co.jalvozo.cyvezo.feature.mission.u2_2;
import jp.co.jalvozo.cyvezo.feature.mission.v2_2;
import jp.co.jalvozo.cyvezo.feature.mission.w2_2;
import jp.co.jalvozo.cyvezo.feature.mypage.HistoryFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesListFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesSortDialogFragment;
import jp.co.jalvozo.cyvezo.feature.mypage.a6_2;
import jp.co.jalvozo.cyvezo.feature.mypage.b6_2;
import jp.co.jalvozo.cyvezo.feature.mypage.g5_2;
import jp.co.jalvozo.cyvezo.feature.mypage.h5_2;
import jp.co.jalvozo.cyvezo.feature.mypage.i5_2;
import jp.co.jalvozo.cyvezo.feature.mypage.j2;
import jp.co.jalvozo.cyvezo.feature.mypage.j5_2;
import jp.co.jalvozo.cyvezo.feature.mypage.k1_2;
import jp.co.jalvozo.cyvezo.feature.mypage.k6_2;
import jp.co.jalvozo.cyvezo.feature.mypage.l1_2;
import jp.co.jalvozo.cyvezo.feature.mypage.l2_2;
import jp.co.jalvozo.cyvezo.feature.mypage.m2_2;
import jp.co.jalvozo.cyvezo.feature.mypage.m6_2;
import jp.co.jalvozo.cyvezo.feature.mypage.n2_2;
import jp.co.jalvozo.cyvezo.feature.mypage.o2_2;
import jp.co.jalvozo.cyvezo.feature.mypage.s4_2;
import jp.co.jalvozo.cyvezo.feature.mypage.t3;
import jp.co.jalvozo.cyvezo.feature.mypage.w3_2;
import jp.co.jalvozo.cyvezo.feature.mypage.w6_2;
import jp.co.jalvozo.cyvezo.feature.mypage.x3_2;
import jp.co.jalvozo.cyvezo.feature.mypage.y5_2;
import jp.co.jalvozo.cyvezo.feature.mypage.z5_2;
import jp.co.jalvozo.cyvezo.feature.notification.CyveZoFirebaseMessagingService;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTrialStartFragment;
import jp.co.jalvozo.cyvezo.feature.premium.o1_2;
import jp.co.jalvozo.cyvezo.feature.premium.p1_2;
import jp.co.jalvozo.cyvezo.feature.purchase.PointListFragment;
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseDialogViewModel;
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseFragment;
import jp.co.jalvozo.cyvezo.feature.purchase.DralaTecEnableSheetFragment;
import jp.co.jalvozo.cyvezo.feature.purchase.i2_2;
import jp.co.jalvozo.cyvezo.feature.ranking.AllRankingsFragment;
import jp.co.jalvozo.cyvezo.feature.ranking.RankingFragment;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListFragment;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.a1_2;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.d5_2;
import jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingFragment;
import jp.co.jalvozo.cyvezo.feature.settings.AccountInheritingSubscriptionAttentionFragment;
import jp.co.jalvozo.cyvezo.feature.settings.DownloadPreferenceFragment;
import jp.co.jalvozo.cyvezo.feature.settings.PointTransactionHistoryFragment;
import jp.co.jalvozo.cyvezo.feature.settings.SeriesPurchaseHistoryFragment;
import jp.co.jalvozo.cyvezo.feature.settings.SettingsFragment;
import jp.co.jalvozo.cyvezo.feature.settings.a9_2;
import jp.co.jalvozo.cyvezo.feature.settings.b9_2;
import jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivity;
import jp.co.jalvozo.cyvezo.feature.settings.h2_2;
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationListFragment;
import jp.co.jalvozo.cyvezo.feature.settings.k2_2;
import jp.co.jalvozo.cyvezo.feature.settings.s3;
import jp.co.jalvozo.cyvezo.feature.settings.u3;
import jp.co.jalvozo.cyvezo.feature.settings.u5_2;
import jp.co.jalvozo.cyvezo.feature.settings.v3;
import jp.co.jalvozo.cyvezo.feature.settings.v5_2;
import jp.co.jalvozo.cyvezo.feature.settings.w5_2;
import jp.co.jalvozo.cyvezo.feature.settings.x5_2;
import jp.co.jalvozo.cyvezo.feature.settings.x8_2;
import jp.co.jalvozo.cyvezo.feature.settings.z8_2;
import jp.co.jalvozo.cyvezo.feature.top.FeaturedSeriesListFragment;
import jp.co.jalvozo.cyvezo.feature.top.ImmersiveTransitionFragment;
import jp.co.jalvozo.cyvezo.feature.top.TopFragment;
import jp.co.jalvozo.cyvezo.feature.top.TrialFollowUpDialogFragment;
import jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListFragment;
import jp.co.jalvozo.cyvezo.feature.top.a3_2;
import jp.co.jalvozo.cyvezo.feature.top.b3_2;
import jp.co.jalvozo.cyvezo.feature.top.c3_2;
import jp.co.jalvozo.cyvezo.feature.top.l6_2;
import jp.co.jalvozo.cyvezo.feature.top.n6_2;
import jp.co.jalvozo.cyvezo.feature.top.o6_2;
import jp.co.jalvozo.cyvezo.feature.top.p6_2;
import jp.co.jalvozo.cyvezo.feature.top.r7_2;
import jp.co.jalvozo.cyvezo.feature.top.t1_2;
import jp.co.jalvozo.cyvezo.feature.top.x6_2;
import jp.co.jalvozo.cyvezo.feature.top.y7_2;
import jp.co.jalvozo.cyvezo.feature.top.z2_2;
import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.VerticalViewerFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment;
import jp.co.jalvozo.cyvezo.feature.viewer.k4_2;
import jp.co.jalvozo.cyvezo.feature.viewer.m4_2;
import jp.co.jalvozo.cyvezo.feature.viewer.o4_2;
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesBottomSheetDialogFragment;
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailFragment;
import jp.co.jalvozo.cyvezo.feature.volume.VolumeListFragment;
import jp.co.jalvozo.cyvezo.feature.volume.r1_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ss.l0_2;
import ss.p0_2;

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
    private si.a_2 appModule;

    private j4.a_2 apiModule;

    private i4.b_2 prefsModule;

    private pk.e_2 firebaseModule;

    private n0_2 repositoryModule;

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
    public Builder appModule(si.a_2 appModule) {
      this.appModule = vi.c_2.b(appModule);
      return this;
    }

    /**
     * For each module, a supplied instance is used; otherwise a new default is created. Only
     * appModule has a setter, so every other module is a new default for each build() call. Two
     * components built from separate builders therefore share no module instances apart from
     * whatever the caller passes as appModule.
     */
    public q build() {
      if (apiModule == null) {
        this.apiModule = new j4.a_2();
      }
      if (prefsModule == null) {
        this.prefsModule = new i4.b_2();
      }
      // appModule has no default here. It is passed to vi.c_2.a with its class before the
      // component is constructed.
      vi.c_2.a(appModule, si.a_2.class);
      if (repositoryModule == null) {
        this.repositoryModule = new n0_2();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new pk.e_2();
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
  private static final class AppComponentImpl extends q {
    /**
     * Provider fields are non-final and assigned only in initialize() and initialize2().
     * SwitchingProvider.get() reads them when it is called, not when it is created, so the fields
     * a case reads must be assigned before that case's get() runs.
     */
    vi.d_2<p0_2> ssP02Provider;

    vi.d_2<dn.f> dnFProvider;

    vi.d_2<t0_2> repositoryT02Provider;

    vi.d_2<y0_2> repositoryY02Provider;

    vi.d_2<DataStore<el.e_2>> elE2DataStoreProvider;

    vi.d_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;

    vi.d_2<DataStore<Preferences>> preferencesDataStoreProvider;

    vi.d_2<fl.b_2> flB2Provider;

    vi.d_2<r0_2> jlR02Provider;

    vi.d_2<DataStore<el.h>> elHDataStoreProvider;

    vi.d_2<s0_2> repositoryS02Provider;

    vi.d_2<DataStore<el.b_2>> elB2DataStoreProvider;

    vi.d_2<jp.co.jalvozo.cyvezo.data.repository.t_2> repositoryT2Provider;

    vi.d_2<lm.d_2> lmD2Provider;

    vi.d_2<ba.a_2> baA2Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.data.repository.k> repositoryKProvider;

    vi.d_2<we.q> weQProvider;

    vi.d_2<BackupManager> backupManagerProvider;

    vi.d_2<SharedPreferences.OnSharedPreferenceChangeListener> prefsListenerProvider;

    vi.d_2<pk.d_2> pkDProvider;

    vi.d_2<OkHttpClient> okHttpClientProvider;

    vi.d_2<AppDatabase> appDatabaseProvider;

    vi.d_2<j0_2> jlJ02Provider;

    vi.d_2<FirebaseAnalytics> firebaseAnalyticsProvider;

    vi.d_2<l0_2> ssL02Provider;

    vi.d_2<HandlerThread> handlerThreadProvider;

    vi.d_2<l0_2> ssL02HandlerProvider;

    vi.d_2<jl.d_2> jlD2Provider;

    vi.d_2<Object> downloadWorkerFactoryProvider;

    vi.d_2<x1.a_2> x1A2Provider;

    vi.d_2<q1.b_2> q1B2Provider;

    vi.d_2<zn.k> znKProvider;

    vi.d_2<dn.a_2> dnA2Provider;

    vi.d_2<dn.d_2> dnD2Provider;

    vi.d_2<FirebaseMessaging> firebaseMessagingProvider;

    /**
     * Field initializers run before the constructor body, so this is already set when initialize()
     * passes it to every SwitchingProvider. If it were assigned in the constructor after
     * initialize(), every provider would hold null.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final si.a_2 appModule;

    private final i4.b_2 prefsModule;

    private final j4.a_2 apiModule;

    private final pk.e_2 firebaseModule;

    private final k4.a_2 okHttpModule;

    private final k4.c_2 interceptorModule;

    private final n0_2 repositoryModule;

    AppComponentImpl(j4.a_2 apiModuleParam, i4.b_2 prefsModuleParam, si.a_2 appModuleParam, n0_2 repositoryModuleParam, pk.e_2 firebaseModuleParam, k4.a_2 okHttpModuleParam, k4.c_2 interceptorModuleParam) {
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
    private void initialize(final j4.a_2 apiModuleParam, final i4.b_2 prefsModuleParam,
        final si.a_2 appModuleParam, final n0_2 repositoryModuleParam,
        final pk.e_2 firebaseModuleParam, final k4.a_2 okHttpModuleParam,
        final k4.c_2 interceptorModuleParam) {
      this.backupManagerProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 1));
      this.prefsListenerProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 0));
      this.pkDProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 3));
      this.okHttpClientProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 2));
      this.appDatabaseProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 5));
      this.jlJ02Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 4));
      this.firebaseAnalyticsProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 6));
      this.ssL02Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 7));
      this.handlerThreadProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 9));
      this.ssL02HandlerProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 8));
      this.jlD2Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 11));
      // Unlike its neighbours, this provider is wrapped with vi.e_2.a rather than vi.a_2.b. It is
      // the only value in provideWorkerFactoryMap().
      this.downloadWorkerFactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, 10));
      this.x1A2Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 16));
      this.q1B2Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 15));
      // znKProvider (id 14) reads q1B2Provider and x1A2Provider. q1B2Provider (id 15) also reads
      // x1A2Provider. So the three are assigned in the order 16, 15, 14, and every znKProvider
      // user shares the x1A2Provider value with q1B2Provider.
      this.znKProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 14));
      this.dnA2Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 17));
      this.dnD2Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 13));
      this.firebaseMessagingProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 18));
      this.ssP02Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 19));
      // dnFProvider (id 12) reads dnD2Provider, firebaseMessagingProvider and ssP02Provider, so it
      // is assigned after all three. dnD2Provider in turn reads znKProvider and dnA2Provider,
      // which are assigned earlier.
      this.dnFProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 12));
      this.repositoryT02Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 20));
      this.repositoryY02Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 21));
      this.elE2DataStoreProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 22));
      this.remoteConfigProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 23));
      this.preferencesDataStoreProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 25));
    }

    /**
     * This continues the assignments from initialize() with the same dependencies-first order.
     * Fields here may read any field from initialize(), but not the reverse.
     */
    private void initialize2(final j4.a_2 apiModuleParam, final i4.b_2 prefsModuleParam,
        final si.a_2 appModuleParam, final n0_2 repositoryModuleParam,
        final pk.e_2 firebaseModuleParam, final k4.a_2 okHttpModuleParam,
        final k4.c_2 interceptorModuleParam) {
      // flB2Provider (id 24) reads znKProvider and preferencesDataStoreProvider, both assigned in
      // initialize().
      this.flB2Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 24));
      this.jlR02Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 26));
      this.elHDataStoreProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 28));
      // s0_2 (id 27) reads elHDataStoreProvider, which is assigned on the line above.
      this.repositoryS02Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 27));
      this.elB2DataStoreProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 31));
      // The same SwitchingProvider 30 object goes into two fields. repositoryT2Provider holds it
      // bare. lmD2Provider holds it wrapped by vi.a_2.b. Case 30 constructs a new t_2 on every
      // get(), so a value from repositoryT2Provider.get() does not pass through the wrapper behind
      // lmD2Provider. lmD2Provider is the field read by case 29 and by view model 46. The cast in
      // case 30 is unchecked, so the t_2 it returns must be usable as lm.d_2 wherever
      // lmD2Provider's value is used.
      this.lmD2Provider = vi.a_2.b(this.repositoryT2Provider = new SwitchingProvider<>(appComponentImpl, 30));
      this.baA2Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 29));
      this.repositoryKProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 32));
      this.weQProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, 33));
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
    c5.b_2 provideC5B2() {
      return k4.b_2.a(okHttpModule, provideRetrofit());
    }

    x7.i provideX7I() {
      return new x7.i(provideD5G(), provideJ5M(), provideJ5Q02(), new rl.m());
    }

    e0_2 provideF4E02() {
      // provideF4E02, provideF4V02, provideF4N12, provideF4V12 and provideF4G each build a new
      // object. All of them receive the value from ssL02HandlerProvider.
      return new e0_2(ssL02HandlerProvider.get());
    }

    n4.b_2 provideN4B2() {
      return new n4.b_2(si.b_2.a(appModule));
    }

    c5.i provideC5I() {
      return j4.q.a(apiModule, provideRetrofit());
    }

    v0_2 provideF4V02() {
      return new v0_2(ssL02HandlerProvider.get());
    }

    /**
     * Takes its client from provideOkHttpClient(), which calls k4.d_2.a with interceptorModule.
     * That is a separate client from the one in okHttpClientProvider, which backs
     * provideRetrofit() and provideQlA2().
     */
    ol.k provideOlK() {
      return new ol.k(si.b_2.a(appModule), provideOkHttpClient());
    }

    x7.j provideX7J() {
      return new x7.j(provideD5G());
    }

    n1_2 provideF4N12() {
      return new n1_2(ssL02HandlerProvider.get());
    }

    jp.co.jalvozo.cyvezo.data.repository.r provideRepositoryR() {
      return new jp.co.jalvozo.cyvezo.data.repository.r(si.b_2.a(appModule), vl.b_2.a(), provideSharedPreferences(), provideC5B2(), provideOlK(), provideB5C2(),
          jlD2Provider.get());
    }

    c5.j provideC5J() {
      return j4.r.a(apiModule, provideRetrofit());
    }

    v1_2 provideF4V12() {
      return new v1_2(ssL02HandlerProvider.get());
    }

    f8.a_2 provideF8A2() {
      return new f8.a_2(provideB5Q02());
    }

    b5.o provideB5O() {
      return new b5.o(provideC5J(), provideJ5C02());
    }

    d9.c_2 provideD9C2() {
      return new d9.c_2(new l5.b_2(), provideN5C2());
    }

    c5.c_2 provideC5C2() {
      return j4.k.a(apiModule, provideRetrofit());
    }

    c5.k provideC5K() {
      return j4.s.a(apiModule, provideRetrofit());
    }

    d9.f provideD9F() {
      return new d9.f(new l5.b_2(), provideN5H());
    }

    c5.d_2 provideC5D2() {
      return j4.l.a(apiModule, provideRetrofit());
    }

    b5.t_2 provideB5T2() {
      return new b5.t_2(provideC5K());
    }

    x7.l provideX7L() {
      return new x7.l(provideB5A2(), provideD5G());
    }

    b5.e_2 provideB5E2() {
      return new b5.e_2(provideC5D2());
    }

    /**
     * The map is keyed by DownloadWorker's fully qualified class name, written as a string
     * literal. HiltWorkerFactory looks workers up by that name, so renaming or moving
     * DownloadWorker without changing this literal leaves it without a factory here. A second
     * worker needs another pair here and its own factory provider.
     */
    Map<String, hk.a_2<WorkerAssistedFactory<? extends ListenableWorker>>> provideWorkerFactoryMap() {
      return ImmutableMap.of("jp.co.jalvozo.cyvezo.data.repository.worker.DownloadWorker", downloadWorkerFactoryProvider);
    }

    jp.co.jalvozo.cyvezo.data.repository.p0_2 provideRepositoryP02() {
      return new jp.co.jalvozo.cyvezo.data.repository.p0_2(remoteConfigProvider.get(), ssL02Provider.get());
    }

    jk.e_2 provideJkE2() {
      return new jk.e_2(firebaseAnalyticsProvider.get());
    }

    r8.f provideR8F() {
      return new r8.f(provideJ5M());
    }

    l8.c_2 provideL8C2() {
      return new l8.c_2(provideB5B02());
    }

    /**
     * Returns a new client on each call, and only provideOlK() uses it. It does not go through
     * provideOkHttpClientBuilder() or the interceptor set that the shared client in
     * okHttpClientProvider is built from.
     */
    OkHttpClient provideOkHttpClient() {
      return k4.d_2.a(interceptorModule, si.b_2.a(appModule));
    }

    r8.l provideR8L() {
      return new r8.l(provideJ5C02());
    }

    /**
     * No Retrofit is held in a field. Every c5 accessor calls d0_2.a again, always with the shared
     * client from okHttpClientProvider and vl.j.a().
     */
    Retrofit provideRetrofit() {
      return d0_2.a(apiModule, okHttpClientProvider.get(), vl.j.a());
    }

    c5.e_2 provideC5E2() {
      return j4.m.a(apiModule, provideRetrofit());
    }

    r8.r provideR8R() {
      return new r8.r(provideJ5Q02());
    }

    jk.h provideJkH() {
      return new jk.h(firebaseAnalyticsProvider.get());
    }

    g5.c_2 provideG5C2() {
      return new g5.c_2(provideC5E2());
    }

    mm.h provideMmH() {
      return new mm.h(provideRepositoryE02(), provideRepositoryI02());
    }

    c5.s provideC5S() {
      return j4.e0_2.a(apiModule, provideRetrofit());
    }

    jp.co.jalvozo.cyvezo.data.repository.s provideRepositoryS() {
      return new jp.co.jalvozo.cyvezo.data.repository.s(si.b_2.a(appModule), provideSharedPreferences());
    }

    mm.i provideMmI() {
      return new mm.i(provideRepositoryE02(), provideRepositoryI02());
    }

    jp.co.jalvozo.cyvezo.data.repository.r0_2 provideRepositoryR02() {
      return new jp.co.jalvozo.cyvezo.data.repository.r0_2(provideC5S());
    }

    z8.b_2 provideZ8B2() {
      return new z8.b_2(new b5.n0_2());
    }

    jp.co.jalvozo.cyvezo.data.repository.e0_2 provideRepositoryE02() {
      return new jp.co.jalvozo.cyvezo.data.repository.e0_2(provideQlA2(), jlJ02Provider.get());
    }

    n5.h provideN5H() {
      return new n5.h(provideOlF(), provideF4V12());
    }

    HiltWorkerFactory provideHiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(provideWorkerFactoryMap());
    }

    c5.l provideC5L() {
      return j4.t_2.a(apiModule, provideRetrofit());
    }

    c5.t_2 provideC5T2() {
      return f0_2.a(apiModule, provideRetrofit());
    }

    jk.f provideJkF() {
      return new jk.f(weQProvider.get());
    }

    b5.w_2 provideB5W2() {
      return new b5.w_2(provideC5L(), new f5.l());
    }

    q0_2 provideB5Q02() {
      return new q0_2(provideC5T2(), provideJ5M());
    }

    c5.f provideC5F() {
      return j4.n.a(apiModule, provideRetrofit());
    }

    i5.g provideI5G() {
      return new i5.g(new f4.m(), o0_2.a(repositoryModule));
    }

    c5.u_2 provideC5U2() {
      return g0_2.a(apiModule, provideRetrofit());
    }

    b5.h provideB5H() {
      return new b5.h(provideC5F());
    }

    c5.m provideC5M() {
      return j4.u_2.a(apiModule, provideRetrofit());
    }

    c8.a_2 provideC8A2() {
      return new c8.a_2(provideB5S02());
    }

    n5.c_2 provideN5C2() {
      return new n5.c_2(provideOlF(), provideF4G());
    }

    b0_2 provideB5B02() {
      return new b0_2(provideC5M(), znKProvider.get(), provideN5H());
    }

    b5.s0_2 provideB5S02() {
      return new b5.s0_2(provideC5U2());
    }

    k5.a_2 provideK5A2() {
      return new k5.a_2(si.b_2.a(appModule));
    }

    c8.b_2 provideC8B2() {
      return new c8.b_2(provideB5S02());
    }

    /**
     * Keep this on provideOkHttpClientBuilder() and off okHttpClientProvider. SwitchingProvider
     * case 2 creates the client behind okHttpClientProvider, and it reaches this method through
     * provideO4B2() and then provideC5A2(). If this used provideRetrofit(), it would call
     * okHttpClientProvider.get() from inside that same provider's case 2.
     */
    Retrofit provideBuilderRetrofit() {
      return j4.v_2.a(apiModule, provideOkHttpClientBuilder(), vl.n.a());
    }

    c5.v_2 provideC5V2() {
      return h0_2.a(apiModule, provideRetrofit());
    }

    x7.a_2 provideX7A2() {
      return new x7.a_2(provideD5G());
    }

    NotificationManagerCompat provideNotificationManagerCompat() {
      return i4.d_2.a(prefsModule, si.b_2.a(appModule));
    }

    b5.v0_2 provideB5V02() {
      return new b5.v0_2(provideC5V2(), provideJ5Q02());
    }

    mm.j provideMmJ() {
      return new mm.j(provideD5G());
    }

    z8.d_2 provideZ8D2() {
      return new z8.d_2(new b5.n0_2());
    }

    jp.co.jalvozo.cyvezo.data.repository.b0_2 provideRepositoryB02() {
      return new jp.co.jalvozo.cyvezo.data.repository.b0_2(provideOlF(), new rl.m());
    }

    x7.k provideX7K() {
      return new x7.k(provideD5G());
    }

    /**
     * Rebuilds the interceptor set on every call from j4.j.a(apiModule).
     * provideOkHttpClientBuilder() is its only caller.
     */
    Set<Interceptor> provideInterceptors() {
      return ImmutableSet.o(j4.j.a(apiModule));
    }

    u8.b_2 provideU8B2() {
      return new u8.b_2(provideRepositoryB02());
    }

    e8.q provideE8Q() {
      return new e8.q(provideRepositoryR());
    }

    h8.i provideH8I() {
      return new h8.i(provideI5G(), new l5.b_2());
    }

    c5.g provideC5G() {
      return j4.o.a(apiModule, provideRetrofit());
    }

    e8.v_2 provideE8V2() {
      return new e8.v_2(provideK5A2(), provideRepositoryR(), provideB5W2());
    }

    /**
     * Runs again on every use. provideOlF(), provideRepositoryI02(), provideRepositoryR() and
     * provideRepositoryS() each pass through here. Each call receives the listener from
     * prefsListenerProvider, so all of them get that one listener's value.
     */
    SharedPreferences provideSharedPreferences() {
      return i4.g.a(prefsModule, si.b_2.a(appModule), prefsListenerProvider.get());
    }

    /**
     * Returns a new ServiceCBuilder on every call, and each one refers to this component.
     */
    @Override
    public pi.d_2 a() {
      return new ServiceCBuilder(appComponentImpl);
    }

    i5.a_2 provideI5A2() {
      return new i5.a_2(provideC5G());
    }

    h8.h provideH8H() {
      return new h8.h(provideI5G());
    }

    k0_2 provideE8K02() {
      return new k0_2(provideRepositoryR(), provideK5A2());
    }

    @Override
    public Set<Boolean> b() {
      // Always returns the empty set.
      return ImmutableSet.of();
    }

    h8.g provideH8G() {
      return new h8.g(provideI5A2(), provideI5G(), new l5.b_2());
    }

    l8.b_2 provideL8B2() {
      return new l8.b_2(provideB5B02());
    }

    h1_2 provideB5H12() {
      return new h1_2(provideC5P(), provideC5O(), provideC5L(), new f5.l());
    }

    /**
     * Entry point for injecting the application object. It only forwards to injectCyveZoApp.
     */
    @Override
    public void c(CyveZoApp cyveZoApp) {
      injectCyveZoApp(cyveZoApp);
    }

    y8.h provideY8H() {
      return new y8.h(provideY8J(), provideY8W2(), provideY8V2(), provideRepositoryB02(), znKProvider.get());
    }

    mm.m provideMmM() {
      return new mm.m(repositoryY02Provider.get());
    }

    c5.w_2 provideC5W2() {
      return i0_2.a(apiModule, provideRetrofit());
    }

    /**
     * Returns a new ActivityRetainedCBuilder on every call. Each retained component built from it
     * gets its own retainedLifecycleProvider and myPageL12Provider.
     */
    @Override
    public pi.b_2 d() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    y8.j provideY8J() {
      return new y8.j(provideB5E2());
    }

    o8.a_2 provideO8A2() {
      return new o8.a_2(provideRepositoryM02());
    }

    u8.f provideU8F() {
      return new u8.f(provideM5A2());
    }

    b8.b_2 provideB8B2() {
      return new b8.b_2(provideG5C2());
    }

    r8.s provideR8S() {
      return new r8.s(provideJ5M());
    }

    m5.a_2 provideM5A2() {
      return new m5.a_2(provideF5G());
    }

    t8.a_2 provideT8A2() {
      return new t8.a_2(provideB5H());
    }

    r8.t_2 provideR8T2() {
      return new r8.t_2(provideJ5C02());
    }

    u8.h provideU8H() {
      return new u8.h(provideM5A2());
    }

    y8.v_2 provideY8V2() {
      return new y8.v_2(provideB5T2(), provideRepositoryR(), provideW8J(), provideK5A2());
    }

    r8.u_2 provideR8U2() {
      return new r8.u_2(provideJ5Q02());
    }

    c5.x_2 provideC5X2() {
      return j4.k0_2.a(apiModule, provideRetrofit());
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
      return j4.w_2.a(apiModule, si.b_2.a(appModule), provideInterceptors(), pkDProvider.get());
    }

    j1_2 provideB5J12() {
      return new j1_2(provideC5X2());
    }

    /**
     * Must stay on provideBuilderRetrofit(). This accessor is built while SwitchingProvider case 2
     * creates the shared client, through provideO4B2(). provideD5G() also takes its first argument
     * from here, so it gets a Retrofit from the builder path rather than the shared client.
     */
    c5.a_2 provideC5A2() {
      return j4.b_2.a(apiModule, provideBuilderRetrofit());
    }

    b8.d_2 provideB8D2() {
      return new b8.d_2(provideG5C2());
    }

    kk.a_2 provideKkA2() {
      return new kk.a_2(si.b_2.a(appModule), provideNotificationManagerCompat());
    }

    y_2 provideC5Y2() {
      return j4.l0_2.a(apiModule, provideRetrofit());
    }

    b5.a_2 provideB5A2() {
      return new b5.a_2(provideC5W2());
    }

    j8.a_2 provideJ8A2() {
      return new j8.a_2(provideB5Q02());
    }

    jp.co.jalvozo.cyvezo.data.repository.h0_2 provideRepositoryH02() {
      return new jp.co.jalvozo.cyvezo.data.repository.h0_2(provideQlA2());
    }

    c5.z_2 provideC5Z2() {
      return m0_2.a(apiModule, provideRetrofit());
    }

    l8.a_2 provideL8A2() {
      return new l8.a_2(provideB5B02());
    }

    j8.b_2 provideJ8B2() {
      return new j8.b_2(provideB5V02());
    }

    c5.n provideC5N() {
      return j4.x_2.a(apiModule, provideRetrofit());
    }

    h5.e_2 provideH5E2() {
      return new h5.e_2(provideC5Z2());
    }

    /**
     * Uses the shared client from okHttpClientProvider with vl.n.a(), the same second argument as
     * provideBuilderRetrofit(). provideRetrofit() uses vl.j.a() instead.
     */
    ql.a_2 provideQlA2() {
      return j4.j0_2.a(apiModule, okHttpClientProvider.get(), vl.n.a());
    }

    x7.b_2 provideX7B2() {
      return new x7.b_2(provideB5W2());
    }

    jp.co.jalvozo.cyvezo.data.repository.i0_2 provideRepositoryI02() {
      return new jp.co.jalvozo.cyvezo.data.repository.i0_2(provideSharedPreferences());
    }

    el.a_2 provideElA2() {
      return j4.c_2.a(apiModule, provideRetrofit());
    }

    m8.d_2 provideM8D2() {
      return new m8.d_2(provideB5J02());
    }

    c5.o provideC5O() {
      return j4.z_2.a(apiModule, provideRetrofit());
    }

    i9.d_2 provideI9D2() {
      return new i9.d_2(provideD5G());
    }

    j8.c_2 provideJ8C2() {
      return new j8.c_2(provideB5M02(), provideRepositoryI02());
    }

    c5.p provideC5P() {
      return a0_2.a(apiModule, provideRetrofit());
    }

    /**
     * Builds a new ol.f on every call. d5.g, j5.m, j5.c0_2, j5.q0_2, n5.c_2, n5.h and the
     * repositories that take it each get their own.
     */
    ol.f provideOlF() {
      return new ol.f(provideSharedPreferences());
    }

    j8.d_2 provideJ8D2() {
      return new j8.d_2(provideB5M02(), provideRepositoryI02());
    }

    c5.q provideC5Q() {
      return j4.y_2.a(apiModule, provideRetrofit());
    }

    o4.b_2 provideO4B2() {
      return new o4.b_2(provideOlF(), provideC5A2());
    }

    j8.e_2 provideJ8E2() {
      return new j8.e_2(provideB5Q02());
    }

    b5.j0_2 provideB5J02() {
      return new b5.j0_2(provideC5Q(), provideJ5C02());
    }

    /**
     * Builds all six dependencies on every call. provideC5H() and provideC5I() each call d0_2.a
     * again, while provideC5A2() goes through the builder path. Each view model or activity
     * binding that takes this gets its own copy.
     */
    d5.g provideD5G() {
      return new d5.g(provideC5A2(), provideC5H(), provideC5I(), provideOlF(), provideJ5M(), provideJ5Q02());
    }

    j8.j provideJ8J() {
      return new j8.j(provideJ8E2(), provideJ8A2());
    }

    o8.b_2 provideO8B2() {
      return new o8.b_2(provideRepositoryM02());
    }

    z7.c_2 provideZ7C2() {
      return new z7.c_2(provideB5S02());
    }

    j8.k provideJ8K() {
      return new j8.k(provideB5V02());
    }

    jp.co.jalvozo.cyvezo.data.repository.m0_2 provideRepositoryM02() {
      return new jp.co.jalvozo.cyvezo.data.repository.m0_2(provideC5C2(), provideC5Y2());
    }

    w8.j provideW8J() {
      return new w8.j(provideB5W2(), provideK5A2(), provideRepositoryR(), new l5.b_2());
    }

    j8.p provideJ8P() {
      return new j8.p(provideJ8K(), provideJ8B2());
    }

    c5.r provideC5R() {
      return c0_2.a(apiModule, provideRetrofit());
    }

    e8.a_2 provideE8A2() {
      return new e8.a_2(provideRepositoryR());
    }

    b9.h provideB9H() {
      return new b9.h(provideB5T2(), provideRepositoryR());
    }

    b5.m0_2 provideB5M02() {
      return new b5.m0_2(provideC5R());
    }

    f5.a_2 provideF5A2() {
      return new f5.a_2(new r4.a_2());
    }

    b9.l provideB9L() {
      return new b9.l(provideH5E2());
    }

    /**
     * Each call builds a new j5.m around a new ol.f and a new e0_2. Only the handler value passed
     * into e0_2 is shared.
     */
    j5.m provideJ5M() {
      return new j5.m(provideOlF(), provideF4E02());
    }

    b5.c_2 provideB5C2() {
      return new b5.c_2(provideF5A2());
    }

    z7.d_2 provideZ7D2() {
      return new z7.d_2(provideB5J12());
    }

    j5.c0_2 provideJ5C02() {
      return new j5.c0_2(provideOlF(), provideF4V02());
    }

    e8.f provideE8F() {
      return new e8.f(provideRepositoryR(), new l5.b_2());
    }

    y8.w_2 provideY8W2() {
      return new y8.w_2(provideH5E2());
    }

    j5.q0_2 provideJ5Q02() {
      return new j5.q0_2(provideOlF(), provideF4N12());
    }

    e8.k provideE8K() {
      return new e8.k(provideRepositoryR());
    }

    jp.co.jalvozo.cyvezo.data.repository.c0_2 provideRepositoryC02() {
      return new jp.co.jalvozo.cyvezo.data.repository.c0_2(si.b_2.a(appModule));
    }

    ol.p provideOlP() {
      return new ol.p(jlR02Provider.get());
    }

    e8.p provideE8P() {
      return new e8.p(provideRepositoryR());
    }

    c5.h provideC5H() {
      return j4.p.a(apiModule, provideRetrofit());
    }

    jp.co.jalvozo.cyvezo.data.repository.n0_2 provideRepositoryN02() {
      return new jp.co.jalvozo.cyvezo.data.repository.n0_2(provideOlP(), vl.b_2.a());
    }

    f5.g provideF5G() {
      return new f5.g(si.b_2.a(appModule));
    }

    jp.co.jalvozo.cyvezo.data.repository.d0_2 provideRepositoryD02() {
      return new jp.co.jalvozo.cyvezo.data.repository.d0_2(elE2DataStoreProvider.get());
    }

    f4.g provideF4G() {
      return new f4.g(ssL02HandlerProvider.get());
    }

    /**
     * One class serves every app-level binding; the id picks the case in get(). The class is
     * static, so it reaches the component only through appComponentImpl.
     */
    private static final class SwitchingProvider<T> implements vi.d_2<T> {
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
            return (T) i4.e_2.a(appComponentImpl.prefsModule, appComponentImpl.backupManagerProvider.get());
          case 1:
            return (T) i4.c_2.a(appComponentImpl.prefsModule, si.b_2.a(appComponentImpl.appModule));
          case 2:
            // Building this client reaches provideO4B2(), then provideC5A2(), then
            // provideBuilderRetrofit(). That path is why provideC5A2() must not use
            // provideRetrofit(), which reads okHttpClientProvider, the provider this case is
            // filling.
            return (T) j4.b0_2.a(appComponentImpl.apiModule, appComponentImpl.provideOkHttpClientBuilder(), appComponentImpl.provideO4B2());
          case 3:
            return (T) pk.f.a(appComponentImpl.firebaseModule, si.b_2.a(appComponentImpl.appModule));
          case 4:
            // Cases 4, 11 and 26 all take appDatabaseProvider.get(). So the values behind
            // jlJ02Provider, jlD2Provider and jlR02Provider all come from the same provider field.
            return (T) vl.s.a(appComponentImpl.appDatabaseProvider.get());
          case 5:
            return (T) vl.v_2.a(si.b_2.a(appComponentImpl.appModule));
          case 6:
            return (T) vl.f.a(si.b_2.a(appComponentImpl.appModule));
          case 7:
            return (T) vl.d_2.a();
          case 8:
            // Takes the value from handlerThreadProvider (case 9). Every provideF4* method and
            // provideF4G() receives this case's result through ssL02HandlerProvider.
            return (T) zk.b_2.a(appComponentImpl.handlerThreadProvider.get());
          case 9:
            return (T) zk.c_2.a();
          case 10:
            // Each create() builds a new DownloadWorker. The context and WorkerParameters come
            // from the caller for that one worker. The l5.b_2, provideRepositoryR(), provideOlK()
            // and provideN4B2() values are new for every worker. The jlD2Provider value is the
            // same one that provideRepositoryR() also receives.
            return (T) new WorkerAssistedFactory() {
              @Override
              public DownloadWorker create(Context context, WorkerParameters parameters) {
                return new DownloadWorker(context, parameters, new l5.b_2(), appComponentImpl.provideRepositoryR(),
                    appComponentImpl.jlD2Provider.get(), appComponentImpl.provideOlK(), appComponentImpl.provideN4B2());
              }
            };
          case 11:
            return (T) vl.r.a(appComponentImpl.appDatabaseProvider.get());
          case 12:
            return (T) new dn.f(appComponentImpl.dnD2Provider.get(), appComponentImpl.firebaseMessagingProvider.get(), appComponentImpl.ssP02Provider.get());
          case 13:
            return (T) new dn.d_2(appComponentImpl.znKProvider.get(), appComponentImpl.dnA2Provider.get());
          case 14:
            return (T) j4.h.a(appComponentImpl.apiModule, appComponentImpl.q1B2Provider.get(), appComponentImpl.x1A2Provider.get());
          case 15:
            return (T) j4.f.a(appComponentImpl.apiModule, appComponentImpl.okHttpClientProvider.get(), appComponentImpl.x1A2Provider.get());
          case 16:
            return (T) j4.i.a(appComponentImpl.apiModule, j4.d_2.a(appComponentImpl.apiModule), j4.g.a(appComponentImpl.apiModule), j4.e_2.a(appComponentImpl.apiModule));
          case 17:
            return (T) dn.c_2.a();
          case 18:
            return (T) vl.h.a();
          case 19:
            return (T) qk.b_2.a();
          case 20:
            return (T) new t0_2();
          case 21:
            // Each run builds y0_2 with a new c5.n accessor, a new el.a_2 and a new f5.m. The
            // wrapping on repositoryY02Provider decides how often this runs.
            return (T) new y0_2(appComponentImpl.provideC5N(), appComponentImpl.provideElA2(), new f5.m());
          case 22:
            return (T) pl.g.a(si.b_2.a(appComponentImpl.appModule));
          case 23:
            return (T) vl.p.a();
          case 24:
            return (T) new fl.b_2(appComponentImpl.znKProvider.get(), appComponentImpl.preferencesDataStoreProvider.get());
          case 25:
            return (T) gl.c_2.a(si.b_2.a(appComponentImpl.appModule));
          case 26:
            return (T) vl.t_2.a(appComponentImpl.appDatabaseProvider.get());
          case 27:
            return (T) new s0_2(appComponentImpl.elHDataStoreProvider.get());
          case 28:
            return (T) pl.l.a(si.b_2.a(appComponentImpl.appModule));
          case 29:
            return (T) new ba.a_2(appComponentImpl.lmD2Provider.get(), appComponentImpl.provideRepositoryP02());
          case 30:
            return (T) new jp.co.jalvozo.cyvezo.data.repository.t_2(appComponentImpl.elB2DataStoreProvider.get());
          case 31:
            return (T) pl.b_2.a(si.b_2.a(appComponentImpl.appModule));
          case 32:
            return (T) new jp.co.jalvozo.cyvezo.data.repository.k();
          case 33:
            return (T) vl.l.a();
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
  private static final class ServiceCImpl extends p {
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

    @Override
    public void a(CyveZoFirebaseMessagingService cyveZoFirebaseMessagingService) {
      injectCyveZoFirebaseMessagingService(cyveZoFirebaseMessagingService);
    }
  }

  /**
   * Sits between the app component and the activity components. Every ActivityCBuilder it hands
   * out carries this instance. So view models built through that activity's ViewModelCBuilder, and
   * fragments under it, share this component's myPageL12Provider.
   */
  private static final class ActivityRetainedCImpl extends n {
    vi.d_2<li.a_2> retainedLifecycleProvider;

    vi.d_2<l1_2> myPageL12Provider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final AppComponentImpl appComponentImpl;

    ActivityRetainedCImpl(AppComponentImpl appComponentImpl, ri.g savedStateRegistry) {
      this.appComponentImpl = appComponentImpl;
      initialize(savedStateRegistry);
    }

    private void initialize(final ri.g savedStateRegistry) {
      this.retainedLifecycleProvider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 0));
      // Each retained component has its own myPageL12Provider, which view models 16 and 26 read.
      // View models under different retained components therefore reach different providers. Case
      // 1 calls new l1_2() on every get().
      this.myPageL12Provider = vi.a_2.b(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 1));
    }

    @Override
    public pi.a_2 a() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public li.a_2 b() {
      // Returns whatever retainedLifecycleProvider yields. Case 0 builds it with ri.c_2.a().
      return retainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements vi.d_2<T> {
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
            return (T) ri.c_2.a();
          case 1:
            return (T) new l1_2();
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
  private static final class ViewModelCImpl extends r {
    vi.d_2<ga.x_2> gaX2Provider;

    vi.d_2<mn.b_2> mnB2Provider;

    vi.d_2<q1_2> missionQ12Provider;

    vi.d_2<s2_2> missionS22Provider;

    vi.d_2<j2> myPageJ2Provider;

    vi.d_2<t3> myPageT3Provider;

    vi.d_2<s3> settingsS3Provider;

    vi.d_2<e1_2> gaE12Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.premium.l1_2> premiumL12Provider;

    vi.d_2<com.torritor.cyvezo.presentation.premium.view.r> premiumViewRProvider;

    vi.d_2<bn.l0_2> bnL02Provider;

    vi.d_2<g5_2> myPageG52Provider;

    vi.d_2<y5_2> myPageY52Provider;

    vi.d_2<x1_2> bnX12Provider;

    vi.d_2<w9.o> w9OProvider;

    vi.d_2<u5_2> settingsU52Provider;

    vi.d_2<x8_2> settingsX82Provider;

    vi.d_2<w1_2> registrationW12Provider;

    vi.d_2<n4_2> missionN42Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.i0_2> tableOfContentsI02Provider;

    vi.d_2<ia.i> iaIProvider;

    vi.d_2<ja.i> jaIProvider;

    vi.d_2<l6_2> topL62Provider;

    vi.d_2<xa.q> xaQProvider;

    vi.d_2<k4_2> viewerK42Provider;

    vi.d_2<i3_2> campaignI32Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.volume.e0_2> volumeE02Provider;

    vi.d_2<r1_2> volumeR12Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.settings.h0_2> settingsH02Provider;

    vi.d_2<qm.e_2> qmE2Provider;

    vi.d_2<rm.l> rmLProvider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.agreement.t_2> agreementT2Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.campaign.t_2> campaignT2Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.ranking.i> rankingIProvider;

    vi.d_2<ha.b_2> haB2Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.zenvelix.f0_2> zenvelixF02Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.campaign.t0_2> campaignT02Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.invitation.v_2> invitationV2Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.comment.r1_2> commentR12Provider;

    vi.d_2<f4_2> commentF42Provider;

    vi.d_2<y9.r> y9RProvider;

    vi.d_2<t1_2> topT12Provider;

    vi.d_2<e3_2> freeLatestEpisodeE32Provider;

    vi.d_2<x9.s> x9SProvider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.mypage.h1_2> myPageH12Provider;

    vi.d_2<ta.y_2> taY2Provider;

    vi.d_2<z2_2> topZ22Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.settings.information.r> informationRProvider;

    vi.d_2<f6_2> invitationF62Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.mission.j0_2> missionJ02Provider;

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
        li.c_2 viewModelLifecycle) {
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
    private void initialize(final SavedStateHandle savedStateHandleParam, final li.c_2 viewModelLifecycle) {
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

    private void initialize2(final SavedStateHandle savedStateHandleParam, final li.c_2 viewModelLifecycle) {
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
    public Map<Class<?>, hk.a_2<ViewModel>> a() {
      // The map has 50 entries, one per provider id 0 to 49, which matches the expected size and
      // the 50 entries in ActivityCImpl.viewModelKeys(). A new view model needs a provider field,
      // an id with a case, an entry here and an entry in viewModelKeys().
      return vi.b_2.b(ImmutableMap.builderWithExpectedSize(50).put(jp.co.jalvozo.cyvezo.feature.settings.k0_2.a, settingsH02Provider).put(qm.g.a, qmE2Provider)
          .put(rm.o.a, rmLProvider).put(jp.co.jalvozo.cyvezo.feature.agreement.v_2.a, agreementT2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.v_2.a, campaignT2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.ranking.k.a, rankingIProvider).put(ha.d_2.a, haB2Provider)
          .put(jp.co.jalvozo.cyvezo.feature.zenvelix.h0_2.a, zenvelixF02Provider)
          .put(jp.co.jalvozo.cyvezo.feature.campaign.v0_2.a, campaignT02Provider)
          .put(jp.co.jalvozo.cyvezo.feature.invitation.y_2.a, invitationV2Provider).put(u1_2.a, commentR12Provider).put(i4_2.a, commentF42Provider)
          .put(y9.t_2.a, y9RProvider).put(jp.co.jalvozo.cyvezo.feature.top.w1_2.a, topT12Provider).put(g3_2.a, freeLatestEpisodeE32Provider).put(x9.u_2.a, x9SProvider)
          .put(jp.co.jalvozo.cyvezo.feature.mypage.j1_2.a, myPageH12Provider).put(ta.a0_2.a, taY2Provider).put(b3_2.a, topZ22Provider)
          .put(jp.co.jalvozo.cyvezo.feature.settings.information.t_2.a, informationRProvider).put(i6_2.a, invitationF62Provider)
          .put(jp.co.jalvozo.cyvezo.feature.mission.l0_2.a, missionJ02Provider).put(ga.z_2.a, gaX2Provider).put(mn.d_2.a, mnB2Provider).put(s1_2.a, missionQ12Provider)
          .put(v2_2.a, missionS22Provider).put(m2_2.a, myPageJ2Provider).put(w3_2.a, myPageT3Provider).put(u3.a, settingsS3Provider).put(ga.h1_2.a, gaE12Provider).put(o1_2.a, premiumL12Provider)
          .put(com.torritor.cyvezo.presentation.premium.view.u_2.a, premiumViewRProvider).put(bn.n0_2.a, bnL02Provider).put(i5_2.a, myPageG52Provider)
          .put(a6_2.a, myPageY52Provider).put(bn.z1_2.a, bnX12Provider).put(w9.q.a, w9OProvider).put(w5_2.a, settingsU52Provider).put(a9_2.a, settingsX82Provider).put(z1_2.a, registrationW12Provider).put(q4_2.a, missionN42Provider)
          .put(jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.k0_2.a, tableOfContentsI02Provider).put(ia.k.a, iaIProvider).put(ja.k.a, jaIProvider)
          .put(o6_2.a, topL62Provider).put(xa.s.a, xaQProvider).put(jp.co.jalvozo.cyvezo.feature.viewer.n4_2.a, viewerK42Provider).put(k3_2.a, campaignI32Provider)
          .put(jp.co.jalvozo.cyvezo.feature.volume.g0_2.a, volumeE02Provider)
          .put(jp.co.jalvozo.cyvezo.feature.volume.t1_2.a, volumeR12Provider).a());
    }

    @Override
    public Map<Class<?>, Object> b() {
      // Always returns an empty map. Every view model of this component comes through a().
      return ImmutableMap.of();
    }

    mm.b_2 provideMmB2() {
      return new mm.b_2(appComponentImpl.provideRepositoryC02());
    }

    mm.c_2 provideMmC2() {
      return new mm.c_2(appComponentImpl.provideRepositoryN02());
    }

    mm.d_2 provideMmD2() {
      return new mm.d_2(appComponentImpl.znKProvider.get());
    }

    mm.g provideMmG() {
      return new mm.g(vl.b_2.a(), appComponentImpl.provideI5G());
    }

    mm.n provideMmN() {
      return new mm.n(appComponentImpl.provideRepositoryN02());
    }

    /**
     * The id selects the view model. Cases read app-level provider fields through
     * appComponentImpl, the retained provider through activityRetainedCImpl, and the handle and
     * provideMm* helpers through viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements vi.d_2<T> {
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
            return (T) new jp.co.jalvozo.cyvezo.feature.settings.h0_2(appComponentImpl.znKProvider.get(), new ho.a_2(), appComponentImpl.provideJkH());
          case 1:
            return (T) new qm.e_2(appComponentImpl.provideX7I(), i4.f.a(appComponentImpl.prefsModule));
          case 2:
            return (T) new rm.l(appComponentImpl.provideX7L(), i4.f.a(appComponentImpl.prefsModule), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 3:
            return (T) new jp.co.jalvozo.cyvezo.feature.agreement.t_2(viewModelCImpl.savedStateHandle, appComponentImpl.flB2Provider.get());
          case 4:
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.t_2(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new ho.f(),
                viewModelCImpl.savedStateHandle);
          case 5:
            return (T) new jp.co.jalvozo.cyvezo.feature.ranking.i(new ho.b_2(), appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(),
                viewModelCImpl.savedStateHandle);
          case 6:
            return (T) new ha.b_2(appComponentImpl.provideZ7C2(), qk.c_2.a(), new ho.c_2());
          case 7:
            return (T) new jp.co.jalvozo.cyvezo.feature.zenvelix.f0_2(viewModelCImpl.savedStateHandle);
          case 8:
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.t0_2(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new ho.f(),
                viewModelCImpl.savedStateHandle);
          case 9:
            return (T) new jp.co.jalvozo.cyvezo.feature.invitation.v_2(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 10:
            return (T) new jp.co.jalvozo.cyvezo.feature.comment.r1_2(appComponentImpl.znKProvider.get(), new ho.g(), appComponentImpl.provideJkH(),
                appComponentImpl.provideJkE2(), viewModelCImpl.savedStateHandle);
          case 11:
            return (T) new f4_2(appComponentImpl.znKProvider.get(), new ho.h(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2(), appComponentImpl.repositoryKProvider.get());
          case 12:
            return (T) new y9.r(appComponentImpl.provideE8Q(), appComponentImpl.provideE8K02(), appComponentImpl.provideW8J(), appComponentImpl.provideE8P(), appComponentImpl.provideRepositoryI02(), new l5.b_2(), i4.f.a(appComponentImpl.prefsModule),
                new ho.k());
          case 13:
            return (T) new t1_2(appComponentImpl.znKProvider.get(), new ho.m(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideJkE2());
          case 14:
            return (T) new e3_2(appComponentImpl.q1B2Provider.get(), new ho.o(), appComponentImpl.provideJkE2(), appComponentImpl.flB2Provider.get(), viewModelCImpl.savedStateHandle);
          case 15:
            return (T) new x9.s(i4.f.a(appComponentImpl.prefsModule), appComponentImpl.provideB8B2(), appComponentImpl.provideB8D2(), appComponentImpl.provideJkE2(), new ho.p());
          case 16:
            // Reads the retained component's myPageL12Provider, as case 26 also does. Both view
            // models under one retained component use that provider.
            return (T) new jp.co.jalvozo.cyvezo.feature.mypage.h1_2(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryN02(), appComponentImpl.provideN5H(), appComponentImpl.provideX7K(),
                appComponentImpl.provideJkE2(), appComponentImpl.ssL02Provider.get(), new ho.q(), activityRetainedCImpl.myPageL12Provider.get(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), viewModelCImpl.savedStateHandle);
          case 17:
            return (T) new ta.y_2(appComponentImpl.provideZ8B2(), appComponentImpl.provideR8F(), appComponentImpl.provideR8R(), appComponentImpl.provideR8L(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideL8B2(), i4.f.a(appComponentImpl.prefsModule),
                appComponentImpl.provideU8B2(), appComponentImpl.provideU8H(), appComponentImpl.provideU8F(), new u8.d_2(), viewModelCImpl.provideMmC2(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideMmH(), new ho.r());
          case 18:
            return (T) new z2_2(new ho.s());
          case 19:
            return (T) new jp.co.jalvozo.cyvezo.feature.settings.information.r(appComponentImpl.provideT8A2(), appComponentImpl.provideD9C2(),
                i4.f.a(appComponentImpl.prefsModule), new ho.t_2());
          case 20:
            return (T) new f6_2(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 21:
            return (T) new jp.co.jalvozo.cyvezo.feature.mission.j0_2(viewModelCImpl.provideMmD2(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2(), appComponentImpl.provideRepositoryD02());
          case 22:
            return (T) new ga.x_2(appComponentImpl.provideM8B2(), appComponentImpl.provideX7B2(), appComponentImpl.provideR8T2(), appComponentImpl.provideE8Q(), appComponentImpl.provideE8K02(), appComponentImpl.provideW8J(), new l5.b_2(),
                i4.f.a(appComponentImpl.prefsModule), new ho.u_2());
          case 23:
            return (T) new mn.b_2(appComponentImpl.pkDProvider.get(), appComponentImpl.provideOlF());
          case 24:
            return (T) new q1_2(new ho.v_2(), appComponentImpl.provideMmI(), appComponentImpl.provideMmH(), appComponentImpl.ssL02Provider.get(), appComponentImpl.provideJkE2(), viewModelCImpl.savedStateHandle);
          case 25:
            return (T) new s2_2(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2(), appComponentImpl.provideJkH());
          case 26:
            return (T) new j2(appComponentImpl.znKProvider.get(), appComponentImpl.provideN5H(), appComponentImpl.provideX7K(), new ho.w_2(), appComponentImpl.provideJkE2(), activityRetainedCImpl.myPageL12Provider.get());
          case 27:
            return (T) new t3(appComponentImpl.znKProvider.get(), appComponentImpl.provideX7K(), appComponentImpl.provideRepositoryI02(), appComponentImpl.repositoryS02Provider.get(), appComponentImpl.provideJkE2(), new ho.x_2(), appComponentImpl.flB2Provider.get(), viewModelCImpl.savedStateHandle);
          case 28:
            return (T) new s3(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkH());
          case 29:
            return (T) new e1_2(appComponentImpl.provideM8D2(), appComponentImpl.provideX7B2(), appComponentImpl.provideR8T2(), appComponentImpl.provideE8K02(), appComponentImpl.provideE8Q(), appComponentImpl.provideE8V2(), appComponentImpl.provideW8J(), appComponentImpl.provideE8F(), new l5.b_2(),
                i4.f.a(appComponentImpl.prefsModule), appComponentImpl.provideRepositoryI02(), new ho.a0_2(), appComponentImpl.znKProvider.get(), qk.c_2.a());
          case 30:
            return (T) new jp.co.jalvozo.cyvezo.feature.premium.l1_2(appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2());
          case 31:
            return (T) new com.torritor.cyvezo.presentation.premium.view.r(appComponentImpl.provideX7B2(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get(),
                qk.c_2.a(), viewModelCImpl.savedStateHandle);
          case 32:
            return (T) new bn.l0_2(appComponentImpl.provideJ8J(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(), i4.f.a(appComponentImpl.prefsModule), new ho.b0_2(), appComponentImpl.provideJkE2());
          case 33:
            return (T) new g5_2(appComponentImpl.provideJ8C2(), appComponentImpl.provideJ8D2(), i4.f.a(appComponentImpl.prefsModule), appComponentImpl.provideRepositoryI02(), new ho.c0_2(), viewModelCImpl.savedStateHandle);
          case 34:
            return (T) new y5_2(new ho.d0_2());
          case 35:
            return (T) new x1_2(appComponentImpl.provideJ8P(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8U2(), i4.f.a(appComponentImpl.prefsModule), new ho.e0_2());
          case 36:
            return (T) new w9.o(appComponentImpl.provideC8B2(), appComponentImpl.provideC8A2(), i4.f.a(appComponentImpl.prefsModule), appComponentImpl.provideJkH());
          case 37:
            return (T) new u5_2(appComponentImpl.znKProvider.get(), new ho.i0_2(), appComponentImpl.provideJkH());
          case 38:
            return (T) new x8_2(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryI02(), new ho.j0_2(), viewModelCImpl.provideMmB2());
          case 39:
            return (T) new w1_2(appComponentImpl.znKProvider.get(), appComponentImpl.provideL8A2(), appComponentImpl.repositoryS02Provider.get(), new ho.k0_2(), appComponentImpl.provideJkE2(), appComponentImpl.ssL02Provider.get());
          case 40:
            return (T) new n4_2(appComponentImpl.znKProvider.get(), new ho.l0_2(), appComponentImpl.provideRepositoryI02(), appComponentImpl.provideJkH(), appComponentImpl.provideJkE2());
          case 41:
            return (T) new jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.i0_2(appComponentImpl.provideJ8E2(), appComponentImpl.provideJ8A2(),
                appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(), appComponentImpl.provideZ8D2(), i4.f.a(appComponentImpl.prefsModule), new ho.m0_2());
          case 42:
            return (T) new ia.i(appComponentImpl.provideZ8D2(), appComponentImpl.provideB9H(), appComponentImpl.provideW8J(), i4.f.a(appComponentImpl.prefsModule));
          case 43:
            return (T) new ja.i(appComponentImpl.provideZ8D2(), appComponentImpl.provideB9L(), i4.f.a(appComponentImpl.prefsModule));
          case 44:
            return (T) new l6_2(appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryI02(), new ho.j(), appComponentImpl.provideJkE2(), appComponentImpl.provideJkH(), appComponentImpl.provideJkF(), viewModelCImpl.savedStateHandle);
          case 45:
            return (T) new xa.q(i4.f.a(appComponentImpl.prefsModule), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(), appComponentImpl.provideZ8B2(), appComponentImpl.provideR8F(), appComponentImpl.provideR8R(), appComponentImpl.provideU8B2(), appComponentImpl.provideU8H(), appComponentImpl.provideU8F(),
                viewModelCImpl.provideMmC2(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideMmH(), new ho.q0_2());
          case 46:
            return (T) new k4_2(vl.b_2.a(), appComponentImpl.znKProvider.get(), appComponentImpl.provideJkE2(), appComponentImpl.provideRepositoryP02(), appComponentImpl.lmD2Provider.get(), appComponentImpl.provideRepositoryS(), appComponentImpl.provideL8A2(), appComponentImpl.provideH8G(),
                appComponentImpl.provideY8H(), viewModelCImpl.provideMmG(), appComponentImpl.provideMmH(), appComponentImpl.provideL8B2(), appComponentImpl.provideH8H(), appComponentImpl.provideL8C2(), appComponentImpl.ssL02Provider.get(), new ho.r0_2(), appComponentImpl.repositoryT02Provider.get(),
                viewModelCImpl.provideMmN(), viewModelCImpl.savedStateHandle);
          case 47:
            return (T) new i3_2(appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new ho.f(), viewModelCImpl.savedStateHandle);
          case 48:
            return (T) new jp.co.jalvozo.cyvezo.feature.volume.e0_2(appComponentImpl.provideZ7D2(), appComponentImpl.provideO8A2(), i4.f.a(appComponentImpl.prefsModule),
                new ho.s0_2());
          case 49:
            return (T) new r1_2(appComponentImpl.provideJ8K(), appComponentImpl.provideJ8B2(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8U2(), i4.f.a(appComponentImpl.prefsModule), new ho.t0_2());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component. One is created per ActivityCBuilder.build(), each with a new i4.h
   * activityModule and the given Activity.
   */
  private static final class ActivityCImpl extends m {
    vi.d_2<com.torritor.cyvezo.presentation.launch.view.k> launchKProvider;

    vi.d_2<pk.i> pkIProvider;

    vi.d_2<jp.co.jalvozo.cyvezo.data.repository.i> repositoryIProvider;

    vi.d_2<lm.a_2> lmA2Provider;

    vi.d_2<ik.f> ikFProvider;

    private final ActivityCImpl activityCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final i4.h activityModule;

    private final Activity activity;

    ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, i4.h activityModule, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModule;
      this.activity = activityParam;
      initialize(activityModule, activityParam);
    }

    private void initialize(final i4.h activityModule, final Activity activityParam) {
      // launchKProvider, pkIProvider and ikFProvider are not wrapped. The activities receive these
      // provider objects, not values, so each get() an activity makes runs its case again.
      this.launchKProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 0);
      this.pkIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 1);
      // This line follows the same pattern as lmD2Provider in the app component.
      // repositoryIProvider is the bare SwitchingProvider 3, which builds a new repository.i on
      // every get(). lmA2Provider is that same object wrapped with vi.e_2.a. The mm.* methods of
      // this class and FragmentCImpl.provideMmF() all read lmA2Provider, so fragments under one
      // activity reach the activity's provider.
      this.lmA2Provider = vi.e_2.a(this.repositoryIProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 3));
      this.ikFProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 2);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      jp.co.jalvozo.cyvezo.feature.account.view.x_2.a(instance, provideNmS());
      return instance;
    }

    private ContactActivity injectContactActivity(ContactActivity instance) {
      jp.co.jalvozo.cyvezo.feature.settings.contact.g.a(instance,
          new jp.co.jalvozo.cyvezo.feature.settings.contact.j());
      return instance;
    }

    private ForceUpdateActivity injectForceUpdateActivity(ForceUpdateActivity instance) {
      com.torritor.cyvezo.presentation.appmode.view.d_2.a(instance, new f9.c_2());
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      com.torritor.cyvezo.presentation.launch.view.j.a(instance, new l5.b_2());
      // The provider is handed over, not a value. Every get() the activity makes builds a new k
      // with newly built X7A2, H8I and E8K.
      com.torritor.cyvezo.presentation.launch.view.j.b(instance, launchKProvider);
      return instance;
    }

    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
      com.torritor.cyvezo.presentation.appmode.view.h.a(instance, new f9.f());
      return instance;
    }

    private TopActivity injectTopActivity(TopActivity instance) {
      com.torritor.cyvezo.presentation.top.view.s.b(instance, appComponentImpl.provideMmH());
      com.torritor.cyvezo.presentation.top.view.s.d(instance, appComponentImpl.repositoryT02Provider.get());
      com.torritor.cyvezo.presentation.top.view.s.a(instance,
          new jp.co.jalvozo.cyvezo.feature.agreement.h());
      // TopActivity gets the bare pkIProvider and ikFProvider. Each get() on ikFProvider builds
      // case 2's large graph again, though it reuses lmA2Provider's value.
      com.torritor.cyvezo.presentation.top.view.s.c(instance, pkIProvider);
      com.torritor.cyvezo.presentation.top.view.s.e(instance, ikFProvider);
      return instance;
    }

    mm.q provideMmQ() {
      return new mm.q(appComponentImpl.znKProvider.get());
    }

    mm.t_2 provideMmT2() {
      return new mm.t_2(lmA2Provider.get(), appComponentImpl.repositoryY02Provider.get());
    }

    mm.u_2 provideMmU2() {
      return new mm.u_2(lmA2Provider.get());
    }

    mm.v_2 provideMmV2() {
      return new mm.v_2(lmA2Provider.get());
    }

    mm.w_2 provideMmW2() {
      return new mm.w_2(lmA2Provider.get(), appComponentImpl.provideB5W2(), appComponentImpl.provideB5H12(), appComponentImpl.znKProvider.get());
    }

    @Override
    public qi.a_2.c_2 a() {
      // Returns a new ViewModelCBuilder on every call, and each one shares this activity's
      // retained component. The key map is rebuilt as well.
      return qi.b_2.a(viewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void b(AccountActivity accountActivity) {
      injectAccountActivity(accountActivity);
    }

    /**
     * No members are set for AgreementActivity. The same holds for the other empty overrides in
     * this class.
     */
    @Override
    public void c(AgreementActivity agreementActivity) {
    }

    @Override
    public void d(AccountRegistrationActivity accountRegistrationActivity) {
    }

    @Override
    public void e(TopActivity topActivity) {
      injectTopActivity(topActivity);
    }

    @Override
    public void f(ValuePageActivity valuePageActivity) {
    }

    @Override
    public void g(ContactActivity contactActivity) {
      injectContactActivity(contactActivity);
    }

    @Override
    public pi.c_2 h() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void i(AccountLoginActivity accountLoginActivity) {
    }

    @Override
    public void j(LaunchActivity launchActivity) {
      injectLaunchActivity(launchActivity);
    }

    @Override
    public void k(ForceUpdateActivity forceUpdateActivity) {
      injectForceUpdateActivity(forceUpdateActivity);
    }

    @Override
    public void l(MaintenanceActivity maintenanceActivity) {
      injectMaintenanceActivity(maintenanceActivity);
    }

    nm.s provideNmS() {
      return new nm.s(si.b_2.a(appComponentImpl.appModule), appComponentImpl.provideX7B2(), appComponentImpl.provideX7J(), appComponentImpl.provideX7K(), provideMmW2(), i4.f.a(appComponentImpl.prefsModule));
    }

    /**
     * Uses the activityModule and activity that this component was built with.
     */
    d4.a_2 provideD4A2() {
      return i4.i.a(activityModule, activity);
    }

    d4.b_2 provideD4B2() {
      return i4.j.a(activityModule, si.b_2.a(appComponentImpl.appModule));
    }

    mm.a_2 provideMmA2() {
      return new mm.a_2(appComponentImpl.provideB5W2(), appComponentImpl.provideKkA2());
    }

    /**
     * The map has 50 entries, one per view-model entry in ViewModelCImpl.a(). Adding or removing a
     * view model on one side without the other leaves the two maps out of step. The map is rebuilt
     * on every call.
     */
    public Map<Class<?>, Boolean> viewModelKeys() {
      return vi.b_2.b(ImmutableMap.builderWithExpectedSize(50)
          .put(jp.co.jalvozo.cyvezo.feature.settings.l0_2.a,
          jp.co.jalvozo.cyvezo.feature.settings.j0_2.a()).put(qm.h.a, qm.f.a()).put(rm.p.a, rm.n.a())
          .put(jp.co.jalvozo.cyvezo.feature.agreement.w_2.a,
          jp.co.jalvozo.cyvezo.feature.agreement.u_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.campaign.w_2.a,
          jp.co.jalvozo.cyvezo.feature.campaign.u_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.ranking.l.a, jp.co.jalvozo.cyvezo.feature.ranking.j.a())
          .put(ha.e_2.a, ha.c_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.zenvelix.i0_2.a,
          jp.co.jalvozo.cyvezo.feature.zenvelix.g0_2.a()).put(w0_2.a, u0_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.invitation.z_2.a,
          jp.co.jalvozo.cyvezo.feature.invitation.x_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.comment.v1_2.a,
          jp.co.jalvozo.cyvezo.feature.comment.t1_2.a()).put(j4_2.a, h4_2.a()).put(y9.u_2.a, y9.s.a())
          .put(jp.co.jalvozo.cyvezo.feature.top.x1_2.a, jp.co.jalvozo.cyvezo.feature.top.v1_2.a())
          .put(h3_2.a, f3_2.a()).put(x9.v_2.a, x9.t_2.a())
          .put(k1_2.a, jp.co.jalvozo.cyvezo.feature.mypage.i1_2.a()).put(ta.b0_2.a, ta.z_2.a())
          .put(c3_2.a, a3_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.settings.information.u_2.a,
          jp.co.jalvozo.cyvezo.feature.settings.information.s.a()).put(j6_2.a, h6_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.mission.m0_2.a,
          jp.co.jalvozo.cyvezo.feature.mission.k0_2.a()).put(ga.a0_2.a, ga.y_2.a()).put(mn.e_2.a, mn.c_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.mission.t1_2.a,
          jp.co.jalvozo.cyvezo.feature.mission.r1_2.a()).put(w2_2.a, u2_2.a()).put(n2_2.a, l2_2.a())
          .put(x3_2.a, jp.co.jalvozo.cyvezo.feature.mypage.v3.a())
          .put(v3.a, jp.co.jalvozo.cyvezo.feature.settings.t3.a()).put(i1_2.a, g1_2.a())
          .put(p1_2.a, jp.co.jalvozo.cyvezo.feature.premium.n1_2.a())
          .put(com.torritor.cyvezo.presentation.premium.view.v_2.a,
          com.torritor.cyvezo.presentation.premium.view.t_2.a()).put(bn.o0_2.a, bn.m0_2.a())
          .put(j5_2.a, h5_2.a()).put(b6_2.a, z5_2.a()).put(bn.a2_2.a, bn.y1_2.a()).put(w9.r.a, w9.p.a())
          .put(x5_2.a, v5_2.a()).put(b9_2.a, z8_2.a()).put(a2_2.a, y1_2.a()).put(r4_2.a, p4_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.l0_2.a,
          jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.j0_2.a()).put(ia.l.a, ia.j.a())
          .put(ja.l.a, ja.j.a()).put(p6_2.a, n6_2.a()).put(xa.t_2.a, xa.r.a()).put(o4_2.a, m4_2.a()).put(l3.a, j3_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.volume.h0_2.a, jp.co.jalvozo.cyvezo.feature.volume.f0_2.a())
          .put(jp.co.jalvozo.cyvezo.feature.volume.u1_2.a, jp.co.jalvozo.cyvezo.feature.volume.s1_2.a())
          .a());
    }

    mm.o provideMmO() {
      return new mm.o(lmA2Provider.get(), appComponentImpl.repositoryY02Provider.get());
    }

    mm.p provideMmP() {
      return new mm.p(lmA2Provider.get(), appComponentImpl.provideB5W2(), appComponentImpl.provideB5H12());
    }

    private static final class SwitchingProvider<T> implements vi.d_2<T> {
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
            return (T) new com.torritor.cyvezo.presentation.launch.view.k(appComponentImpl.provideX7A2(), appComponentImpl.provideH8I(), appComponentImpl.provideE8K(), appComponentImpl.ssL02Provider.get());
          case 1:
            return (T) new pk.i(appComponentImpl.provideJkE2());
          case 2:
            return (T) new ik.f(appComponentImpl.ssL02Provider.get(), vl.b_2.a(), activityCImpl.provideMmW2(), activityCImpl.provideMmT2(), activityCImpl.provideMmA2(), appComponentImpl.provideRepositoryI02(), appComponentImpl.provideRepositoryE02(), appComponentImpl.provideRepositoryD02(), activityCImpl.provideMmQ(),
                appComponentImpl.repositoryY02Provider.get(), appComponentImpl.provideRepositoryP02(), appComponentImpl.provideD5G(), appComponentImpl.provideJ5M(), appComponentImpl.provideJ5Q02(), appComponentImpl.provideRepositoryB02(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 3:
            // Combines provideD4A2(), which takes this component's activity, with provideD4B2(),
            // which takes the app context. So an instance belongs to the activity component that
            // built it.
            return (T) new jp.co.jalvozo.cyvezo.data.repository.i(activityCImpl.provideD4A2(), activityCImpl.provideD4B2(), i4.f.a(appComponentImpl.prefsModule));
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
  private static final class FragmentCImpl extends o {
    vi.d_2<la.n> laNProvider;

    vi.d_2<la.a_2> laA2Provider;

    vi.d_2<uk.e_2> ukE2Provider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.zenvelix.p.a_2> zenvelixPFactoryProvider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.zenvelix.w_2.a_2> zenvelixW2FactoryProvider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.campaign.k1_2.a_2> campaignK12FactoryProvider;

    vi.d_2<g2_2.a_2> campaignG22FactoryProvider;

    vi.d_2<o2_2.a_2> myPageO22FactoryProvider;

    vi.d_2<w6_2.a_2> myPageW62FactoryProvider;

    vi.d_2<PurchaseDialogViewModel.c_2> purchaseDialogViewModelFactoryProvider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.purchase.z2_2.c_2> purchaseZ22FactoryProvider;

    vi.d_2<jp.co.jalvozo.cyvezo.feature.seriesdetail.j0_2.a_2> seriesDetailJ02FactoryProvider;

    vi.d_2<d5_2.d_2> seriesDetailD52FactoryProvider;

    vi.d_2<y7_2.a_2> topY72FactoryProvider;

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
      com.torritor.cyvezo.presentation.article.view.f.a(instance, appComponentImpl.provideI9D2());
      return instance;
    }

    private BackLinkPageFragment injectBackLinkPageFragment(BackLinkPageFragment instance) {
      jp.co.jalvozo.cyvezo.feature.viewer.h.a(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private ZenvelixFreeMagazineFragment injectZenvelixFreeMagazineFragment(
        ZenvelixFreeMagazineFragment instance) {
      jp.co.jalvozo.cyvezo.feature.zenvelix.o.b(instance, zenvelixPFactoryProvider.get());
      jp.co.jalvozo.cyvezo.feature.zenvelix.o.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private ZenvelixLatestMagazineFragment injectZenvelixLatestMagazineFragment(
        ZenvelixLatestMagazineFragment instance) {
      jp.co.jalvozo.cyvezo.feature.zenvelix.v_2.b(instance, zenvelixW2FactoryProvider.get());
      jp.co.jalvozo.cyvezo.feature.zenvelix.v_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.campaign.f0_2 injectCampaignF02(
        jp.co.jalvozo.cyvezo.feature.campaign.f0_2 instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.h0_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DayOfWeekFragment injectDayOfWeekFragment(DayOfWeekFragment instance) {
      jp.co.jalvozo.cyvezo.feature.freelatestepisode.v2_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DownloadPreferenceFragment injectDownloadPreferenceFragment(DownloadPreferenceFragment instance) {
      k2_2.a(instance, appComponentImpl.provideE8A2());
      k2_2.b(instance, appComponentImpl.ssL02Provider.get());
      return instance;
    }

    private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
      com.torritor.cyvezo.presentation.download.view.m.a(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private EpisodeListFragment injectEpisodeListFragment(EpisodeListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.seriesdetail.z_2.a(instance, seriesDetailJ02FactoryProvider.get());
      return instance;
    }

    private FinishReadingPageFragment injectFinishReadingPageFragment(
        FinishReadingPageFragment instance) {
      com.torritor.cyvezo.presentation.viewer.horizontal.page.view.s.a(instance, new ho.f0_2());
      return instance;
    }

    private FreeLatestEpisodeFragment injectFreeLatestEpisodeFragment(
        FreeLatestEpisodeFragment instance) {
      d3_2.a(instance, new jp.co.jalvozo.cyvezo.feature.agreement.h());
      return instance;
    }

    private FreeSeriesCampaignsFragment injectFreeSeriesCampaignsFragment(
        FreeSeriesCampaignsFragment instance) {
      com.torritor.cyvezo.presentation.discover.campaign.view.h.a(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private FreeSeriesContainerFragment injectFreeSeriesContainerFragment(
        FreeSeriesContainerFragment instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.j1_2.b(instance, appComponentImpl.provideJkH());
      jp.co.jalvozo.cyvezo.feature.campaign.j1_2.a(instance,
          new jp.co.jalvozo.cyvezo.feature.agreement.h());
      jp.co.jalvozo.cyvezo.feature.campaign.j1_2.c(instance, campaignK12FactoryProvider.get());
      return instance;
    }

    private com.torritor.cyvezo.presentation.viewer.horizontal.page.view.l0_2 injectPageViewL02(
        com.torritor.cyvezo.presentation.viewer.horizontal.page.view.l0_2 instance) {
      com.torritor.cyvezo.presentation.viewer.horizontal.page.view.n0_2.a(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.campaign.q1_2 injectCampaignQ12(
        jp.co.jalvozo.cyvezo.feature.campaign.q1_2 instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.s1_2.b(instance, campaignG22FactoryProvider.get());
      jp.co.jalvozo.cyvezo.feature.campaign.s1_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.e1_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private HorizontalViewerFragment injectHorizontalViewerFragment(
        HorizontalViewerFragment instance) {
      jp.co.jalvozo.cyvezo.feature.viewer.s1_2.a(instance, appComponentImpl.provideJkE2());
      jp.co.jalvozo.cyvezo.feature.viewer.s1_2.b(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private InvitationPageFragment injectInvitationPageFragment(InvitationPageFragment instance) {
      jp.co.jalvozo.cyvezo.feature.invitation.j4_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MagazineIssueFragment injectMagazineIssueFragment(MagazineIssueFragment instance) {
      com.torritor.cyvezo.presentation.premium.view.l.a(instance, appComponentImpl.provideJkE2());
      com.torritor.cyvezo.presentation.premium.view.l.b(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private z3_2 injectFreeLatestEpisodeZ32(z3_2 instance) {
      b4_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MissionListFragment injectMissionListFragment(MissionListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mission.o1_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MyListFragment injectMyListFragment(MyListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.x1_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private MyPageFragment injectMyPageFragment(MyPageFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.d3_2.b(instance, myPageO22FactoryProvider.get());
      jp.co.jalvozo.cyvezo.feature.mypage.d3_2.c(instance, appComponentImpl.provideJkH());
      jp.co.jalvozo.cyvezo.feature.mypage.d3_2.a(instance, new jp.co.jalvozo.cyvezo.feature.agreement.h());
      return instance;
    }

    private PointListFragment injectPointListFragment(PointListFragment instance) {
      jp.co.jalvozo.cyvezo.feature.purchase.w_2.b(instance, providePurchaseE02());
      jp.co.jalvozo.cyvezo.feature.purchase.w_2.a(instance,
          new jp.co.jalvozo.cyvezo.feature.agreement.h());
      return instance;
    }

    private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
      com.torritor.cyvezo.presentation.premium.view.p.a(instance,
          new jp.co.jalvozo.cyvezo.feature.agreement.h());
      return instance;
    }

    private ma.v_2 injectMaV2(ma.v_2 instance) {
      ma.x_2.c(instance, laA2Provider.get());
      ma.x_2.b(instance, new ho.z_2());
      ma.x_2.a(instance, new jp.co.jalvozo.cyvezo.feature.agreement.h());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.premium.j0_2 injectPremiumJ02(
        jp.co.jalvozo.cyvezo.feature.premium.j0_2 instance) {
      jp.co.jalvozo.cyvezo.feature.premium.l0_2.a(instance, appComponentImpl.provideJkE2());
      return instance;
    }

    private PremiumTrialStartFragment injectPremiumTrialStartFragment(PremiumTrialStartFragment instance) {
      jp.co.jalvozo.cyvezo.feature.premium.k1_2.b(instance, ukE2Provider.get());
      jp.co.jalvozo.cyvezo.feature.premium.k1_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
      jp.co.jalvozo.cyvezo.feature.purchase.s1_2.a(instance, appComponentImpl.provideJkE2());
      jp.co.jalvozo.cyvezo.feature.purchase.s1_2.b(instance, purchaseDialogViewModelFactoryProvider.get());
      return instance;
    }

    private PurchasedSeriesListFragment injectPurchasedSeriesListFragment(PurchasedSeriesListFragment instance) {
      s4_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private PurchasedSeriesSortDialogFragment injectPurchasedSeriesSortDialogFragment(
        PurchasedSeriesSortDialogFragment instance) {
      jp.co.jalvozo.cyvezo.feature.mypage.u5_2.a(instance, appComponentImpl.provideRepositoryI02());
      return instance;
    }

    private RankingFragment injectRankingFragment(RankingFragment instance) {
      jp.co.jalvozo.cyvezo.feature.ranking.f0_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private k6_2 injectMyPageK62(k6_2 instance) {
      m6_2.c(instance, appComponentImpl.provideJkH());
      m6_2.a(instance, new ho.f0_2());
      m6_2.b(instance, myPageW62FactoryProvider.get());
      return instance;
    }

    private SeriesDetailFragment injectSeriesDetailFragment(SeriesDetailFragment instance) {
      jp.co.jalvozo.cyvezo.feature.seriesdetail.w2_2.a(instance, seriesDetailD52FactoryProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      jp.co.jalvozo.cyvezo.feature.settings.j6_2.a(instance, provideSettingsG22Set());
      return instance;
    }

    private SignUpPromotionFragment injectSignUpPromotionFragment(SignUpPromotionFragment instance) {
      jp.co.jalvozo.cyvezo.feature.account.registration.view.v0_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private oa.d_2 injectOaD2(oa.d_2 instance) {
      oa.f.a(instance, new na.c_2());
      oa.f.b(instance, ukE2Provider.get());
      return instance;
    }

    private TrialFollowUpDialogFragment injectTrialFollowUpDialogFragment(TrialFollowUpDialogFragment instance) {
      x6_2.a(instance, appComponentImpl.provideJkE2());
      x6_2.b(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private DralaTecEnableSheetFragment injectDralaTecEnableSheetFragment(
        DralaTecEnableSheetFragment instance) {
      i2_2.a(instance, purchaseZ22FactoryProvider.get());
      return instance;
    }

    private ValuePageFragment injectValuePageFragment(ValuePageFragment instance) {
      com.torritor.cyvezo.presentation.valuepage.view.g.a(instance, new ka.c_2());
      com.torritor.cyvezo.presentation.valuepage.view.g.b(instance, ukE2Provider.get());
      return instance;
    }

    private VerticalSeriesListFragment injectVerticalSeriesListFragment(
        VerticalSeriesListFragment instance) {
      r7_2.a(instance, appComponentImpl.provideJkH());
      r7_2.b(instance, topY72FactoryProvider.get());
      return instance;
    }

    private VerticalViewerFragment injectVerticalViewerFragment(VerticalViewerFragment instance) {
      jp.co.jalvozo.cyvezo.feature.viewer.f3_2.b(instance, new ho.f0_2());
      jp.co.jalvozo.cyvezo.feature.viewer.f3_2.a(instance, appComponentImpl.provideJkE2());
      jp.co.jalvozo.cyvezo.feature.viewer.f3_2.c(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private ViewerContainerFragment injectViewerContainerFragment(ViewerContainerFragment instance) {
      jp.co.jalvozo.cyvezo.feature.viewer.h4_2.b(instance, new ho.f0_2());
      jp.co.jalvozo.cyvezo.feature.viewer.h4_2.a(instance, appComponentImpl.baA2Provider.get());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.campaign.e3_2 injectCampaignE32(
        jp.co.jalvozo.cyvezo.feature.campaign.e3_2 instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.g3_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private void initialize(final Fragment fragmentParam) {
      // laNProvider keeps the bare SwitchingProvider 0, which builds a new la.n on every get().
      // laA2Provider is that same object wrapped with vi.e_2.a and is the field injectMaV2 reads.
      // The constructor calls this before any inject method can run, so every fragment provider
      // field is already assigned when injection starts.
      this.laA2Provider = vi.e_2.a(this.laNProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      // Case 1's value reaches the PremiumTrialStartFragment, oa.d_2 and ValuePageFragment
      // injections through this one field per fragment component.
      this.ukE2Provider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.zenvelixPFactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.zenvelixW2FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.campaignK12FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.campaignG22FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.myPageO22FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.myPageW62FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.purchaseDialogViewModelFactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.purchaseZ22FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.seriesDetailJ02FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.seriesDetailD52FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.topY72FactoryProvider = vi.e_2.a(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
    }

    private AccountInheritingSubscriptionAttentionFragment injectAccountInheritingSubscriptionAttentionFragment(
        AccountInheritingSubscriptionAttentionFragment instance) {
      jp.co.jalvozo.cyvezo.feature.settings.y_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    private jp.co.jalvozo.cyvezo.feature.campaign.c_2 injectCampaignC2(
        jp.co.jalvozo.cyvezo.feature.campaign.c_2 instance) {
      jp.co.jalvozo.cyvezo.feature.campaign.e_2.a(instance, appComponentImpl.provideJkH());
      return instance;
    }

    @Override
    public void A(MyListBonusFragment fragment) {
    }

    @Override
    public void B(MagazineIssueFragment fragment) {
      injectMagazineIssueFragment(fragment);
    }

    @Override
    public void C(com.torritor.cyvezo.presentation.viewer.horizontal.page.view.d_2 fragment) {
    }

    @Override
    public void D(PointTransactionHistoryFragment fragment) {
    }

    @Override
    public void E(VolumeListFragment fragment) {
    }

    @Override
    public void F(EpisodeListFragment fragment) {
      injectEpisodeListFragment(fragment);
    }

    @Override
    public void G(FreeSeriesContainerFragment fragment) {
      injectFreeSeriesContainerFragment(fragment);
    }

    @Override
    public void H(BackLinkPageFragment fragment) {
      injectBackLinkPageFragment(fragment);
    }

    @Override
    public void I(VolumeDetailFragment fragment) {
    }

    @Override
    public void J(z0_2 fragment) {
    }

    @Override
    public void K(StartPageFragment fragment) {
    }

    @Override
    public void L(TopFragment fragment) {
    }

    @Override
    public void M(bn.l fragment) {
    }

    @Override
    public void N(VerticalSeriesListFragment fragment) {
      injectVerticalSeriesListFragment(fragment);
    }

    @Override
    public void O(ZenvelixFreeMagazineFragment fragment) {
      injectZenvelixFreeMagazineFragment(fragment);
    }

    @Override
    public void P(MissionListFragment fragment) {
      injectMissionListFragment(fragment);
    }

    @Override
    public void Q(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void R(RankingFragment fragment) {
      injectRankingFragment(fragment);
    }

    @Override
    public void S(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    @Override
    public void T(jp.co.jalvozo.cyvezo.feature.campaign.e3_2 fragment) {
      injectCampaignE32(fragment);
    }

    @Override
    public void U(oa.d_2 fragment) {
      injectOaD2(fragment);
    }

    @Override
    public void V(MyPageFragment fragment) {
      injectMyPageFragment(fragment);
    }

    @Override
    public void W(DownloadPreferenceFragment fragment) {
      injectDownloadPreferenceFragment(fragment);
    }

    @Override
    public void X(z3_2 fragment) {
      injectFreeLatestEpisodeZ32(fragment);
    }

    @Override
    public void Y(CreateCommentFragment fragment) {
    }

    @Override
    public void Z(LoginBonusDialogFragment fragment) {
    }

    /**
     * Delegates to the activity component. Fragment view models therefore use the same key map,
     * and a retained component shared with the host activity.
     */
    @Override
    public qi.a_2.c_2 a() {
      return activityCImpl.a();
    }

    @Override
    public void a0(MyListFragment fragment) {
      injectMyListFragment(fragment);
    }

    @Override
    public void b(AllRankingsFragment fragment) {
    }

    @Override
    public void b0(SeriesPurchaseHistoryFragment fragment) {
    }

    @Override
    public void c(PremiumFragment fragment) {
      injectPremiumFragment(fragment);
    }

    @Override
    public void c0(InvitationPageFragment fragment) {
      injectInvitationPageFragment(fragment);
    }

    @Override
    public void d(k6_2 fragment) {
      injectMyPageK62(fragment);
    }

    @Override
    public void d0(AccountInheritingFragment fragment) {
    }

    @Override
    public void e(TrialFollowUpDialogFragment fragment) {
      injectTrialFollowUpDialogFragment(fragment);
    }

    @Override
    public void e0(ma.v_2 fragment) {
      injectMaV2(fragment);
    }

    @Override
    public void f(InformationListFragment fragment) {
    }

    @Override
    public void f0(com.torritor.cyvezo.presentation.viewer.horizontal.page.view.l0_2 fragment) {
      injectPageViewL02(fragment);
    }

    @Override
    public void g(SearchFragment fragment) {
    }

    @Override
    public void g0(TableOfVolumeContentsBottomSheetDialogFragment fragment) {
    }

    @Override
    public void h(PurchasedSeriesSortDialogFragment fragment) {
      injectPurchasedSeriesSortDialogFragment(fragment);
    }

    @Override
    public void h0(SeriesDetailFragment fragment) {
      injectSeriesDetailFragment(fragment);
    }

    @Override
    public void i(PurchaseFragment fragment) {
      injectPurchaseFragment(fragment);
    }

    @Override
    public void i0(mn.k fragment) {
    }

    @Override
    public void j(PurchasedSeriesFragment fragment) {
    }

    @Override
    public void j0(jp.co.jalvozo.cyvezo.feature.premium.j0_2 fragment) {
      injectPremiumJ02(fragment);
    }

    @Override
    public void k(jp.co.jalvozo.cyvezo.feature.campaign.c_2 fragment) {
      injectCampaignC2(fragment);
    }

    @Override
    public void k0(FreeSeriesCampaignsFragment fragment) {
      injectFreeSeriesCampaignsFragment(fragment);
    }

    @Override
    public void l(ViewerContainerFragment fragment) {
      injectViewerContainerFragment(fragment);
    }

    @Override
    public void l0(TableOfEpisodesBottomSheetDialogFragment fragment) {
    }

    @Override
    public void m(ImmersiveTransitionFragment fragment) {
    }

    @Override
    public void m0(FreeLatestEpisodeFragment fragment) {
      injectFreeLatestEpisodeFragment(fragment);
    }

    @Override
    public void n(jp.co.jalvozo.cyvezo.feature.purchase.a2_2 fragment) {
    }

    @Override
    public void n0(FeaturedSeriesListFragment fragment) {
    }

    @Override
    public void o(ZenvelixFragment fragment) {
    }

    @Override
    public void o0(PremiumTrialStartFragment fragment) {
      injectPremiumTrialStartFragment(fragment);
    }

    @Override
    public void p(DownloadsFragment fragment) {
      injectDownloadsFragment(fragment);
    }

    @Override
    public void p0(com.torritor.cyvezo.presentation.viewer.horizontal.page.view.k fragment) {
    }

    @Override
    public void q(DayOfWeekFragment fragment) {
      injectDayOfWeekFragment(fragment);
    }

    @Override
    public void q0(PurchasedSeriesListFragment fragment) {
      injectPurchasedSeriesListFragment(fragment);
    }

    @Override
    public void r(TorleViaFragment fragment) {
    }

    @Override
    public void r0(CommentListFragment fragment) {
    }

    @Override
    public void s(HorizontalViewerFragment fragment) {
      injectHorizontalViewerFragment(fragment);
    }

    @Override
    public void s0(DralaTecEnableSheetFragment fragment) {
      injectDralaTecEnableSheetFragment(fragment);
    }

    mm.f provideMmF() {
      return new mm.f(appComponentImpl.provideRepositoryH02(), activityCImpl.lmA2Provider.get());
    }

    @Override
    public void t(SignUpPromotionFragment fragment) {
      injectSignUpPromotionFragment(fragment);
    }

    @Override
    public void t0(ZenvelixLatestMagazineFragment fragment) {
      injectZenvelixLatestMagazineFragment(fragment);
    }

    jp.co.jalvozo.cyvezo.feature.seriesdetail.z0_2 provideSeriesDetailZ02() {
      return new jp.co.jalvozo.cyvezo.feature.seriesdetail.z0_2(appComponentImpl.provideRepositoryR02(), appComponentImpl.provideJ5M());
    }

    @Override
    public void u(jp.co.jalvozo.cyvezo.feature.campaign.f0_2 fragment) {
      injectCampaignF02(fragment);
    }

    @Override
    public void u0(VerticalViewerFragment fragment) {
      injectVerticalViewerFragment(fragment);
    }

    a1_2 provideSeriesDetailA12() {
      return new a1_2(appComponentImpl.provideJ5M(), appComponentImpl.provideRepositoryB02());
    }

    @Override
    public void v(ArticleFragment fragment) {
      injectArticleFragment(fragment);
    }

    @Override
    public void v0(TableOfMagazineContentsBottomSheetDialogFragment fragment) {
    }

    mm.n provideMmN() {
      return new mm.n(appComponentImpl.provideRepositoryN02());
    }

    @Override
    public void w(PointListFragment fragment) {
      injectPointListFragment(fragment);
    }

    @Override
    public void w0(ValuePageFragment fragment) {
      injectValuePageFragment(fragment);
    }

    jp.co.jalvozo.cyvezo.feature.purchase.e0_2 providePurchaseE02() {
      return new jp.co.jalvozo.cyvezo.feature.purchase.e0_2(activityCImpl.provideMmU2(), activityCImpl.provideMmV2(), appComponentImpl.provideMmM(), provideMmF(), activityCImpl.provideMmO(), activityCImpl.provideMmT2(),
          i4.f.a(appComponentImpl.prefsModule), appComponentImpl.ssL02Provider.get(), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
    }

    @Override
    public void x(jp.co.jalvozo.cyvezo.feature.campaign.q1_2 fragment) {
      injectCampaignQ12(fragment);
    }

    Set<jp.co.jalvozo.cyvezo.feature.settings.g2_2> provideSettingsG22Set() {
      return ImmutableSet.o(h2_2.a());
    }

    @Override
    public void y(FinishReadingPageFragment fragment) {
      injectFinishReadingPageFragment(fragment);
    }

    @Override
    public void z(AccountInheritingSubscriptionAttentionFragment fragment) {
      injectAccountInheritingSubscriptionAttentionFragment(fragment);
    }

    private static final class SwitchingProvider<T> implements vi.d_2<T> {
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
            return (T) new la.n(activityCImpl.provideMmU2(), activityCImpl.provideMmV2(), appComponentImpl.provideX7B2(), activityCImpl.provideMmP(), i4.f.a(appComponentImpl.prefsModule), appComponentImpl.znKProvider.get(), appComponentImpl.flB2Provider.get());
          case 1:
            return (T) ho.o0_2.a();
          case 2:
            return (T) new jp.co.jalvozo.cyvezo.feature.zenvelix.p.a_2() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.zenvelix.p a(String argument, SavedStateHandle handle) {
                return new jp.co.jalvozo.cyvezo.feature.zenvelix.p(new ho.d_2(),
                    appComponentImpl.q1B2Provider.get(), appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 3:
            return (T) new jp.co.jalvozo.cyvezo.feature.zenvelix.w_2.a_2() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.zenvelix.w_2 a(String argument, SavedStateHandle handle) {
                return new jp.co.jalvozo.cyvezo.feature.zenvelix.w_2(new ho.d_2(),
                    appComponentImpl.q1B2Provider.get(), appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 4:
            return (T) new jp.co.jalvozo.cyvezo.feature.campaign.k1_2.a_2() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.campaign.k1_2 a(SavedStateHandle handle, String argument) {
                // The factory takes (handle, argument) but the constructor takes (argument,
                // handle). The two types differ, so a swap does not compile.
                return new jp.co.jalvozo.cyvezo.feature.campaign.k1_2(appComponentImpl.q1B2Provider.get(),
                    appComponentImpl.flB2Provider.get(), argument, handle);
              }
            };
          case 5:
            return (T) new g2_2.a_2() {
              @Override
              public g2_2 a(SavedStateHandle handle, String argument) {
                // Here too the factory takes the handle first, while g2_2 takes the argument first
                // and the handle last.
                return new g2_2(argument, appComponentImpl.provideJkE2(), appComponentImpl.q1B2Provider.get(), new ho.f(), handle);
              }
            };
          case 6:
            return (T) new o2_2.a_2() {
              @Override
              public o2_2 a(Fragment fragment, List<? extends cm.b_2> list) {
                // Each built o2_2 gets a new k6_2.a_2. The fragment and list from the caller are
                // passed through unchanged.
                return new o2_2(fragment, list, new k6_2.a_2());
              }
            };
          case 7:
            return (T) new w6_2.a_2() {
              @Override
              public w6_2 a(ln.v_2 argument, SavedStateHandle handle) {
                // Uses fragmentCImpl.provideMmN(), not the ViewModelCImpl copy. Either way a new
                // mm.n and a new RepositoryN02 are built on every call.
                return new w6_2(appComponentImpl.q1B2Provider.get(), appComponentImpl.provideX7K(), fragmentCImpl.provideMmN(),
                    appComponentImpl.provideJkE2(), argument, handle);
              }
            };
          case 8:
            return (T) new PurchaseDialogViewModel.c_2() {
              @Override
              public PurchaseDialogViewModel a(Product product) {
                // The product comes from the caller. Every other argument is resolved again for
                // each dialog view model; only the values read from provider fields are shared.
                return new PurchaseDialogViewModel(product, appComponentImpl.repositoryY02Provider.get(),
                    appComponentImpl.provideO8B2(), appComponentImpl.provideMmH(), appComponentImpl.ssL02Provider.get(),
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideRepositoryM02(), appComponentImpl.provideL8A2(),
                    appComponentImpl.provideL8C2(), appComponentImpl.repositoryS02Provider.get(), appComponentImpl.provideJkE2());
              }
            };
          case 9:
            return (T) new jp.co.jalvozo.cyvezo.feature.purchase.z2_2.c_2() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.purchase.z2_2 a(SeriesId seriesId,
                  DralaTecReferrer referrer) {
                return new jp.co.jalvozo.cyvezo.feature.purchase.z2_2(seriesId, referrer,
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideL8A2(), appComponentImpl.provideL8C2(),
                    appComponentImpl.ssL02Provider.get(), appComponentImpl.provideJkE2());
              }
            };
          case 10:
            return (T) new jp.co.jalvozo.cyvezo.feature.seriesdetail.j0_2.a_2() {
              @Override
              public jp.co.jalvozo.cyvezo.feature.seriesdetail.j0_2 a(SeriesId seriesId, AuthorId authorId) {
                return new jp.co.jalvozo.cyvezo.feature.seriesdetail.j0_2(seriesId, authorId,
                    appComponentImpl.znKProvider.get(), appComponentImpl.provideF8A2(), appComponentImpl.provideO8A2(),
                    appComponentImpl.provideR8S(), i4.f.a(appComponentImpl.prefsModule), new ho.l());
              }
            };
          case 11:
            return (T) new d5_2.d_2() {
              @Override
              public d5_2 a(SeriesId seriesId) {
                // Also uses fragmentCImpl's provideSeriesDetailZ02() and provideSeriesDetailA12(),
                // both built anew on every call.
                return new d5_2(seriesId, fragmentCImpl.provideSeriesDetailZ02(), appComponentImpl.provideD9F(), appComponentImpl.provideL8A2(),
                    appComponentImpl.provideL8C2(), appComponentImpl.provideO8A2(), appComponentImpl.provideR8S(),
                    appComponentImpl.provideL8B2(), fragmentCImpl.provideSeriesDetailA12(), i4.f.a(appComponentImpl.prefsModule),
                    appComponentImpl.ssL02Provider.get(), appComponentImpl.znKProvider.get(), appComponentImpl.provideJkH(),
                    appComponentImpl.provideJkE2(), new ho.h0_2(), appComponentImpl.repositoryS02Provider.get());
              }
            };
          case 12:
            return (T) new y7_2.a_2() {
              @Override
              public y7_2 a(VerticalSeriesListType type, SavedStateHandle handle) {
                return new y7_2(type, appComponentImpl.q1B2Provider.get(), new ho.p0_2(), appComponentImpl.provideJkE2(),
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
  private static final class ServiceCBuilder implements pi.d_2 {
    private Service service;

    private final AppComponentImpl appComponentImpl;

    @Override
    public p build() {
      // service has no default. It goes through vi.c_2.a with Service.class before the
      // ServiceCImpl is built.
      vi.c_2.a(service, Service.class);
      return new ServiceCImpl(appComponentImpl, service);
    }

    @Override
    public ServiceCBuilder a(Service serviceParam) {
      this.service = vi.c_2.b(serviceParam);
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
  private static final class ViewModelCBuilder implements pi.e_2 {
    private SavedStateHandle savedStateHandle;

    private li.c_2 viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public r build() {
      // Neither field has a default. Both go through vi.c_2.a with their classes before
      // ViewModelCImpl is constructed.
      vi.c_2.a(savedStateHandle, SavedStateHandle.class);
      vi.c_2.a(viewModelLifecycle, li.c_2.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder b(SavedStateHandle handle) {
      this.savedStateHandle = vi.c_2.b(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder a(li.c_2 viewModelLifecycleParam) {
      this.viewModelLifecycle = vi.c_2.b(viewModelLifecycleParam);
      return this;
    }

    private ViewModelCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  private static final class FragmentCBuilder implements pi.c_2 {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public o build() {
      vi.c_2.a(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder a(Fragment fragmentParam) {
      this.fragment = vi.c_2.b(fragmentParam);
      return this;
    }

    private FragmentCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCBuilder implements pi.a_2 {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder a(Activity activityParam) {
      this.activity = vi.c_2.b(activityParam);
      return this;
    }

    @Override
    public m build() {
      vi.c_2.a(activity, Activity.class);
      // Creates a new i4.h for every activity component, so no activityModule instance is shared
      // between activities.
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, new i4.h(), activity);
    }

    private ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  private static final class ActivityRetainedCBuilder implements pi.b_2 {
    private ri.g savedStateRegistry;

    private final AppComponentImpl appComponentImpl;

    @Override
    public n build() {
      // savedStateRegistry has no default. It goes through vi.c_2.a with its class before the
      // retained component is constructed.
      vi.c_2.a(savedStateRegistry, ri.g.class);
      return new ActivityRetainedCImpl(appComponentImpl, savedStateRegistry);
    }

    @Override
    public ActivityRetainedCBuilder a(ri.g savedStateRegistryParam) {
      this.savedStateRegistry = vi.c_2.b(savedStateRegistryParam);
      return this;
    }

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
