package fr.ac6.platform.core.packages;

/**
 * A type of package.
 */
public interface IPlatformPackageType {

	String getId();

	String getName();
}
