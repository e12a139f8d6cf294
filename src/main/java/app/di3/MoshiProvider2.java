package app.di3;

import com.squareup.moshi.t_2;

/**
 * Returns the t_2 obtained from MoshiProvider.INSTANCE.getMoshi().
 */
public final class MoshiProvider2 implements vi.d_2 {
    public static t_2 provide() {
        return vi.c_2.c(MoshiProvider.INSTANCE.getMoshi());
    }
}
