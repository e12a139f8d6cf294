/*
 * Defines each magazine constant with a label ID string, wraps that string in a
 * PublisherMagazineLabelId when the enum is initialised, and looks constants up by the raw string.
 */
package app.publisher

/**
 * マガジンとそのレーベル ID を定義する
 *
 * &nbsp;
 *
 * @param publisherMagazineLabelId マガジンのレーベル ID
 */
enum class PublisherMagazine(
    publisherMagazineLabelId: String,
) {
    YoungMagazine("0000001255"),
    Morning("0000000935"),
    Afternoon("0000000599"),
    Kiss("0000000151"),
    BeLove("0000001168"),
    Hatsukiss("0000000686"),
    ComicTint("0000001491"),
    MonthlyYoungMagazine("0000001256"),
    MorningTwo("0000000936"),
    MorningTwoWeb("MORNING2_WEB"),
    GoodAfternoon("0000000600"),
    Nakasyoshi("0000000012"),
    BessatsuFriend("0000000225"),
    Dessert("0000000657"),
    ShonenSirius("0000000621"),
    GekkanShonenMagazine("0000000228"),
    ShonenMagazineEdge("0000000246"),

    ;

    /**
     * The constructor parameter is not a property, so this wrapper is the only place the ID is
     * kept on each constant.
     */
    val labelId = PublisherMagazineLabelId(publisherMagazineLabelId)

    companion object {

        /**
         * Publisher ID からマガジンを検索する.
         *
         * @param publisherId Publisher ID
         * @return マガジン or null
         */
        fun findByPublisherId(publisherId: String): PublisherMagazine? {
            // The match is exact and case-sensitive, and it checks constants in declaration order.
            // An unlisted ID returns null.
            return entries.firstOrNull { it.labelId.rawValue == publisherId }
        }
    }
}
