package app.di3;

import java.time.Clock;

/**
 * Static provider that returns the Clock held by ClockProvider.INSTANCE.
 */
public final class ClockProvider2 implements vi.d_2 {
    public static Clock provide() {
        return vi.c_2.c(ClockProvider.INSTANCE.getClock());
    }
}
