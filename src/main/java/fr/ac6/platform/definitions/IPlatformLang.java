package fr.ac6.platform.definitions;

import fr.ac6.platform.ui.pages.ISettingPage;

/**
 * A language, with its setting page.
 */
public interface IPlatformLang {

	String getId();

	String getName();

	ISettingPage getPage();
}
