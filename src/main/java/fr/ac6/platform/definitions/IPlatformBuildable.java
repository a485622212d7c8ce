package fr.ac6.platform.definitions;

import fr.ac6.platform.core.buildsteps.BuildStepsGraph;

/**
 * Something that has build steps: a platform or a package.
 */
public interface IPlatformBuildable {

	BuildStepsGraph getBuildStepsGraph();
}
