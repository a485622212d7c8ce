package fr.ac6.platform.engine;

import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyNode;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPageAssociation;

import java.util.ArrayList;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Builds the package property pages and their associations to package types from the
 * PlatformPackagePropertyPage extension point. The lists are rebuilt on every call.
 */
public final class PlatformPackagePropertyPageExtensionEngine {

	/** reference on the element 'page' */
	public static final String ELEMENT_PAGE = "page"; // $NON-NLS-1$
	/** reference on the element 'association' */
	public static final String ELEMENT_ASSOCIATION = "association"; // $NON-NLS-1$
	/** reference on the attribute 'id' */
	public static final String PAGE_ID = "id"; // $NON-NLS-1$
	/** reference on the attribute 'name' */
	public static final String PAGE_NAME = "name"; // $NON-NLS-1$
	/** reference on the attribute 'class' */
	public static final String PAGE_CLASS = "class"; // $NON-NLS-1$
	/** reference on the attribute 'packageTypeId' */
	public static final String ASSOCIATION_PACKAGE_TYPE_ID = "packageTypeId"; // $NON-NLS-1$
	/** reference on the attribute 'pageId' */
	public static final String ASSOCIATION_PAGE_ID = "pageId"; // $NON-NLS-1$
	/** extension point ID */
	private static final String EXTENSION_POINT_ID = "fr.ac6.platform.definitions.PlatformPackagePropertyPage"; //$NON-NLS-1$

	/**
	 * @return the 'page' elements as nodes, or null when the extension point is not registered
	 * @throws BuildException
	 */
	synchronized public static ArrayList<PackagePropertyNode> loadPropertyPageExtensions() throws BuildException {
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(EXTENSION_POINT_ID);
		if (extensionPoint == null) {
			return null;
		}
		ArrayList<PackagePropertyNode> listNode = new ArrayList<>();
		for (IConfigurationElement element : extensionPoint.getConfigurationElements()) {
			if (element.getName().equals(ELEMENT_PAGE)) {
				listNode.add(new PackagePropertyNode(element.getAttribute(PAGE_ID), element.getAttribute(PAGE_NAME), element.getAttribute(PAGE_CLASS)));
			}
		}
		return listNode;
	}

	/**
	 * @return the 'association' elements, or null when the extension point is not registered
	 * @throws BuildException
	 */
	synchronized public static ArrayList<PackagePropertyPageAssociation> loadPropertyPageAssociationExtensions() throws BuildException {
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(EXTENSION_POINT_ID);
		if (extensionPoint == null) {
			return null;
		}
		ArrayList<PackagePropertyPageAssociation> listAssoc = new ArrayList<>();
		for (IConfigurationElement element : extensionPoint.getConfigurationElements()) {
			if (element.getName().equals(ELEMENT_ASSOCIATION)) {
				listAssoc.add(new PackagePropertyPageAssociation(element.getAttribute(ASSOCIATION_PACKAGE_TYPE_ID), element.getAttribute(ASSOCIATION_PAGE_ID)));
			}
		}
		return listAssoc;
	}
}
