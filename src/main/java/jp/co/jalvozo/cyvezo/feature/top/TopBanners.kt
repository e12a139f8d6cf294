package jp.co.jalvozo.cyvezo.feature.top

import app.cyvezo.schema.ImageBannerFileType
import app.viewmodel.Episode

/** A home banner's file type (an image, or another kind the home list does not draw). */
val Episode.type: ImageBannerFileType get() = price
