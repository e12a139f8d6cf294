package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import app.logging.Logger2

/** The message-level log calls the ad pages make, written through Logger2. */
internal fun Logger2.logWarn(message: String) = warn(message)

internal fun Logger2.logError(message: String) = error(message)

internal fun Logger2.log(message: String) = debug(message)
