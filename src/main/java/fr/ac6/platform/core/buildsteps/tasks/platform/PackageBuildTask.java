/*
 * Builds one package by running build_package.sh through the shell task, with the package id as
 * PACKAGE_ID in the script's environment. Its buildable is the package, not the platform, so
 * scheduler lists and trackers group it under the package, while the script still runs in the
 * platform folder given by setPlatform.
 */
package fr.ac6.platform.core.buildsteps.tasks.platform;

import fr.ac6.platform.core.buildsteps.tasks.IBuildTask;
import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.core.buildsteps.tasks.TaskTag;
import fr.ac6.platform.definitions.IPlatformBuildable;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.HashMap;
import java.util.Map;

import org.jgrapht.experimental.dag.DirectedAcyclicGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * Shell task that runs build_package.sh to build one package inside its platform.
 */
public class PackageBuildTask extends AbstractPlatformShellTask implements IBuildTask {

	public final static String TASK_NAME = "Build";
	public final static String TASK_ID = "fr.ac6.platform.label.task.platform.packageBuildTask";
	public final static String TASK_DESCRIPTION = "Build the package into the platform sysrootfs and feeds";

	public final static String BUILD_SCRIPT = "build_package.sh";

	private final IPlatformPackage pkg;

	public PackageBuildTask(IPlatformPackage pkg) {

		super();
		this.pkg = pkg;
		setName(TASK_NAME);
		setDescription(TASK_DESCRIPTION);
		setScriptName(BUILD_SCRIPT);

	}

	@Override
	public String getClassId() {
		return TASK_ID;
	}

	/**
	 * Outdated until the task has succeeded once.
	 */
	@Override
	public boolean isOutdated(DirectedAcyclicGraph<ITask, DefaultEdge> graph) {
		// The tag starts at TO_RECALCULATE and a successful execute replaces it with the current
		// date, so after one success the task runs again only when forced.
		return getTag().getDate().equals(TaskTag.TO_RECALCULATE);
	}

	@Override
	public Map<String, String> getTaskEnvp() {
		// A new map on each call; for package hello it holds PACKAGE_ID=hello, added on top of the
		// process environment.
		Map<String, String> taskEnvp = new HashMap<>();
		taskEnvp.put("PACKAGE_ID", pkg.getId());
		return taskEnvp;
	}

	@Override
	public IPlatformBuildable getBuildable() {
		// Overrides the platform returned by the shell task.
		return pkg;
	}
}
