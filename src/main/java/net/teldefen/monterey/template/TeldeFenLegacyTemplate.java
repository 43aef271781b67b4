/*
 * Generates the legacy EZ-Brokerage project by copying its Java sources, MANIFEST.MF and
 * build.properties from the bundle's "legacy" content folder. It reports that neither the package
 * root nor the segments may be changed. TeldeFenActions runs it under a project name ending in
 * ".legacy".
 */
package net.teldefen.monterey.template;

import com.cloudsoftcorp.monterey.studio.codegen.AbstractCdmCodeGenTemplate;
import com.cloudsoftcorp.monterey.studio.codegen.CdmCodeGenOptions;
import com.cloudsoftcorp.monterey.studio.codegen.EclipseUtils;

import org.eclipse.jdt.core.IJavaProject;

public class TeldeFenLegacyTemplate extends AbstractCdmCodeGenTemplate {

    private static final String BUNDLE_ID = "net.teldefen.monterey.template";
    private static final String POJO_CONTENT_ROOT = "content/codetemplate/legacy/pojo/";

    @Override
    public boolean canModifyPojoPackageRoot() {
        return false;
    }

    @Override
    public boolean canModifySegments() {
        return false;
    }

    @Override
    public void generateApplicationSource(IJavaProject javaProject, CdmCodeGenOptions options) throws Exception {
        // The whole source tree is copied unchanged. The options argument is not consulted, so no
        // package or prefix substitution happens.
        EclipseUtils.copySourceTree(BUNDLE_ID, POJO_CONTENT_ROOT + "src/java/", javaProject);
    }

    @Override
    protected void addApplicationMetafiles(IJavaProject javaProject, CdmCodeGenOptions options) throws Exception {
        EclipseUtils.copyFile(BUNDLE_ID, POJO_CONTENT_ROOT + "META-INF/MANIFEST.MF", javaProject.getProject(), 
                "META-INF/MANIFEST.MF", null);
        EclipseUtils.copyFile(BUNDLE_ID, POJO_CONTENT_ROOT + "build.properties", javaProject.getProject(), 
                "build.properties", null);
    }

}
