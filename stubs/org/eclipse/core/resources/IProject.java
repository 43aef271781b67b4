// Stand-in for the Eclipse workspace's project handle: a project is a folder on disk.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

public interface IProject {

    /**
     * The project's folder, whether or not it exists yet.
     */
    IPath getLocation();

    /**
     * Only a folder on disk counts here, unlike Eclipse, where exists() asks the workspace.
     */
    default boolean exists() {
        return getLocation().toFile().isDirectory();
    }
}
