/*
 * Supplies the interceptor set from AppModule, which OkHttpClientBuilderProvider takes as input; a
 * null set throws NullPointerException.
 */
package app.di2;

import java.util.Set;

import okhttp3.Interceptor;

import dagger.internal.Preconditions;

public final class InterceptorsProvider {
	public static Set<Interceptor> provide(AppModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideInterceptors());
	}
}
