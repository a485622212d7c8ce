package fr.ac6.platform.definitions;

import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.settings.SettingStore;

import java.util.List;

/**
 * A package of a platform.
 */
public interface IPlatformPackage extends IPlatformBuildable {

	String getId();

	IPlatformPackageType getType();

	List<IPackageDependency> getDependencies();

	/**
	 * @return whether the package sources are in the workspace
	 */
	boolean isInWorkspace();

	/**
	 * @return the settings the user sets
	 */
	SettingStore getSettingStore();

	/**
	 * @return the settings computed for the package
	 */
	SettingStore getDynamicSettingStore();
}
