package fr.ac6.platform.core;

import fr.ac6.platform.core.settings.SettingStore;

/**
 * One configuration of a platform and its settings.
 */
public class PlatformConfiguration {

	private final SettingStore settingStore = new SettingStore();

	public SettingStore getSettingStore() {
		return settingStore;
	}
}
