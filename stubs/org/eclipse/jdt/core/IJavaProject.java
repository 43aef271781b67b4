// Stand-in for the Eclipse workspace's Java project handle.
package org.eclipse.jdt.core;

import org.eclipse.core.resources.IProject;

/**
 * Only getProject here, unlike JDT's IJavaProject, which has many more methods.
 */
public interface IJavaProject {

    IProject getProject();
}
