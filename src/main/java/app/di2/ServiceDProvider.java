/*
 * Creates the VoucherService from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.api.vouchers.VoucherService;

import dagger.internal.Preconditions;

public final class ServiceDProvider {
	public static VoucherService provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideVoucherService(retrofit));
	}
}
