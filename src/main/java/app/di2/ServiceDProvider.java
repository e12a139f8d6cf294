package app.di2;

import retrofit2.Retrofit;

import app.api.vouchers.VoucherService;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceDProvider implements Provider {
	/**
	 * Builds VoucherService via the module from the supplied Retrofit, then wraps it.
	 */
	public static VoucherService provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideVoucherService(retrofit));
	}
}
