package fr.ac6.platform.ui.dialogs.packageproperty;

/**
 * Shows a property page for the packages of a type.
 */
public class PackagePropertyPageAssociation {

	private final String packageTypeId;
	private final String pageId;

	public PackagePropertyPageAssociation(String packageTypeId, String pageId) {
		this.packageTypeId = packageTypeId;
		this.pageId = pageId;
	}

	public String getPackageTypeId() {
		return packageTypeId;
	}

	public String getPageId() {
		return pageId;
	}
}
