/*
 * Runs the clean_platform.sh script as a platform shell task named "Clean", and its isOutdated
 * ignores the dependency graph it is given and always answers true.
 */
package fr.ac6.platform.core.buildsteps.tasks.platform;

import fr.ac6.platform.core.buildsteps.tasks.ITask;

import org.jgrapht.experimental.dag.DirectedAcyclicGraph;
import org.jgrapht.graph.DefaultEdge;

public class PlatformCleanTask extends AbstractPlatformShellTask {

	public final static String TASK_NAME = "Clean";
	public final static String TASK_ID = "fr.ac6.platform.label.task.platform.platformCleanTask";
	public final static String TASK_DESCRIPTION = "Clean platform feeds and sysrootfs";
	
	public final static String CLEAN_SCRIPT = "clean_platform.sh"; 

	
	public PlatformCleanTask() {
		
		super();
		setName(TASK_NAME);
		setDescription(TASK_DESCRIPTION);
		setScriptName(CLEAN_SCRIPT);
		
	}

	@Override
	public String getClassId() {
		return TASK_ID;
	}

	/**
	 * Because true is returned without looking at the graph, no state of the dependencies can mark
	 * this task as up to date.
	 */
	@Override
	public boolean isOutdated(DirectedAcyclicGraph<ITask, DefaultEdge> graph) {
		// Always execute this task
		return true;
	}

}
