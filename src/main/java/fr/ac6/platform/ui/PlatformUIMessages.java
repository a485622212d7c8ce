/*
 * Holds the localized UI strings of the platform plugin as public static fields filled in by
 * Eclipse NLS. When the class is first loaded, the static block binds the bundle named by
 * BUNDLE_NAME to this class, and each field receives the value whose key equals the field's name.
 * The fields are grouped by screen: editor page titles, the package creation, extraction, import,
 * removal and copy dialogs, the kernel and rootfs dialogs, build step messages, variable dialogs,
 * target configuration, preference links and the task tracker view.
 */
package fr.ac6.platform.ui;

import org.eclipse.osgi.util.NLS;

public class PlatformUIMessages extends NLS {
	/**
	 * The bundle name is a base name resolved through the class loader, so the messages file sits
	 * in the fr/ac6/platform/ui package, and NLS picks locale-specific variants of it by suffix.
	 */
	private static final String BUNDLE_NAME = "fr.ac6.platform.ui.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PlatformUIMessages.class);
	}

	/**
	 * A field must keep exactly the name of its key in the properties file, because NLS matches
	 * them by name; a field whose key is missing gets a "missing message" text instead of being
	 * left null.
	 */
	public static String PlatformLicense_error_message;

	public static String PlatformEditor_PackagesTreeEditorPage_title;
	public static String PlatformEditor_KernelTableEditorPage_title;
	public static String PlatformEditor_PropertiesEditorPage_title;
	public static String PlatformEditor_ConfigurationsEditorPage_title;
	public static String PlatformEditor_PackageProperty_title;
	public static String PlatformEditor_OverviewEditorPage_title;
	public static String PlatformEditor_VariablesEditorPage_title;
	public static String PlatformEditor_FeaturesEditorPage_title;

	public static String PlatformEditor_NewPackage_title;
	public static String PlatformEditor_NewPackage_window;
	public static String PlatformEditor_NewPackage_default_message;
	public static String PlatformEditor_NewPackage_error_message_name;
	public static String PlatformEditor_NewPackage_error_message_name_retrict_char;
	public static String PlatformEditor_NewPackage_error_message_name_already_exists;
	public static String PlatformEditor_NewPackage_error_message_type;
	public static String PlatformEditor_NewPackage_error_message_location_type;
	public static String PlatformEditor_NewPackage_error_message_location;

	public static String PlatformEditor_ExtractPackage_error_title;
	public static String PlatformEditor_ExtractPackage_error_message_file_not_found;
	public static String PlatformEditor_ExtractPackage_error_message_file_invalid;
	public static String PlatformEditor_ExtractPackage_error_message_failed;

	public static String PlatformEditor_ImportPackage_error_title;
	public static String PlatformEditor_ImportPackage_error_message_malformed_url;
	public static String PlatformEditor_ImportPackage_error_message_cannot_download;

	public static String PlatformEditor_RemovePackage_error_title;
	public static String PlatformEditor_RemovePackage_error_message_failed;

	public static String PlatformEditor_CopyPackage_window;
	public static String PlatformEditor_CopyPackage_title;
	public static String PlatformEditor_CopyPackage_warning_message_not_fully_implemented;

	public static String PlatformEditor_NewKernel_title;
	public static String PlatformEditor_NewKernel_window;

	public static String PlatformEditor_NewRootfs_title;
	public static String PlatformEditor_NewRootfs_window;

	/**
	 * Like every field here, these are set only by the static initializer and are plain public
	 * statics, so code elsewhere could still reassign them.
	 */
	public static String	BuildSteps_job_title;
    public static String	BuildSteps_info_message_name;
    public static String	BuildSteps_info_execution_finished;
    public static String	BuildSteps_info_execution_cancelled;
    public static String	BuildSteps_info_tasks_already_done;
    public static String	BuildSteps_info_execution_failed;
    public static String	BuildSteps_error_message_name;
    public static String	BuildSteps_error_build_failed;

    public static String VariablePage_NewVariable_title;
    public static String VariablePage_NewVariable_info_title;
    public static String VariablePage_NewVariable_info_message;
    public static String VariablePage_NewVariable_error_alreadyExists_message;
    public static String VariablePage_EditVariable_title;
    public static String VariablePage_EditVariable_info_title;
    public static String VariablePage_EditVariable_info_message;

    public static String PlatformEditor_TargetConfig_title;
    public static String PlatformEditor_TargetConfig_window;
    public static String PlatformEditor_TargetConfig_error_missing_machine_message;
    public static String PlatformEditor_TargetConfig_error_missing_cpu_message;

    public static String PreferencePage_License_Link_Label;

    public static String PreferencePage_Library_Link_Label;
    
    /**
     * The last group covers the error shown by the task tracker view for its development shell;
     * adding a field needs a matching key in the bundle.
     */
    public static String TaskTrackerView_DevShell_error_title;
    public static String TaskTrackerView_DevShell_error_message;
}
