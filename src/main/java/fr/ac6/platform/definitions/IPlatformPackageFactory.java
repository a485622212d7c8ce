package fr.ac6.platform.definitions;

/**
 * Factory of the packages of one package type, contributed with the type.
 */
public interface IPlatformPackageFactory {
}
