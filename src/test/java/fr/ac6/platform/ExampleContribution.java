package fr.ac6.platform;

import fr.ac6.platform.definitions.IPlatformPackageFactory;
import fr.ac6.platform.ui.pages.ISettingPage;

/**
 * The setting page and package factory that contribution.xml contributes.
 */
public class ExampleContribution implements ISettingPage, IPlatformPackageFactory {
}
