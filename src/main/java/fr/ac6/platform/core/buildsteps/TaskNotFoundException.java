package fr.ac6.platform.core.buildsteps;

/**
 * No task of the graph is of the class asked for.
 */
public class TaskNotFoundException extends Exception {

	public TaskNotFoundException(String message) {
		super(message);
	}
}
