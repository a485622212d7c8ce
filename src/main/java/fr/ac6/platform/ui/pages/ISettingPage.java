package fr.ac6.platform.ui.pages;

/**
 * The setting page of a language.
 */
public interface ISettingPage {
}
