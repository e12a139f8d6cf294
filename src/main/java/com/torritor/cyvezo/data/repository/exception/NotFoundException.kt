/*
 * Carries no message or cause, so callers can tell it apart only by its type.
 */
package com.torritor.cyvezo.data.repository.exception

class NotFoundException : Exception()
