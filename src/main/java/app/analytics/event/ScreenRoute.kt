/*
 * Enumerates the app's screens as a sealed hierarchy, each giving a fixed or derived path string
 * for screen tracking. Routes that carry data also implement TrackingEvent and return extra
 * parameters from toParams. Several of them add a ua_screen_name_override that appends a title or
 * label to a path-like prefix, so each item gets its own screen name while path stays generic.
 * Objects nested under MypageRoute and FreeSeriesRoute subclass ScreenRoute directly and only
 * repeat the parent's path as a string prefix.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType

/**
 * Being sealed, the set of routes is fixed at compile time, so a when over ScreenRoute can be
 * exhaustive without an else branch.
 */
sealed class ScreenRoute {
    abstract val path: String

    internal data class Zenvelix(
        private val zenvelixMagazineType: ZenvelixMagazineType,
        private val magazineLabelTitle: String,
        private val magazineLabelId: String,
    ) : ScreenRoute(), TrackingEvent {
        /**
         * As an expression this when must stay exhaustive over ZenvelixMagazineType. latest gives
         * "zenvelix/latest" and free gives "zenvelix/back_number".
         */
        override val path: String
            get() = "zenvelix/" + when (zenvelixMagazineType) {
                ZenvelixMagazineType.latest -> "latest"
                ZenvelixMagazineType.free -> "back_number"
            }

        override fun toParams(): Map<String, String> {
            return mapOf(
                "magazine_label_id" to magazineLabelId,
                "magazine_label_title" to magazineLabelTitle,
                "ua_screen_name_override" to "zenvelix/" + when (zenvelixMagazineType) {
                    ZenvelixMagazineType.latest -> "latest_magazine"
                    ZenvelixMagazineType.free -> "back_number"
                } + "/" + magazineLabelTitle,
            )
        }
    }

    object HomeRoute : ScreenRoute() {
        override val path: String
            get() = "home"
    }

    internal data class VerticalSeriesList(private val type: VerticalSeriesListType) : ScreenRoute() {
        /**
         * Each list type becomes its own sub-path of home; for example, recommended gives
         * "home/recommended_series_list".
         */
        override val path: String
            get() = "home/${
                when (type) {
                    VerticalSeriesListType.recommended -> "recommended_series_list"
                    VerticalSeriesListType.ticket -> "ticket_series_list"
                    VerticalSeriesListType.completed -> "completed_series_list"
                }
            }"
    }

    object LoginBonusRoute : ScreenRoute() {
        override val path: String
            get() = "login_bonus"
    }

    internal data class Ranking(private val rankingLabel: String) : ScreenRoute(), TrackingEvent {
        override val path: String
            get() = "home/ranking"

        override fun toParams(): Map<String, String> {
            return mapOf(
                "ranking_title" to rankingLabel,
                "ua_screen_name_override" to "home/ranking/" + rankingLabel,
            )
        }
    }

    object StartPageRoute : ScreenRoute() {
        override val path: String
            get() = "start_page"
    }

    object MypageRoute : ScreenRoute() {
        override val path: String
            get() = "mypage"

        /**
         * Nesting only scopes the name; this object inherits nothing from MypageRoute and is a
         * separate ScreenRoute.
         */
        object MylistRoute : ScreenRoute() {
            override val path: String
                get() = "mypage/mylist"
        }

        object HistoriesRoute : ScreenRoute() {
            override val path: String
                get() = "mypage/histories"
        }

        object BoughtSeriesRoute : ScreenRoute() {
            override val path: String
                get() = "mypage/bought_series"
        }

        object RecommendedSeriesListRoute : ScreenRoute() {
            override val path: String
                get() = "mypage/recommended_series_list"
        }
    }

    object FreeSeriesRoute : ScreenRoute() {
        override val path: String
            get() = "free_series"

        object ZeroPointVolumeRoute : ScreenRoute() {
            override val path: String
                get() = "free_series/0pt_volume"
        }

        internal data class Genre(
            private val name: String,
        ) : ScreenRoute(), TrackingEvent {
            override val path: String
                get() = "free_series/genre"

            /**
             * Built once at construction from name, unlike the other routes, which build a new map
             * on each toParams call. With name "action", the override is "free_series/action"
             * while path stays "free_series/genre".
             */
            override val params = mapOf("ua_screen_name_override" to "free_series/$name", "genre_name" to name)

            override fun toParams(): Map<String, String> {
                return params
            }
        }

        object CampaignRoute : ScreenRoute() {
            override val path: String
                get() = "free_series/campaign"
        }
    }

    object SearchResultRoute : ScreenRoute() {
        override val path: String
            get() = "serarch/result"
    }

    object MissionListRoute : ScreenRoute() {
        override val path: String
            get() = "mission_list"
    }

    internal data class Series(
        private val seriesId: SeriesId,
        private val seriesTitle: String,
    ) : ScreenRoute(), TrackingEvent {
        override val path: String
            get() = "series"

        override fun toParams(): Map<String, String> {
            return mapOf(
                "series_id" to seriesId.code,
                "series_title" to seriesTitle,
                "ua_screen_name_override" to "series/" + seriesTitle,
            )
        }
    }

    object PointTransactionHistoryRoute : ScreenRoute() {
        override val path: String
            get() = "point_transaction_history"
    }

    object SeriesPurchaseHistoryRoute : ScreenRoute() {
        override val path: String
            get() = "series_purchase_history"
    }

    /**
     * Declared as data object, it gets equals and a toString that prints its name, unlike the
     * plain objects above.
     */
    data object MagazineTrialModal : ScreenRoute() {
        override val path: String = "magazine_trial_modal"
    }

    data object MagazineTrialClosingModal : ScreenRoute() {
        override val path: String = "magazine_trial_closing_modal"
    }

    data object SignUpPromotion : ScreenRoute() {
        override val path: String = "sign_up_promo_lp"
    }

    data object FriendInvitation : ScreenRoute() {
        override val path: String = "friend_invitation"
    }

    object MlBonusMissionRoute : ScreenRoute() {
        override val path: String = "ml_bonus_mission"
    }

    /**
     * Empty, but it lets extension functions and properties be declared on ScreenRoute.Companion.
     */
    companion object
}
