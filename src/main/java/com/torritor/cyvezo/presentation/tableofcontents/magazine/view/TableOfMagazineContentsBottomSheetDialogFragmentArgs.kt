/*
 * Holds the navigation arguments for the magazine table-of-contents bottom sheet and rebuilds them
 * from a Bundle. fromBundle reads magazineId, readingPosition and relatedContents in that order
 * and throws on the first one that is absent or null, so a partly filled bundle never yields an
 * instance.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import java.io.Serializable

data class TableOfMagazineContentsBottomSheetDialogFragmentArgs(

    /** マガジンID */
    val magazineId: MagazineId,

    /** 閲覧位置 */
    val readingPosition: ReadingPosition,

    /** 関連コンテンツ */
    val relatedContents: Array<RelatedMagazineContent>,
) : NavArgs {

  companion object {

    /** Reads the arguments from [bundle]; every argument is required and non-null. */
    @JvmStatic
    fun fromBundle(bundle: Bundle): TableOfMagazineContentsBottomSheetDialogFragmentArgs {
      // Set before any read so that custom Parcelable and Serializable classes stored in the
      // bundle can be resolved when it is unparceled.
      bundle.setClassLoader(TableOfMagazineContentsBottomSheetDialogFragmentArgs::class.java.classLoader)

      if (!bundle.containsKey("magazineId")) {
        throw IllegalArgumentException(
            "Required argument \"magazineId\" is missing and does not have an android:defaultValue")
      }
      // Checks the declared type, not the stored value, so it passes or fails the same way on
      // every call; if the type implements neither interface, it can't travel in a Bundle.
      if (!Parcelable::class.java.isAssignableFrom(MagazineId::class.java) &&
          !Serializable::class.java.isAssignableFrom(MagazineId::class.java)) {
        throw UnsupportedOperationException(
            MagazineId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A stored value of another type throws ClassCastException at this cast; only a stored null
      // reaches the elvis branch.
      val magazineId = bundle.get("magazineId") as MagazineId?
          ?: throw IllegalArgumentException(
              "Argument \"magazineId\" is marked as non-null but was passed a null value.")

      if (!bundle.containsKey("readingPosition")) {
        throw IllegalArgumentException(
            "Required argument \"readingPosition\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(ReadingPosition::class.java) &&
          !Serializable::class.java.isAssignableFrom(ReadingPosition::class.java)) {
        throw UnsupportedOperationException(
            ReadingPosition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Same pattern as magazineId: a present key holding null still fails, because the argument
      // is non-null.
      val readingPosition = bundle.get("readingPosition") as ReadingPosition?
          ?: throw IllegalArgumentException(
              "Argument \"readingPosition\" is marked as non-null but was passed a null value.")

      if (!bundle.containsKey("relatedContents")) {
        throw IllegalArgumentException(
            "Required argument \"relatedContents\" is missing and does not have an android:defaultValue")
      }
      // getParcelableArray returns Array<Parcelable>, so each element is cast one by one and
      // copied into a typed array. An empty array is accepted and gives an empty relatedContents,
      // while an element of another type throws ClassCastException.
      val relatedContents = bundle.getParcelableArray("relatedContents")
          ?.map { it as RelatedMagazineContent }
          ?.toTypedArray()
          ?: throw IllegalArgumentException(
              "Argument \"relatedContents\" is marked as non-null but was passed a null value.")

      return TableOfMagazineContentsBottomSheetDialogFragmentArgs(magazineId, readingPosition, relatedContents)
    }
  }
}
