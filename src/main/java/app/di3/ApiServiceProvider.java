package app.di3;

import ss.l0_2;

/**
 * Returns the l0_2 obtained from ScopeProvider.INSTANCE.getScope().
 */
public final class ApiServiceProvider implements vi.d_2 {
    public static l0_2 provide() {
        return vi.c_2.c(ScopeProvider.INSTANCE.getScope());
    }
}
