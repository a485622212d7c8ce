package fr.ac6.platform.core.dependencies;

import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.definitions.IPlatformPackage;

/**
 * Resolves package dependencies in a platform.
 */
public class DependenciesManager {

	/**
	 * @return the package of the platform whose id is the dependency's package id
	 * @throws NoMatchedDependencyException when the platform has none
	 */
	public static IPlatformPackage getMatchedPackage(IPlatformPackage pkg, IPackageDependency dep, PlatformProject platform) throws NoMatchedDependencyException {
		for (IPlatformPackage candidate : platform.getPackages()) {
			if (candidate.getId().equals(dep.getPackageId())) {
				return candidate;
			}
		}
		throw new NoMatchedDependencyException(pkg.getId() + " depends on missing package " + dep.getPackageId()); //$NON-NLS-1$
	}
}
