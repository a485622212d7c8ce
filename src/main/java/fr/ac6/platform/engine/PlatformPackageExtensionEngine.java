package fr.ac6.platform.engine;

import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.packages.PlatformPackageType;
import fr.ac6.platform.definitions.IPlatformPackageFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Builds package types from the 'package' elements of the PlatformPackage extension point. The
 * list is rebuilt on every call.
 */
public final class PlatformPackageExtensionEngine {

	/** reference on the element 'package' */
	public static final String ELEMENT_PACKAGE = "package";
	/** reference on the attribute 'id' */
	public static final String PACKAGE_ID = "id"; // $NON-NLS-1$
	/** reference on the attribute 'name' */
	public static final String PACKAGE_NAME = "name"; // $NON-NLS-1$
	/** reference on the attribute 'lang' */
	public static final String PACKAGE_LANG = "lang"; // $NON-NLS-1$
	/** reference on the attribute 'class' */
	public static final String PACKAGE_CLASS = "class"; // $NON-NLS-1$
	/** reference on the attribute 'factoryClass' */
	public static final String PACKAGE_FACTORY_CLASS = "factoryClass"; // $NON-NLS-1$

	/** extension point ID */
	private static final String EXTENSION_POINT_ID = "fr.ac6.platform.definitions.PlatformPackage"; //$NON-NLS-1$

	/**
	 * Load all the PlatformPackageType extensions
	 * @return the list of PlatformPackageType
	 * @throws BuildException
	 */
	public static List<IPlatformPackageType> loadExtensions() throws BuildException {
		// Delegates to the synchronized method, so concurrent loads run one at a time on the class
		// lock.
		return loadExtensionsSynchronized();
	}

	/**
	 * This synchronized method parses all the resources extensions and generates a list of PlatformPackageType
	 *
	 * @return a list of PlatformPackageType
	 * @throws BuildException
	 */
	synchronized private static List<IPlatformPackageType> loadExtensionsSynchronized() throws BuildException {

		// extract all the IExtension from the extension point ID
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(EXTENSION_POINT_ID);
		// Returns null, not an empty list, when the extension point is not registered.
		if (extensionPoint != null) {
			IExtension[] extensions = extensionPoint.getExtensions();
			List<IPlatformPackageType> listPackageType = new ArrayList<>();

			if (extensions != null) {
				for (int i = 0; i < extensions.length; i++) {
					IExtension extension = extensions[i];
					// Extract all the configuration elements from the IExtension
					IConfigurationElement[] elements = extension.getConfigurationElements();
					for (int k = 0; k < elements.length; k++) {
						IConfigurationElement element = elements[k];

						if (element.getName().equals(ELEMENT_PACKAGE)) {
							// parse the IConfigurationElement
							String id = element.getAttribute(PACKAGE_ID);
							String name = element.getAttribute(PACKAGE_NAME);
							String lang = element.getAttribute(PACKAGE_LANG);
							// Created before the factory is loaded, so the type is kept even when
							// its factory cannot be built.
							PlatformPackageType packageType = new PlatformPackageType(id, name, lang);

							try {
								Object o = element.createExecutableExtension(PACKAGE_FACTORY_CLASS);
								// A factory object that does not implement IPlatformPackageFactory
								// is ignored and leaves the type without a factory.
								if (o instanceof IPlatformPackageFactory) {
									packageType.setFactory((IPlatformPackageFactory) o);
								}
							} catch (CoreException e) {
								e.printStackTrace();
							}

		    				// Added whether or not the factory was set, unlike language loading,
		    				// which drops an element on failure.
		    				listPackageType.add(packageType);
						}
					}
				}

				return listPackageType;
			}

			return listPackageType;
		}

		return null;
	}
}
