package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.common.strings.DrawableIds
import app.common.strings.StringIds

class IconResource(
    @param:DrawableRes private val imageResId: Int
) {
    /**
     * アイコン画像を取得.
     * @param context コンテキスト
     * @return 画像
     */
    fun loadDrawable(context: Context): Drawable? = AppCompatResources.getDrawable(context, imageResId)

    /**
     * 名前を取得.
     * @param context コンテキスト
     * @return 名前
     */
    fun getLabel(context: Context): String = context.getString(StringIds.iconLabel)

    companion object {

        /**
         * The icon shown when none has been chosen: the first of [getAllIcons].
         */
        fun default(): IconResource = getAllIcons().first()

        /**
         * 全アイコンの一覧を取得.
         */
        fun getAllIcons(): List<IconResource> {
            // Icons are returned in this array's order. Adding an icon means adding its drawable
            // id here.
            val array = intArrayOf(
                DrawableIds.iconImage1,
                DrawableIds.iconImage2,
                DrawableIds.iconImage3,
                DrawableIds.iconImage4,
                DrawableIds.iconImage5,
                DrawableIds.iconImage6,
                DrawableIds.iconImage7
            )

            // Each call builds new instances. Every icon shares one label string, and only the
            // drawable differs.
            return array.map { IconResource(it) }
        }
    }
}
