package fr.ac6.platform;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The plug-in: gives access to its own resources.
 */
public class PlatformPlugin {

	/**
	 * @param path the path of an image among the plug-in's resources
	 * @return the image descriptor of that image
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return ImageDescriptor.createFromURL(PlatformPlugin.class.getResource("/" + path)); //$NON-NLS-1$
	}
}
