package fr.ac6.platform.core.packages.sections;

/**
 * A section of the packages tree.
 */
public interface ISection {
}
