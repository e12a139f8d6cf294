/*
 * Exposes ClockProvider's Clock for injection, throwing NullPointerException if it is null.
 */
package app.di3;

import dagger.internal.Preconditions;

import java.time.Clock;

public final class ClockProvider2 {
    public static Clock provide() {
        return Preconditions.checkNotNullFromProvides(ClockProvider.INSTANCE.getClock());
    }
}
