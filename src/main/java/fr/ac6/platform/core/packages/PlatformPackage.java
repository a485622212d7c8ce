/*
 * Holds a package's id, type and workspace flag, its dependency list, the user-set and computed
 * setting stores, and its own build-steps graph. The constructor puts a PackageBuildTask for this
 * package into that graph, which is how a platform finds the package's build through
 * getTaskFromClass with IBuildTask.
 */
package fr.ac6.platform.core.packages;

import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.core.buildsteps.tasks.platform.PackageBuildTask;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.settings.SettingStore;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * A package of a platform; its build-steps graph holds its build task.
 */
public class PlatformPackage implements IPlatformPackage {

	private final String id;
	private final IPlatformPackageType type;
	private final boolean inWorkspace;
	/**
	 * The list itself is handed out, and dependencies are added to it directly.
	 */
	private final List<IPackageDependency> dependencies = new ArrayList<>();
	private final SettingStore settingStore = new SettingStore();
	private final SettingStore dynamicSettingStore = new SettingStore();
	private final BuildStepsGraph graph = new BuildStepsGraph();

	public PlatformPackage(String id, IPlatformPackageType type, boolean inWorkspace) {
		this.id = id;
		this.type = type;
		this.inWorkspace = inWorkspace;
		// Comes after the fields are set; the task keeps this package and reads its id when the
		// script runs.
		graph.addVertex(new PackageBuildTask(this));
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public IPlatformPackageType getType() {
		return type;
	}

	@Override
	public List<IPackageDependency> getDependencies() {
		return dependencies;
	}

	@Override
	public boolean isInWorkspace() {
		// A platform takes the build task only of packages where this is true.
		return inWorkspace;
	}

	@Override
	public SettingStore getSettingStore() {
		return settingStore;
	}

	@Override
	public SettingStore getDynamicSettingStore() {
		return dynamicSettingStore;
	}

	@Override
	public BuildStepsGraph getBuildStepsGraph() {
		return graph;
	}
}
