package fr.ac6.platform.core.buildsteps;

import fr.ac6.platform.core.buildsteps.tasks.ITask;

import org.jgrapht.experimental.dag.DirectedAcyclicGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * Tasks and their order: an edge goes from a task to one that comes after it.
 */
public class BuildStepsGraph extends DirectedAcyclicGraph<ITask, DefaultEdge> {

	public BuildStepsGraph() {
		super(DefaultEdge.class);
	}

	/**
	 * @return the first task that is an instance of the class
	 * @throws TaskNotFoundException when there is none
	 */
	public ITask getTaskFromClass(Class<?> taskClass) throws TaskNotFoundException {
		for (ITask task : vertexSet()) {
			if (taskClass.isInstance(task)) {
				return task;
			}
		}
		throw new TaskNotFoundException(taskClass.getName());
	}
}
