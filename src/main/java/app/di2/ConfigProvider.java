package app.di2;

import repository.SeriesReadDateRepository;

import injection.Provider;
import injection.ProviderHelper;

public final class ConfigProvider implements Provider {
	/**
	 * Uses SettingsProvider, not AppModule. The getSettings result is typed as
	 * SeriesReadDateRepository.
	 */
	public static SeriesReadDateRepository provide(SettingsProvider module) {
		return ProviderHelper.wrap(module.getSettings());
	}
}
