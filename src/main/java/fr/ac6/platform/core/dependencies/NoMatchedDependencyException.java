package fr.ac6.platform.core.dependencies;

/**
 * No package of the platform matches a dependency.
 */
public class NoMatchedDependencyException extends Exception {

	public NoMatchedDependencyException(String message) {
		super(message);
	}
}
