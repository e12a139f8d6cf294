/*
 * Returns the SeriesReadDateRepository from SettingsProvider.getSettings and throws
 * NullPointerException when it is null.
 */
package app.di2;

import repository.SeriesReadDateRepository;

import dagger.internal.Preconditions;

public final class ConfigProvider {
	public static SeriesReadDateRepository provide(SettingsProvider module) {
		return Preconditions.checkNotNullFromProvides(module.getSettings());
	}
}
