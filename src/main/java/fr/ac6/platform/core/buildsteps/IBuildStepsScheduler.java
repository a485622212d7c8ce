package fr.ac6.platform.core.buildsteps;

import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.definitions.IPlatformBuildable;
import fr.ac6.platform.ui.views.IBuildStatusTracker;

import java.util.Map;
import java.util.Set;

import org.eclipse.swt.widgets.Shell;
import org.jgrapht.experimental.dag.DirectedAcyclicGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * Build Steps Schedulers Interface
 *
 *
 */
public interface IBuildStepsScheduler extends IBuildStepsProvider {
	/** EXECUTION DONE */
	public final static int SCHEDULE_EXECUTION_DONE = -1;
	/** NO DEPENDENCIES REMAINED */
	public final static int NO_REMAINED_DEP = 0;
	/** Newline */
	public final static String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$
	/** PATH env var */
	public final static String PATH_VAR = "PATH"; //$NON-NLS-1$
	/** LD_LIBRARY_PATH env var */
	public final static String LD_LIBRARY_PATH_VAR = "LD_LIBRARY_PATH"; //$NON-NLS-1$
	/** PATH separator */
	public final static String PATH_SEPARATOR = ":"; //$NON-NLS-1$
	/** compiler location var */
	public final static String COMPILER_LOC_VAR = "compiler_loc"; //$NON-NLS-1$

	/**
	 * @param force whether the tasks are forced to run
	 */
	public void setForce(boolean force);

	/**
	 * @return get the number of tasks to run
	 */
	int getTasksNumber();
	/**
	 * Returns a task count. This interface gives no documented difference from getTasksNumber, so
	 * check the implementing scheduler before using one in place of the other.
	 */
	int getTasksCount();

	/**
	 * @return get the associated tasks to execute
	 */
	Map<ITask,Integer> getMapTasks();

	/**
	 * @param listTasks the associated tasks to execute
	 */
	void setMapTasks(Map<ITask,Integer> listTasks);

	/**
	 * @return get the associated graph to schedule
	 */
	DirectedAcyclicGraph<ITask,DefaultEdge> getGraph();
	/**
	 * @param graph the associated graph to schedule
	 */
	void setGraph(DirectedAcyclicGraph<ITask,DefaultEdge> graph);

	/**
	 * Get the list of tasks to execute
	 * @return the list of tasks to execute
	 */
	public Set<ITask> getListTasks();

	/**
	 * Get the list of tasks to execute for a platform target
	 * @return the list of tasks to execute
	 */
	ITask[] getListTasks(IPlatformBuildable platform);

	/**
	 * Get the list of tasks to execute for a package tracker
	 * @return the list of tasks to execute
	 */
	ITask[] getListTasks(IBuildStatusTracker tracker);

	/**
	 * Get the list of package trackers
	 * @return the list of package trackers
	 */
	IBuildStatusTracker[] getListPackageTrackers();


	/**
	 * Execute the scheduler without GUI
	 * @return status code
	 */
	int run();

	/**
	 * Execute the scheduler with GUI
	 * @param parentShell the parent shell to display the prompt dialog
	 * @return status code
	 */
	int run(Shell parentShell);

	/**
	 * Cancel the scheduler
	 */
	void cancel();

}
