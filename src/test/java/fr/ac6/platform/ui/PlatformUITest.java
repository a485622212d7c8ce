/*
 * Tests PlatformUIManager's property-page ordering, the choice of package icon from a package's
 * state, and the loading of every PlatformUIMessages text.
 */
package fr.ac6.platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fr.ac6.platform.TestHost;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.dependencies.PackageDependency;
import fr.ac6.platform.core.packages.PlatformPackage;
import fr.ac6.platform.core.packages.PlatformPackageType;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyNode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlatformUITest {

	/**
	 * Shared by every test here as a package type whose id is "application".
	 */
	private static final PlatformPackageType APPLICATION = new PlatformPackageType("application", "Application", "c");

	@BeforeClass
	public static void start() throws Exception {
		TestHost.start();
	}

	@Test
	public void propertyPagesOfOnePackageTypeComeInAssociationOrder() {
		PlatformUIManager manager = PlatformUIManager.getDefault();
		assertEquals(2, manager.getListPropertyPageAssoc(APPLICATION).size());
		// The two associated pages come back ordered as "build" then "general", and an unknown
		// node id gives null.
		assertEquals(Arrays.asList("build", "general"), manager.getOrderedListPropertyPageNodes(APPLICATION).stream().map(PackagePropertyNode::getId).collect(Collectors.toList()));
		assertNull(manager.getPropertyPageNode("missing"));
	}

	@Test
	public void packageIcons() {
		// The project is never built, so the icons reflect only whether a package is in the
		// workspace and whether its dependencies resolve.
		PlatformProject platform = new PlatformProject(new File("."));
		PlatformPackage workspacePkg = new PlatformPackage("app", APPLICATION, true);
		PlatformPackage externalPkg = new PlatformPackage("lib", APPLICATION, false);
		platform.getPackages().addAll(Arrays.asList(workspacePkg, externalPkg));
		// An unbuilt workspace package gets the empty green icon, an external package gets the red
		// icon, and once it depends on an unknown id, the warning icon.
		assertSame(PlatformUIManager.packageEmptyGreenIcon, PlatformUIManager.getPackageIcon(workspacePkg, platform));
		assertSame(PlatformUIManager.packageRedIcon, PlatformUIManager.getPackageIcon(externalPkg, platform));
		externalPkg.getDependencies().add(new PackageDependency("missing"));
		assertSame(PlatformUIManager.warningIcon, PlatformUIManager.getPackageIcon(externalPkg, platform));
	}

	@Test
	public void everyTextIsLoaded() throws Exception {
		for (Field field : PlatformUIMessages.class.getFields()) {
			// Each public field is read as a static String; a text NLS could not load starts with
			// "NLS missing message", and the field name is used as the failure message.
			assertFalse(field.getName(), ((String) field.get(null)).startsWith("NLS missing message"));
		}
	}
}
