// Stand-in for the studio host's tutorial actions: registers the tutorial's steps and runs them by id.
package com.cloudsoftcorp.monterey.studio.tutorial;

import com.cloudsoftcorp.monterey.studio.codegen.EclipseUtils;
import com.cloudsoftcorp.util.exception.KnownRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaProject;

public abstract class AbstractTutorialActions {

    private final String tutorialName;
    /** Action id to its description and method name, in the order registered. */
    private final Map<String, String[]> actions = new LinkedHashMap<>();

    protected AbstractTutorialActions(String tutorialName, ExecutionEvent event) {
        this.tutorialName = tutorialName;
        populateActions();
    }

    public static IPath PATH_FROM_PACKAGE(String packageName) {
        return new Path(packageName.replace('.', '/'));
    }

    public abstract String getProjectName();

    public abstract IPath getMainPackageSubpath();

    protected abstract void populateActions();

    protected void addMainPathAction(String id, String description, String methodName) {
        actions.put(id, new String[] {description, methodName});
    }

    /**
     * The flag is for the host's tutorial view; the stand-in keeps only the action.
     */
    protected void addExtraAction(String id, String description, String methodName, boolean flag) {
        addMainPathAction(id, description, methodName);
    }

    /**
     * Calls the public method registered for the action, which takes an IProgressMonitor. Its own
     * RuntimeException reaches the caller unwrapped.
     */
    public void execute(String actionId) {
        String[] action = actions.get(actionId);
        if (action == null) {
            throw new KnownRuntimeException("Unknown action in " + tutorialName + ": " + actionId);
        }
        IProgressMonitor monitor = new NullProgressMonitor();
        monitor.beginTask(action[0], IProgressMonitor.UNKNOWN);
        try {
            getClass().getMethod(action[1], IProgressMonitor.class).invoke(this, monitor);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            monitor.done();
        }
    }

    /**
     * The existing project named getProjectName(); it fails when there is none. The stand-in
     * creates no project, whatever the flag.
     */
    public IJavaProject getJavaProject(boolean create) {
        IJavaProject javaProject = EclipseUtils.getJavaProject(getProjectName());
        if (!javaProject.getProject().exists()) {
            throw new KnownRuntimeException("Project " + getProjectName() + " does not exist");
        }
        return javaProject;
    }

    /**
     * No editor here: prints the path of the file in the main package.
     */
    public void openFileInEditor(String fileName) {
        IPath file = EclipseUtils.getJavaProject(getProjectName()).getProject().getLocation()
                .append(EclipseUtils.SOURCE_FOLDER).append(getMainPackageSubpath()).append(fileName);
        System.out.println("Opened in editor: " + file.toOSString());
    }
}
