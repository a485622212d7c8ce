package fr.ac6.platform.core.buildsteps;

/**
 * Provides build steps.
 */
public interface IBuildStepsProvider {
}
