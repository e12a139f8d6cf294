package app.di3;

import we.q;

/**
 * Returns the q obtained from InstanceProvider.INSTANCE.getInstance2().
 */
public final class ApiClientProvider implements vi.d_2 {
    public static q provide() {
        return vi.c_2.c(InstanceProvider.INSTANCE.getInstance2());
    }
}
