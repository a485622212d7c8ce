package fr.ac6.platform.core.dependencies;

/**
 * A dependency on the package of an id.
 */
public class PackageDependency implements IPackageDependency {

	private final String packageId;

	public PackageDependency(String packageId) {
		this.packageId = packageId;
	}

	@Override
	public String getPackageId() {
		return packageId;
	}
}
