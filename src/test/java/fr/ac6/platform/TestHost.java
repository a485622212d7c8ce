package fr.ac6.platform;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.widgets.Display;

/**
 * Does the Eclipse host's part for the tests and the example: an extension registry holding the
 * plug-in's plugin.xml and the contributions of contribution.xml, and a display.
 */
public class TestHost {

	private static final Object KEY = new Object();
	private static IExtensionRegistry registry;

	/**
	 * @return the display of this thread, once the registry is loaded
	 */
	public static synchronized Display start() throws Exception {
		if (registry == null) {
			registry = RegistryFactory.createRegistry(null, KEY, null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
			contribute("/plugin.xml", "fr.ac6.platform"); //$NON-NLS-1$ //$NON-NLS-2$
			contribute("/contribution.xml", "fr.ac6.platform.example"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return Display.getDefault();
	}

	private static void contribute(String file, String contributor) {
		registry.addContribution(TestHost.class.getResourceAsStream(file), ContributorFactorySimple.createContributor(contributor), false, file, null, KEY);
	}
}
