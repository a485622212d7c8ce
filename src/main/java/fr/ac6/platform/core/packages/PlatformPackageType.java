/*
 * Holds a package type's id, name and language id, fixed at construction, and a factory that is
 * set afterwards; PlatformManager compares the id with the compiler and toolset type ids.
 */
package fr.ac6.platform.core.packages;

import fr.ac6.platform.definitions.IPlatformPackageFactory;

/**
 * A package type contributed to the PlatformPackage extension point.
 */
public class PlatformPackageType implements IPlatformPackageType {

	private final String id;
	private final String name;
	private final String lang;
	/**
	 * Null until setFactory is called.
	 */
	private IPlatformPackageFactory factory;

	public PlatformPackageType(String id, String name, String lang) {
		this.id = id;
		this.name = name;
		this.lang = lang;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	public IPlatformPackageFactory getFactory() {
		return factory;
	}

	public void setFactory(IPlatformPackageFactory factory) {
		this.factory = factory;
	}
}
