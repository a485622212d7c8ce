package fr.ac6.platform.core.settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value settings.
 */
public class SettingStore {

	private final Map<String, String> values = new HashMap<>();

	/**
	 * @return the value of the key, or null when it is unset
	 */
	public String getValue(String key) {
		return values.get(key);
	}

	public void setValue(String key, String value) {
		values.put(key, value);
	}
}
