/*
 * Loads and prints the contributed languages, package types and the property pages of the
 * application type, then sets up a platform in the folder args[0] with four packages, of which
 * only hello is in the workspace. It writes hello's Makefile, prints the package icons, runs the
 * platform's build graph with an outcome dialog that a timer closes, prints each task's status,
 * then prints the icons again.
 */
package fr.ac6.platform;

import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.BuildStepsScheduler;
import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.core.dependencies.PackageDependency;
import fr.ac6.platform.core.packages.IPlatformPackageType;
import fr.ac6.platform.core.packages.PlatformPackage;
import fr.ac6.platform.definitions.IPlatformLang;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.engine.PlatformLanguageExtensionEngine;
import fr.ac6.platform.engine.PlatformPackageExtensionEngine;
import fr.ac6.platform.ui.PlatformUIManager;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyNode;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Plays the workbench's part (extension registry, display, shell), then runs the plug-in's jobs on
 * a platform in the folder given as argument.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Must come first, because the extension engines read the registry that TestHost installs.
		Display display = TestHost.start();
		Shell shell = new Shell(display);
		for (IPlatformLang lang : PlatformLanguageExtensionEngine.loadExtensions()) {
			// getPage is dereferenced, so each contributed language must have its page set.
			System.out.println("Language " + lang.getId() + " (" + lang.getName() + "), page " + lang.getPage().getClass().getSimpleName());
		}
		Map<String, IPlatformPackageType> types = new HashMap<>();
		for (IPlatformPackageType type : PlatformPackageExtensionEngine.loadExtensions()) {
			System.out.println("Package type " + type.getId() + " (" + type.getName() + ")");
			types.put(type.getId(), type);
		}
		for (PackagePropertyNode node : PlatformUIManager.getDefault().getOrderedListPropertyPageNodes(types.get("application"))) {
			System.out.println("Property page of application packages: " + node.getId());
		}

		// Needs the folder as first argument; with no argument this line throws
		// ArrayIndexOutOfBoundsException.
		File folder = new File(args[0]);
		PlatformProject platform = new PlatformProject(folder);
		PlatformPackage compiler = add(platform, new PlatformPackage("gcc", types.get(PlatformManager.COMPILER_PACKAGE_TYPE_ID), false));
		compiler.getDynamicSettingStore().setValue("CROSS_COMPILER_LOC", "/opt/arm-gcc");
		compiler.getDynamicSettingStore().setValue("CROSS_COMPILER_PATH", "bin");
		compiler.getSettingStore().setValue("CROSS_PREFIX", "arm-linux-gnueabihf-");
		// Toolset depends on gcc by id; the dependency is resolved against the platform's
		// packages.
		add(platform, new PlatformPackage("toolset", types.get(PlatformManager.TOOLSET_PACKAGE_TYPE_ID), false)).getDependencies().add(new PackageDependency("gcc"));
		// Only hello is in the workspace, so the platform graph holds three tasks: clean, export
		// SDK and hello's build.
		add(platform, new PlatformPackage("hello", types.get("application"), true));
		add(platform, new PlatformPackage("busybox", types.get("application"), false));
		new File(folder, "hello").mkdirs();
		Files.writeString(new File(folder, "hello/Makefile").toPath(), "all:\n\techo 'echo hello' > hello\ninstall:\n\tinstall -D -m 755 hello $(DESTDIR)/usr/bin/hello\n");
		// Points the target configuration's compiler package at toolset.
		platform.getConfiguration("fr.ac6.platform.arch.target.settings").getSettingStore().setValue("package_compiler_package", "toolset");
		printIcons(platform);

		BuildStepsScheduler scheduler = new BuildStepsScheduler();
		// Must come before run, since it computes the in-degrees: clean and hello's build start at
		// 0, export SDK at 1.
		scheduler.setGraph(platform.getBuildStepsGraph());
		// closes the outcome dialog after a few seconds, so that the example ends
		display.timerExec(3000, () -> {
			for (Shell dialog : shell.getShells()) {
				dialog.close();
			}
		});
		// Prints SCHEDULE_EXECUTION_DONE when every task is done, else the number of tasks not
		// done.
		System.out.println("Build steps: " + scheduler.run(shell));
		for (ITask task : scheduler.getListTasks()) {
			// Package tasks show their package id after the task name, and platform tasks show
			// nothing there.
			String pkg = task.getBuildable() instanceof IPlatformPackage ? " " + ((IPlatformPackage) task.getBuildable()).getId() : "";
			System.out.println("Task " + task.getName() + pkg + ": " + task.getStatus());
		}
		printIcons(platform);
		display.dispose();
	}

	/**
	 * Registering in the manager as well lets getPackageFromId find the package by id.
	 */
	private static PlatformPackage add(PlatformProject platform, PlatformPackage pkg) {
		platform.getPackages().add(pkg);
		PlatformManager.getDefault().addPackage(pkg);
		return pkg;
	}

	private static void printIcons(PlatformProject platform) throws IllegalAccessException {
		for (IPlatformPackage pkg : platform.getPackages()) {
			Image icon = PlatformUIManager.getPackageIcon(pkg, platform);
			for (Field field : PlatformUIManager.class.getFields()) {
				// Finds the icon's name by comparing it by identity with each public field of
				// PlatformUIManager.
				if (field.get(null) == icon) {
					System.out.println("Icon of " + pkg.getId() + ": " + field.getName());
				}
			}
		}
	}
}
