/*
 * Holds a language's id, name, page class name and setting page, filled either by the two-argument
 * constructor or by the setters; the constructor with no argument leaves every field null.
 */
package fr.ac6.platform.core.packages;

import fr.ac6.platform.definitions.IPlatformLang;
import fr.ac6.platform.ui.pages.ISettingPage;

/**
 * A language contributed to the PlatformLang extension point. A contributed class extends it.
 */
public class PlatformLang implements IPlatformLang {

	private String id;
	private String name;
	private String pageClass;
	/**
	 * Null until setPage is called; getPage returns it as stored.
	 */
	private ISettingPage page;

	public PlatformLang() {
	}

	public PlatformLang(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPageClass(String pageClass) {
		this.pageClass = pageClass;
	}

	@Override
	public ISettingPage getPage() {
		return page;
	}

	public void setPage(ISettingPage page) {
		this.page = page;
	}
}
