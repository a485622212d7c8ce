package fr.ac6.platform.core.buildsteps.tasks.platform;

import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.tasks.ITask;
import fr.ac6.platform.core.buildsteps.tasks.TaskTag;
import fr.ac6.platform.definitions.IPlatformBuildable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Task that runs a script of the plug-in, resource scripts/&lt;script name&gt;, with sh in the
 * platform's folder.
 */
public abstract class AbstractPlatformShellTask implements ITask {

	private String name;
	private String description;
	private String scriptName;
	private String status = ""; //$NON-NLS-1$
	private final TaskTag tag = new TaskTag();
	private PlatformProject platform;

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public TaskTag getTag() {
		return tag;
	}

	public PlatformProject getPlatform() {
		return platform;
	}

	public void setPlatform(PlatformProject platform) {
		this.platform = platform;
	}

	@Override
	public IPlatformBuildable getBuildable() {
		return platform;
	}

	/**
	 * @return the variables added to the script's environment
	 */
	public Map<String, String> getTaskEnvp() {
		return new HashMap<>();
	}

	/**
	 * Runs the script with the process environment plus getTaskEnvp; its output goes to standard
	 * output. On exit code 0 the tag date becomes the current date.
	 */
	@Override
	public boolean execute() {
		try (InputStream script = getClass().getResourceAsStream("/scripts/" + scriptName)) { //$NON-NLS-1$
			ProcessBuilder builder = new ProcessBuilder("sh", "-c", new String(script.readAllBytes())); //$NON-NLS-1$ //$NON-NLS-2$
			builder.directory(platform.getLocation()).redirectErrorStream(true).environment().putAll(getTaskEnvp());
			Process process = builder.start();
			process.getInputStream().transferTo(System.out);
			if (process.waitFor() == 0) {
				tag.setDate(new Date().toString());
				return true;
			}
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
		}
		return false;
	}
}
