/*
 * Checks the language and package-type extension loaders against the contributions that
 * TestHost.start registers.
 */
package fr.ac6.platform.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.ac6.platform.ExampleContribution;
import fr.ac6.platform.TestHost;
import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.packages.PlatformPackageType;
import fr.ac6.platform.definitions.IPlatformLang;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExtensionEnginesTest {

	@BeforeClass
	public static void start() throws Exception {
		TestHost.start();
	}

	@Test
	public void languagesComeWithTheirPageAndOneWithoutItIsLeftOut() throws Exception {
		// Only one language comes back, "C", and its page is an ExampleContribution; the test name
		// says a language lacking a page is dropped.
		List<IPlatformLang> langs = PlatformLanguageExtensionEngine.loadExtensions();
		assertEquals(1, langs.size());
		assertEquals("C", langs.get(0).getName());
		assertTrue(langs.get(0).getPage() instanceof ExampleContribution);
	}

	@Test
	public void packageTypesKeepTheirFactoryAndOneWhoseFactoryIsNoFactoryKeepsNone() throws Exception {
		// Three types load in order: the first keeps its ExampleContribution factory, and the
		// third, "application", ends up with a null factory.
		List<IPlatformPackageType> types = PlatformPackageExtensionEngine.loadExtensions();
		assertEquals(3, types.size());
		assertTrue(((PlatformPackageType) types.get(0)).getFactory() instanceof ExampleContribution);
		assertEquals("application", types.get(2).getId());
		assertNull(((PlatformPackageType) types.get(2)).getFactory());
	}
}
