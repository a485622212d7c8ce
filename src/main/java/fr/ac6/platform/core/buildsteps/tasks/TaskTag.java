package fr.ac6.platform.core.buildsteps.tasks;

/**
 * The date a task last succeeded.
 */
public class TaskTag {

	/** date of a task that has not run */
	public static final String TO_RECALCULATE = "To recalculate"; //$NON-NLS-1$

	private String date = TO_RECALCULATE;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
