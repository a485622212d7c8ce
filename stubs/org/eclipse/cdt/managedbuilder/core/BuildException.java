// Stand-in for CDT's managed builder BuildException, which no registry here serves.
package org.eclipse.cdt.managedbuilder.core;

/**
 * Checked exception of a build failure.
 */
public class BuildException extends Exception {
	public BuildException(String message) {
		super(message);
	}
}
