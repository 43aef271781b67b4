// Stand-in for the studio host's code generation template: creates the project that the options
// name, then lets the template fill it.
package com.cloudsoftcorp.monterey.studio.codegen;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;

public abstract class AbstractCdmCodeGenTemplate {

    /**
     * Answers for the host's wizard.
     */
    public boolean canModifyPojoPackageRoot() {
        return true;
    }

    public boolean canModifySegments() {
        return true;
    }

    public boolean getDefaultBot() {
        return false;
    }

    /**
     * A failure surfaces unchecked.
     */
    public void generateCode(CdmCodeGenOptions options, IProgressMonitor progressMonitor) {
        try {
            IJavaProject javaProject = EclipseUtils.createPojoProject(options.getPojoProjectName(), progressMonitor);
            generateApplicationSource(javaProject, options);
            addApplicationMetafiles(javaProject, options);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public abstract void generateApplicationSource(IJavaProject javaProject, CdmCodeGenOptions options) throws Exception;

    protected abstract void addApplicationMetafiles(IJavaProject javaProject, CdmCodeGenOptions options) throws Exception;
}
