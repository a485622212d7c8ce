package fr.ac6.platform.core.buildsteps.tasks;

import fr.ac6.platform.definitions.IPlatformBuildable;

import org.jgrapht.experimental.dag.DirectedAcyclicGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * A build step.
 */
public interface ITask {

	String getName();

	String getClassId();

	String getStatus();

	void setStatus(String status);

	TaskTag getTag();

	/**
	 * @return whether the task must run again
	 */
	boolean isOutdated(DirectedAcyclicGraph<ITask, DefaultEdge> graph);

	/**
	 * @return the platform or package the task builds
	 */
	IPlatformBuildable getBuildable();

	/**
	 * @return whether the task succeeded
	 */
	boolean execute();
}
