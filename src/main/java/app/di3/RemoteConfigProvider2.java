package app.di3;

import com.google.firebase.remoteconfig.a_2;

/**
 * Returns the a_2 obtained from RemoteConfigProvider.INSTANCE.getRemoteConfig().
 */
public final class RemoteConfigProvider2 implements vi.d_2 {
    public static a_2 provide() {
        return vi.c_2.c(RemoteConfigProvider.INSTANCE.getRemoteConfig());
    }
}
