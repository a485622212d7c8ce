package fr.ac6.platform.ui.dialogs.packageproperty;

/**
 * A package property page: its id, name and page class.
 */
public class PackagePropertyNode {

	private final String id;
	private final String name;
	private final String pageClass;

	public PackagePropertyNode(String id, String name, String pageClass) {
		this.id = id;
		this.name = name;
		this.pageClass = pageClass;
	}

	public String getId() {
		return id;
	}
}
