/*
 * An exception whose fixed message reports that a like count exceeds its limit.
 */
package com.torritor.cyvezo.domain.model.like

class MyLikeLimitException : Exception("Like count exceeds the limit")
