/*
 * Holds a platform's folder, its package list and its configurations by id, and assembles the
 * platform's build-steps graph lazily. The graph joins a clean task, an export-SDK task and the
 * build task taken from each workspace package's own graph, with an edge from each such build task
 * to export SDK so that export SDK waits for every package build. Packages must be in getPackages
 * before the first getBuildStepsGraph call, because the graph is then cached and later packages
 * never join it.
 */
package fr.ac6.platform.core;

import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.core.buildsteps.TaskNotFoundException;
import fr.ac6.platform.core.buildsteps.tasks.IBuildTask;
import fr.ac6.platform.core.buildsteps.tasks.platform.AbstractPlatformShellTask;
import fr.ac6.platform.core.buildsteps.tasks.platform.PlatformCleanTask;
import fr.ac6.platform.core.buildsteps.tasks.platform.PlatformExportSDKTask;
import fr.ac6.platform.definitions.IPlatformBuildable;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jgrapht.experimental.dag.DirectedAcyclicGraph.CycleFoundException;

/**
 * A platform: its folder, its packages and its configurations.
 */
public class PlatformProject implements IPlatformBuildable {

	private final File location;
	private final List<IPlatformPackage> packages = new ArrayList<>();
	private final Map<String, PlatformConfiguration> configurations = new HashMap<>();
	/**
	 * Null until the first getBuildStepsGraph call, then reused as is.
	 */
	private BuildStepsGraph graph;

	public PlatformProject(File location) {
		this.location = location;
	}

	public File getLocation() {
		return location;
	}

	/**
	 * The list itself is returned, and callers add packages to it directly.
	 */
	public List<IPlatformPackage> getPackages() {
		return packages;
	}

	/**
	 * @return the configuration of this id, made on the first call
	 */
	public PlatformConfiguration getConfiguration(String id) {
		// The same id always gives the same instance, so values set in its store are kept.
		return configurations.computeIfAbsent(id, k -> new PlatformConfiguration());
	}

	/**
	 * Made on the first call: Clean, the build task of each workspace package, then Export SDK.
	 */
	@Override
	public BuildStepsGraph getBuildStepsGraph() {
		if (graph == null) {
			graph = new BuildStepsGraph();
			PlatformCleanTask clean = new PlatformCleanTask();
			clean.setPlatform(this);
			// Clean gets no edge, so its in-degree is 0 and a scheduler treats it as ready at
			// once.
			graph.addVertex(clean);
			PlatformExportSDKTask exportSDK = new PlatformExportSDKTask();
			exportSDK.setPlatform(this);
			graph.addVertex(exportSDK);
			for (IPlatformPackage pkg : packages) {
				if (pkg.isInWorkspace()) {
					try {
						// getTaskFromClass throws TaskNotFoundException when the package graph has
						// no build task; the cast needs that task to extend
						// AbstractPlatformShellTask.
						AbstractPlatformShellTask build = (AbstractPlatformShellTask) pkg.getBuildStepsGraph().getTaskFromClass(IBuildTask.class);
						// Gives the script the platform folder as working directory.
						build.setPlatform(this);
						graph.addVertex(build);
						// Each workspace package adds one to export SDK's in-degree; with only
						// hello in the workspace, export SDK waits for one task.
						graph.addDagEdge(build, exportSDK);
					} catch (TaskNotFoundException | CycleFoundException e) {
						// Only this package's build is left out of the graph; the loop goes on
						// with the next package.
						e.printStackTrace();
					}
				}
			}
		}
		return graph;
	}
}
