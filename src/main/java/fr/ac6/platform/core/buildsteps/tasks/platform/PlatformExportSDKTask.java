/*
 * Runs the export_sdk.sh script as a platform shell task whose isOutdated always answers true, and
 * builds the environment map returned by getTaskEnvp from the platform's compiler settings.
 * getTaskEnvp reads the compiler package id from the arch target configuration, and when that
 * package is a toolset it looks through the toolset's dependencies for a matching compiler
 * package. If a compiler package is found in the end, three cross-compiler variables are copied
 * from its setting stores; otherwise the returned map stays empty.
 */
package fr.ac6.platform.core.buildsteps.tasks.platform;

import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.core.dependencies.DependenciesManager;
import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.dependencies.NoMatchedDependencyException;
import fr.ac6.platform.core.settings.SettingStore;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.HashMap;
import java.util.Map;

import org.jgrapht.experimental.dag.DirectedAcyclicGraph;
import org.jgrapht.graph.DefaultEdge;

public class PlatformExportSDKTask extends AbstractPlatformShellTask {

	public final static String TASK_NAME = "Export SDK";
	public final static String TASK_ID = "fr.ac6.platform.label.task.platform.platformExportSDKTask";
	public final static String TASK_DESCRIPTION = "Generate a Software Development Kit for application development outside SW4Linux ";
	
	public final static String EXPORT_SDK_SCRIPT = "export_sdk.sh"; 
	
	public PlatformExportSDKTask() {
		
		super();
		setName(TASK_NAME);
		setDescription(TASK_DESCRIPTION);
		setScriptName(EXPORT_SDK_SCRIPT);
		
	}

	@Override
	public String getClassId() {
		return TASK_ID;
	}

	@Override
	public boolean isOutdated(DirectedAcyclicGraph<ITask, DefaultEdge> graph) {
		// Always execute this task
		return true;
	}
	
	
	/**
	 * Retrieve Cross Compiler Variables to pass them to sdk export script 
	 */
	@Override
	public Map<String, String> getTaskEnvp() {
		Map<String,String> taskEnvp = new HashMap<>();
		
		// Retrieve Arch config
		SettingStore store = getPlatform().getConfiguration("fr.ac6.platform.arch.target.settings").getSettingStore();
		
		// Retrieve compiler package
		String compilerPkgId = store.getValue("package_compiler_package");
		IPlatformPackage compilerPkg = PlatformManager.getDefault().getPackageFromId(compilerPkgId);	
		
		// find sub dependency 
		if(PlatformManager.isToolsetPackage(compilerPkg)) {
			
			// find matched compiler package
			IPlatformPackage toolsetPkg = compilerPkg;
			// Each dependency is resolved against the current platform, and every match that is a
			// compiler package overwrites compilerPkg, so with two compiler dependencies the later
			// one in the list is used.
			for(IPackageDependency dep : toolsetPkg.getDependencies()) {
				
				try {
					 IPlatformPackage matchedPkg = DependenciesManager.getMatchedPackage(toolsetPkg,dep,getPlatform());
					 if(PlatformManager.isCompilerPackage(matchedPkg)) {
						 compilerPkg = matchedPkg;
					 }
					
				} catch (NoMatchedDependencyException e) {
					// unmatched dependency: skip it
				}
			}
		}
		
		// Check if exists at least a compiler package  
		if(PlatformManager.isCompilerPackage(compilerPkg)) {
			// The two location variables are read from the package's dynamic setting store, while
			// the prefix comes from its user setting store.
			SettingStore userStore = compilerPkg.getSettingStore();
			SettingStore dynStore = compilerPkg.getDynamicSettingStore();
			taskEnvp.put("CROSS_COMPILER_LOC",dynStore.getValue("CROSS_COMPILER_LOC"));
			taskEnvp.put("CROSS_COMPILER_PATH",dynStore.getValue("CROSS_COMPILER_PATH"));
			taskEnvp.put("CROSS_PREFIX",userStore.getValue("CROSS_PREFIX"));
		}
		return taskEnvp;
		
	}

}
