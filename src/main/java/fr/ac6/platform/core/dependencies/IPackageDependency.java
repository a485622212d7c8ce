package fr.ac6.platform.core.dependencies;

/**
 * A dependency of a package on another package.
 */
public interface IPackageDependency {

	/**
	 * @return the id of the package needed
	 */
	String getPackageId();
}
