package fr.ac6.platform.ui.views;

import fr.ac6.platform.definitions.IPlatformBuildable;

/**
 * Tracks the build status of one buildable.
 */
public interface IBuildStatusTracker {

	IPlatformBuildable getBuildable();
}
