package fr.ac6.platform.engine;

import fr.ac6.platform.core.packages.PlatformLang;
import fr.ac6.platform.definitions.IPlatformLang;
import fr.ac6.platform.ui.pages.ISettingPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Builds IPlatformLang objects from the 'lang' elements contributed to the PlatformLang extension
 * point. The list is rebuilt from the registry on every call.
 */
public final class PlatformLanguageExtensionEngine {

	/** reference on the element 'lang' */
	public static final String ELEMENT_LANG = "lang"; // $NON-NLS-1$
	/** reference on the attribute 'id' */
	public static final String LANG_ID = "id"; // $NON-NLS-1$
	/** reference on the attribute 'name' */
	public static final String LANG_NAME = "name"; // $NON-NLS-1$
	/** reference on the attribute 'page' */
	public static final String LANG_PAGE = "page"; // $NON-NLS-1$
	/** reference on the attribute 'class' */
	public static final String LANG_CLASS = "class"; // $NON-NLS-1$
	/** extension point ID */
	private static final String EXTENSION_POINT_ID = "fr.ac6.platform.definitions.PlatformLang"; //$NON-NLS-1$

	/**
	 * Load all the PlatformLang extensions
	 * @return the list of PlatformLang
	 * @throws BuildException
	 */
	public static List<IPlatformLang> loadExtensions() throws BuildException {
		// Delegates to the synchronized method, so concurrent loads run one at a time on the class
		// lock.
		return loadExtensionsSynchronized();
	}

	/**
	 * This synchronized method parses all the resources extensions and generates a list of PlatformLang
	 *
	 * @return a list of PlatformLang
	 * @throws BuildException
	 */
	synchronized private static List<IPlatformLang> loadExtensionsSynchronized() throws BuildException {

		// extract all the IExtension from the extension point ID
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(EXTENSION_POINT_ID);
		// Returns null, not an empty list, when the extension point is not registered. Callers
		// must handle both cases.
		if (extensionPoint != null) {
			IExtension[] extensions = extensionPoint.getExtensions();
			List<IPlatformLang> listLang = new ArrayList<>();

			if (extensions != null) {
				for (int i = 0; i < extensions.length; i++) {
					IExtension extension = extensions[i];

					// Extract all the configuration elements from the IExtension
					IConfigurationElement[] elements = extension.getConfigurationElements();
					for (int k = 0; k < elements.length; k++) {
						IConfigurationElement element = elements[k];

						// Elements with any other name in the same extension are ignored.
						if (element.getName().equals(ELEMENT_LANG)) {

							// Parse the IConfigurationElement
							String id = element.getAttribute(LANG_ID);
							String name = element.getAttribute(LANG_NAME);
							String pageClass = element.getAttribute(LANG_PAGE);
							String langClass = element.getAttribute(LANG_CLASS);

							try {
	    						PlatformLang lang = null;
	        					// With a 'class' attribute, the contributed object is cast to
	        					// PlatformLang. A class of another type throws ClassCastException,
	        					// which the catch below does not handle. The id and name are then
	        					// set from the attributes.
	        					if (langClass != null) {
	        						lang = (PlatformLang) element.createExecutableExtension(LANG_CLASS);
	        						lang.setId(id);
	        						lang.setName(name);
	        					}
	        					// Without a 'class' attribute, a plain PlatformLang is built from
	        					// id and name.
	        					if (lang == null) {
	        						lang = new PlatformLang(id, name);
	        					}
	        					lang.setPageClass(pageClass);

	        					// instantiate the setting page
								Object o = element.createExecutableExtension(LANG_PAGE);
	        					// A page object that is not an ISettingPage is dropped, and the
	        					// language is still added without a page.
	        					if (o instanceof ISettingPage) {
	        						lang.setPage((ISettingPage) o);
	        					}

	        					// load the list
	        					listLang.add(lang);
							} catch (CoreException e) {
								// Failing to create either class skips only this element. That
								// language is left out of the list and loading continues.
								e.printStackTrace();
							}
						}
					}
				}

				return listLang;
			}

			return listLang;
		}

		return null;
	}

}
