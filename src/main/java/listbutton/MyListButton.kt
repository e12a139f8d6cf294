package listbutton

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.list.ListMembership
import app.view.DrawableIds
import app.view.StringIds

/** The my-list button's icon: checked while the series is in the list. */
@DrawableRes
fun ListMembership.myListIcon(): Int = if (isInMyList) DrawableIds.myListChecked else DrawableIds.myListUnchecked

/** The my-list button's label: "registered" while the series is in the list, else "add". */
@StringRes
fun ListMembership.myListLabel(): Int = if (isInMyList) StringIds.myListRegistered else StringIds.addToMyList
