package fr.ac6.platform.core.buildsteps;

import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.definitions.IPlatformBuildable;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.ui.PlatformUIMessages;
import fr.ac6.platform.ui.views.IBuildStatusTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.jgrapht.experimental.dag.DirectedAcyclicGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * Runs the tasks of a build-steps graph in dependency order.
 */
public class BuildStepsScheduler implements IBuildStepsScheduler {

	private static final String STATUS_DONE = "Done"; //$NON-NLS-1$
	private static final String STATUS_ALREADY_DONE = "Already done"; //$NON-NLS-1$
	private static final String STATUS_FAILED = "Failed"; //$NON-NLS-1$

	private DirectedAcyclicGraph<ITask, DefaultEdge> graph;
	private Map<ITask, Integer> mapTasks = new HashMap<>();
	private boolean force;
	private boolean cancelled;
	private int tasksCount;

	@Override
	public void setForce(boolean force) {
		this.force = force;
	}

	@Override
	public int getTasksNumber() {
		return mapTasks.size();
	}

	/**
	 * @return the number of tasks finished so far
	 */
	@Override
	public int getTasksCount() {
		return tasksCount;
	}

	@Override
	public Map<ITask, Integer> getMapTasks() {
		return mapTasks;
	}

	@Override
	public void setMapTasks(Map<ITask, Integer> listTasks) {
		this.mapTasks = listTasks;
	}

	@Override
	public DirectedAcyclicGraph<ITask, DefaultEdge> getGraph() {
		return graph;
	}

	/**
	 * Maps each task of the graph to the number of its predecessors.
	 */
	@Override
	public void setGraph(DirectedAcyclicGraph<ITask, DefaultEdge> graph) {
		this.graph = graph;
		mapTasks = new HashMap<>();
		for (ITask task : graph.vertexSet()) {
			mapTasks.put(task, graph.inDegreeOf(task));
		}
	}

	@Override
	public Set<ITask> getListTasks() {
		return mapTasks.keySet();
	}

	@Override
	public ITask[] getListTasks(IPlatformBuildable platform) {
		return getListTasks().stream().filter(task -> task.getBuildable() == platform).toArray(ITask[]::new);
	}

	@Override
	public ITask[] getListTasks(IBuildStatusTracker tracker) {
		return getListTasks(tracker.getBuildable());
	}

	/**
	 * @return one tracker per package that owns a task
	 */
	@Override
	public IBuildStatusTracker[] getListPackageTrackers() {
		return getListTasks().stream().map(ITask::getBuildable).filter(buildable -> buildable instanceof IPlatformPackage).distinct()
				.map(pkg -> (IBuildStatusTracker) () -> pkg).toArray(IBuildStatusTracker[]::new);
	}

	/**
	 * Runs the ready tasks in turn, skipping those neither forced nor outdated. A failure or a
	 * cancel stops the run before the next task.
	 * @return SCHEDULE_EXECUTION_DONE when every task is done, else the number of tasks not done
	 */
	@Override
	public int run() {
		for (Iterator<ITask> tasks = graph.iterator(); tasks.hasNext();) {
			ITask task = tasks.next();
			if (cancelled || mapTasks.get(task) != NO_REMAINED_DEP) {
				break;
			}
			if (!force && !task.isOutdated(graph)) {
				task.setStatus(STATUS_ALREADY_DONE);
			} else if (task.execute()) {
				task.setStatus(STATUS_DONE);
			} else {
				task.setStatus(STATUS_FAILED);
				break;
			}
			mapTasks.put(task, SCHEDULE_EXECUTION_DONE);
			tasksCount++;
			for (DefaultEdge edge : graph.outgoingEdgesOf(task)) {
				mapTasks.merge(graph.getEdgeTarget(edge), -1, Integer::sum);
			}
		}
		return tasksCount == mapTasks.size() ? SCHEDULE_EXECUTION_DONE : mapTasks.size() - tasksCount;
	}

	/**
	 * Runs as run() and tells the user the outcome in a dialog on the shell.
	 */
	@Override
	public int run(Shell parentShell) {
		int result = run();
		if (result == SCHEDULE_EXECUTION_DONE) {
			boolean alreadyDone = getListTasks().stream().allMatch(task -> task.getStatus().equals(STATUS_ALREADY_DONE));
			MessageDialog.openInformation(parentShell, PlatformUIMessages.BuildSteps_info_message_name, alreadyDone ? PlatformUIMessages.BuildSteps_info_tasks_already_done : PlatformUIMessages.BuildSteps_info_execution_finished);
		} else if (cancelled) {
			MessageDialog.openInformation(parentShell, PlatformUIMessages.BuildSteps_info_message_name, PlatformUIMessages.BuildSteps_info_execution_cancelled);
		} else {
			MessageDialog.openError(parentShell, PlatformUIMessages.BuildSteps_error_message_name, PlatformUIMessages.BuildSteps_info_execution_failed);
		}
		return result;
	}

	@Override
	public void cancel() {
		cancelled = true;
	}
}
