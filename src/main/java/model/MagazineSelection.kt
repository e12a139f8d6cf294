package model

import app.catalog.MagazineLabelModel

/** A magazine label picked in one of the premium top's tabs. */
data class MagazineSelection(val magazine: MagazineLabelModel)
