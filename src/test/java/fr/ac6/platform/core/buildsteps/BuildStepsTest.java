/*
 * Tests the build-steps scheduler and the platform clean and export-SDK tasks against a
 * PlatformProject rooted in a JUnit temporary folder. TestHost.start runs once for the class.
 * Before each test, makePlatform builds a fresh project holding one workspace application package,
 * "app", whose Makefile writes app.out and installs it under DESTDIR/bin. The addPackage helper
 * registers a package both in the project and with the PlatformManager default instance. The
 * scheduler helper binds a new BuildStepsScheduler to the project's build-steps graph, and the
 * task helper looks up a task in that same graph by its class.
 */
package fr.ac6.platform.core.buildsteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.ac6.platform.TestHost;
import fr.ac6.platform.core.PlatformManager;
import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.tasks.IBuildTask;
import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.core.buildsteps.tasks.platform.PlatformCleanTask;
import fr.ac6.platform.core.buildsteps.tasks.platform.PlatformExportSDKTask;
import fr.ac6.platform.core.dependencies.PackageDependency;
import fr.ac6.platform.core.packages.PlatformPackage;
import fr.ac6.platform.core.packages.PlatformPackageType;
import fr.ac6.platform.ui.PlatformUIManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BuildStepsTest {

	/**
	 * The rule gives each test a new root directory and deletes it afterwards, so build outputs
	 * such as sysrootfs and sdk.tar.gz cannot carry over into the next test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Both fields are replaced by makePlatform before every test.
	 */
	private PlatformProject platform;
	private PlatformPackage app;

	@BeforeClass
	public static void start() throws Exception {
		TestHost.start();
	}

	@Before
	public void makePlatform() throws Exception {
		platform = new PlatformProject(folder.getRoot());
		app = addPackage("app", "application", true);
		// The first test expects the installed copy at sysrootfs/bin/app.out, so DESTDIR resolves
		// under the project root.
		Files.writeString(new File(folder.newFolder("app"), "Makefile").toPath(), "all:\n\techo built > app.out\ninstall:\n\tmkdir -p $(DESTDIR)/bin && cp app.out $(DESTDIR)/bin\n");
	}

	/**
	 * The package is returned so that tests can still set its settings or dependencies after it
	 * has been registered.
	 */
	private PlatformPackage addPackage(String id, String typeId, boolean inWorkspace) {
		PlatformPackage pkg = new PlatformPackage(id, new PlatformPackageType(typeId, typeId, "c"), inWorkspace);
		platform.getPackages().add(pkg);
		PlatformManager.getDefault().addPackage(pkg);
		return pkg;
	}

	/**
	 * With force false, tasks already done are skipped; with force true, they run again, as the
	 * first test shows.
	 */
	private BuildStepsScheduler scheduler(boolean force) {
		BuildStepsScheduler scheduler = new BuildStepsScheduler();
		scheduler.setForce(force);
		scheduler.setGraph(platform.getBuildStepsGraph());
		return scheduler;
	}

	private ITask task(Class<?> taskClass) throws TaskNotFoundException {
		return platform.getBuildStepsGraph().getTaskFromClass(taskClass);
	}

	@Test
	public void runsThePlatformGraphThenSkipsUpToDateTasksUnlessForced() throws Exception {
		File built = new File(folder.getRoot(), "sysrootfs/bin/app.out");
		BuildStepsScheduler scheduler = scheduler(false);
		// The graph of a platform holding one package counts three tasks.
		assertEquals(3, scheduler.getTasksNumber());
		assertEquals(IBuildStepsScheduler.SCHEDULE_EXECUTION_DONE, scheduler.run());
		assertTrue(built.exists());
		assertTrue(new File(folder.getRoot(), "feeds/app.tar.gz").exists());
		assertTrue(new File(folder.getRoot(), "sdk.tar.gz").exists());
		assertSame(PlatformUIManager.packageGreenIcon, PlatformUIManager.getPackageIcon(app, platform));

		assertEquals(IBuildStepsScheduler.SCHEDULE_EXECUTION_DONE, scheduler(false).run());
		assertEquals("Already done", task(IBuildTask.class).getStatus());
		// The installed file is gone after the second unforced run, and the build task reported
		// "Already done", so nothing put app.out back.
		assertFalse(built.exists());
		scheduler(true).run();
		assertEquals("Done", task(IBuildTask.class).getStatus());
		assertTrue(built.exists());
	}

	@Test
	public void aFailingTaskStopsTheRun() throws Exception {
		// The test writes no folder or Makefile for this package, so its build fails.
		addPackage("broken", "application", true);
		assertNotEquals(IBuildStepsScheduler.SCHEDULE_EXECUTION_DONE, scheduler(false).run());
		// The failure is recorded in the broken package's own graph, which is reached through
		// PlatformManager rather than through the platform graph.
		assertEquals("Failed", PlatformManager.getDefault().getPackageFromId("broken").getBuildStepsGraph().getTaskFromClass(IBuildTask.class).getStatus());
		// An empty status shows that the export task was never reached after the failure.
		assertEquals("", task(PlatformExportSDKTask.class).getStatus());
	}

	@Test
	public void cancelStopsTheRun() throws Exception {
		BuildStepsScheduler scheduler = scheduler(false);
		// Cancelling before run makes run return 3 instead of SCHEDULE_EXECUTION_DONE, and the
		// clean task keeps an empty status.
		scheduler.cancel();
		assertEquals(3, scheduler.run());
		assertEquals("", task(PlatformCleanTask.class).getStatus());
	}

	@Test
	public void cleanRemovesFeedsAndSysrootfs() throws Exception {
		// The folders are created first so that the assertions show execute deleting them.
		folder.newFolder("feeds");
		folder.newFolder("sysrootfs");
		assertTrue(task(PlatformCleanTask.class).execute());
		assertFalse(new File(folder.getRoot(), "feeds").exists());
		assertFalse(new File(folder.getRoot(), "sysrootfs").exists());
	}

	@Test
	public void exportSDKFindsTheCompilerThroughAToolset() throws Exception {
		PlatformExportSDKTask exportSDK = (PlatformExportSDKTask) task(PlatformExportSDKTask.class);
		// With no compiler configured, the task environment is empty.
		assertTrue(exportSDK.getTaskEnvp().isEmpty());

		PlatformPackage compiler = addPackage("gcc", PlatformManager.COMPILER_PACKAGE_TYPE_ID, false);
		compiler.getDynamicSettingStore().setValue("CROSS_COMPILER_LOC", "/opt/gcc");
		compiler.getDynamicSettingStore().setValue("CROSS_COMPILER_PATH", "bin");
		compiler.getSettingStore().setValue("CROSS_PREFIX", "arm-linux-");
		PlatformPackage toolset = addPackage("tools", PlatformManager.TOOLSET_PACKAGE_TYPE_ID, false);
		// The unresolved "missing" dependency comes before "gcc"; the expected environment shows
		// it is passed over and the compiler is found through the later one.
		toolset.getDependencies().add(new PackageDependency("missing"));
		toolset.getDependencies().add(new PackageDependency("gcc"));
		// The target settings name the toolset "tools" rather than gcc, so the compiler is reached
		// only through the toolset's dependencies.
		platform.getConfiguration("fr.ac6.platform.arch.target.settings").getSettingStore().setValue("package_compiler_package", "tools");

		// The environment merges the compiler's two dynamic settings with its static CROSS_PREFIX.
		assertEquals(Map.of("CROSS_COMPILER_LOC", "/opt/gcc", "CROSS_COMPILER_PATH", "bin", "CROSS_PREFIX", "arm-linux-"), exportSDK.getTaskEnvp());
		assertTrue(exportSDK.execute());
		// CROSS_COMPILER_LOC and CROSS_COMPILER_PATH are joined as "/opt/gcc/bin", followed by a
		// colon, in the generated environment-setup file.
		assertTrue(Files.readString(new File(folder.getRoot(), "environment-setup").toPath()).contains("/opt/gcc/bin:"));
		assertTrue(new File(folder.getRoot(), "sdk.tar.gz").exists());
	}
}
