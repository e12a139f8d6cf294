package app.di3;

import com.google.gson.f;

/**
 * Returns the f obtained from GsonProvider.INSTANCE.getGson().
 */
public final class GsonProvider2 implements vi.d_2 {
    public static f provide() {
        return vi.c_2.c(GsonProvider.INSTANCE.getGson());
    }
}
