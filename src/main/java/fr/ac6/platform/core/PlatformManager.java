package fr.ac6.platform.core;

import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows the packages by id.
 */
public class PlatformManager {

	/** id of the compiler package type */
	public static final String COMPILER_PACKAGE_TYPE_ID = "fr.ac6.platform.package.compiler"; //$NON-NLS-1$
	/** id of the toolset package type */
	public static final String TOOLSET_PACKAGE_TYPE_ID = "fr.ac6.platform.package.toolset"; //$NON-NLS-1$

	private static final PlatformManager manager = new PlatformManager();

	private final Map<String, IPlatformPackage> packages = new HashMap<>();

	public static PlatformManager getDefault() {
		return manager;
	}

	public void addPackage(IPlatformPackage pkg) {
		packages.put(pkg.getId(), pkg);
	}

	/**
	 * @return the package of this id, or null when there is none
	 */
	public IPlatformPackage getPackageFromId(String id) {
		return packages.get(id);
	}

	/**
	 * @return whether the package is a compiler package; false for null
	 */
	public static boolean isCompilerPackage(IPlatformPackage pkg) {
		return pkg != null && COMPILER_PACKAGE_TYPE_ID.equals(pkg.getType().getId());
	}

	/**
	 * @return whether the package is a toolset package; false for null
	 */
	public static boolean isToolsetPackage(IPlatformPackage pkg) {
		return pkg != null && TOOLSET_PACKAGE_TYPE_ID.equals(pkg.getType().getId());
	}
}
