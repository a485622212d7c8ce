package fr.ac6.platform.core.buildsteps.tasks;

/**
 * Marks the task that builds its package.
 */
public interface IBuildTask extends ITask {
}
