/*
 * Serves images and package property page data to the UI of platform projects through a single
 * lazily created instance plus static helpers. The icons are created once, when the class is
 * initialized, from the plugin's image descriptors. Property page nodes and their associations
 * with package types are read again from the extension engine on every call, so
 * getOrderedListPropertyPageNodes filters the associations by package type and then looks each
 * page id up in a freshly loaded node list. getPackageIcon picks an icon from dependency
 * resolution, workspace presence and the status of the package's build task.
 */
package fr.ac6.platform.ui;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.TaskNotFoundException;
import fr.ac6.platform.core.buildsteps.tasks.IBuildTask;
import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.core.dependencies.DependenciesManager;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.dependencies.NoMatchedDependencyException;
import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.packages.sections.ISection;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.engine.PlatformPackagePropertyPageExtensionEngine;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyNode;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPageAssociation;

import java.util.ArrayList;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.swt.graphics.Image;

/**
 * Provides UI resources (icons, package property pages) for platform projects
 * 
 *
 */
public class PlatformUIManager {
	
	private static PlatformUIManager manager = null;
	
	//ICONS
	public static final Image packageRedIcon = PlatformPlugin.getImageDescriptor("icons/package_external_icon_16.gif").createImage();
	public static final Image packageBlueIcon = PlatformPlugin.getImageDescriptor("icons/package_workspace_icon_16.gif").createImage();
	public static final Image packageEmptyGreenIcon = PlatformPlugin.getImageDescriptor("icons/package_halfbuilt_icon_16.gif").createImage();
	public static final Image packageGreenIcon = PlatformPlugin.getImageDescriptor("icons/package_built_icon_16.gif").createImage();
	public static final Image warningIcon = PlatformPlugin.getImageDescriptor("icons/warning_icon_16.png").createImage();
	public static final Image errorIcon = PlatformPlugin.getImageDescriptor("icons/error_icon_16.png").createImage();
	public static final Image eStopIcon  = PlatformPlugin.getImageDescriptor("icons/jobs/stop.png").createImage();
	public static final Image dStopIcon  = PlatformPlugin.getImageDescriptor("icons/jobs/dstop.png").createImage();
	
	
	private PlatformUIManager() {}
	
	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static PlatformUIManager getDefault() {
		if (manager == null) {
			manager = new PlatformUIManager();
		}
		
		return manager;
	}
	
	/**
	 * Returns an empty list when the engine throws BuildException.
	 */
	private ArrayList<PackagePropertyNode> loadPropertyPageExtensions() {
		try {
			return PlatformPackagePropertyPageExtensionEngine.loadPropertyPageExtensions();
		} catch (BuildException e) {
			e.printStackTrace();
		}
		
		return new ArrayList<PackagePropertyNode>();
	}
	
	private ArrayList<PackagePropertyPageAssociation> loadPropertyPageAssociationExtensions() {
		try {
			return PlatformPackagePropertyPageExtensionEngine.loadPropertyPageAssociationExtensions();
		} catch (BuildException e) {
			e.printStackTrace();
		}
		
		return new ArrayList<PackagePropertyPageAssociation>();
	}
	
	public ArrayList<PackagePropertyNode> getListPropertyPageNodes() {
		return loadPropertyPageExtensions();
	}
	
	public ArrayList<PackagePropertyPageAssociation> getListPropertyPageAssoc() {
		return loadPropertyPageAssociationExtensions();
	}

	/**
	 * The result follows the order of the associations, and an association whose page id matches
	 * no node adds a null entry, because getPropertyPageNode returns null in that case; each
	 * association also triggers a new load of all nodes.
	 */
	public ArrayList<PackagePropertyNode> getOrderedListPropertyPageNodes(IPlatformPackageType pkgType) {
		ArrayList<PackagePropertyNode> listNode = new ArrayList<PackagePropertyNode>();
		ArrayList<PackagePropertyPageAssociation> listAssocs = getListPropertyPageAssoc(pkgType);
		
		for (PackagePropertyPageAssociation assoc : listAssocs) {
			listNode.add(getPropertyPageNode(assoc.getPageId()));
		}
				
		return listNode;
	}
	
	/**
	 * Keeps the associations whose package type id equals the id of pkgType; pkgType must not be
	 * null, and an association with a null type id throws a NullPointerException on equals.
	 */
	public ArrayList<PackagePropertyPageAssociation> getListPropertyPageAssoc(IPlatformPackageType pkgType) {
		ArrayList<PackagePropertyPageAssociation> listAssocs = new ArrayList<PackagePropertyPageAssociation>();
		
		for (PackagePropertyPageAssociation assoc : getListPropertyPageAssoc()) {
			if (assoc.getPackageTypeId().equals(pkgType.getId())) {
				listAssocs.add(assoc);
			}
		}
		
		return listAssocs;
	}
	
	/**
	 * Returns the first node whose id equals pageId, or null when none matches.
	 */
	public PackagePropertyNode getPropertyPageNode(String pageId) {
		for (PackagePropertyNode node : getListPropertyPageNodes()) {
			if (node.getId().equals(pageId)) {
				return node;
			}
		}
		
		return null;
	}
	
	/**
	 * Checks in order: any unresolvable dependency gives the warning icon, a package outside the
	 * workspace gives the red icon, a workspace package whose build task is finished gives the
	 * green icon, and any other workspace package gives the half-built icon.
	 */
	public static Image getPackageIcon(IPlatformPackage pkg, PlatformProject platform) {
		
		//Check if dependencies are satisfiable
		for (IPackageDependency dep : pkg.getDependencies()) {
			try {
				DependenciesManager.getMatchedPackage(pkg, dep, platform);
				
			} catch (NoMatchedDependencyException e) {
				return warningIcon;
			}
		}
		
		if (!pkg.isInWorkspace()) {
			return packageRedIcon;
		} else {
			try{
				ITask buildTask = pkg.getBuildStepsGraph().getTaskFromClass(IBuildTask.class);
				if (buildTask != null) {
					String status = buildTask.getStatus();
					String date = buildTask.getTag().getDate();
					// Example: a status of "Done" or "Already done" gives the green icon, an empty
					// status counts as built only when the tag date is not "To recalculate", and a
					// status such as "Failed" falls through to the half-built icon.
					if (status.equals("Done") || status.equals("Already done") || (status.isEmpty() && !date.equals("To recalculate"))) {
						return packageGreenIcon;
					}
				}
			} catch(TaskNotFoundException e) {
			}
			// Reached when there is no build task, when it is not finished, or when looking up the
			// task raised TaskNotFoundException.
			return packageEmptyGreenIcon;
		}
	}
	
	/**
	 * Returns null for every section.
	 */
	public static Image getSectionIcon(ISection section) {
		return null;
	}
	
	public static Image getAliasIcon() {
		return packageBlueIcon;
	}
}
