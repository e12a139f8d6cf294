package app.di2;

import java.util.Set;

import okhttp3.Interceptor;

import injection.Provider;
import injection.ProviderHelper;

public final class InterceptorsProvider implements Provider {
	public static Set<Interceptor> provide(AppModule instance) {
		// Needs no inputs. The interceptor set comes entirely from provideInterceptors.
		return ProviderHelper.wrap(instance.provideInterceptors());
	}
}
