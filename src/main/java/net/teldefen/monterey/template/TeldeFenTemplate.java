/*
 * Generates the migrated EZ-Brokerage code. The two constructor flags choose whether the inherited
 * project generation runs and whether a second ".ui.swt" plugin project is created. The main
 * project gets its sources from the "migrated/pojo" content, along with its OSGI-INF and conf
 * trees, manifest and build.properties. The UI project is created separately inside generateCode
 * from the "migrated/plugin" content: sources, binary icons, plugin.xml, manifest,
 * build.properties and a bot setup factory descriptor. Package root and segments are fixed, and a
 * bot is on by default.
 */
package net.teldefen.monterey.template;

import com.cloudsoftcorp.monterey.studio.codegen.AbstractCdmCodeGenTemplate;
import com.cloudsoftcorp.monterey.studio.codegen.CdmCodeGenOptions;
import com.cloudsoftcorp.monterey.studio.codegen.EclipseUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;

public class TeldeFenTemplate extends AbstractCdmCodeGenTemplate {

    private static final String BUNDLE_ID = "net.teldefen.monterey.template";
    private static final String CONTENT_ROOT = "content/codetemplate/migrated/";
    private static final String POJO_CONTENT_ROOT = CONTENT_ROOT + "pojo/";
    private static final String PLUGIN_CONTENT_ROOT = CONTENT_ROOT + "plugin/";
    private static final String UI_PROJECT_SUFFIX = ".ui.swt";

    /**
     * When false, generateCode skips super.generateCode entirely, so the overridden source and
     * metafile methods below are not reached through it.
     */
    private final boolean createProject;
    private final boolean createUiSwtProject;

    /**
     * By default both flags are true: the main project and the UI project are generated in one
     * call.
     */
    public TeldeFenTemplate() {
        this(true, true);
    }

    public TeldeFenTemplate(boolean createProject, boolean createUiSwtProject) {
        this.createProject = createProject;
        this.createUiSwtProject = createUiSwtProject;
    }

    @Override
    public boolean canModifyPojoPackageRoot() {
        return false;
    }

    @Override
    public boolean canModifySegments() {
        return false;
    }

    @Override
    public boolean getDefaultBot() {
        return true;
    }

    @Override
    public void generateCode(CdmCodeGenOptions options, IProgressMonitor progressMonitor) {
        // The inherited generation runs first, so when both flags are set, the main project
        // already exists before the UI project is created.
        if (createProject) super.generateCode(options, progressMonitor);
        
        if (createUiSwtProject) {
            try {
                // Example: a project name of "net.teldefen.monterey" gives
                // "net.teldefen.monterey.ui.swt".
                IJavaProject javaProject = EclipseUtils.createPojoProject(options.getPojoProjectName() + UI_PROJECT_SUFFIX, progressMonitor);
    
                EclipseUtils.copySourceTree(BUNDLE_ID, PLUGIN_CONTENT_ROOT + "src/java/", javaProject);
                // Icons are copied with the binary copy, while the other trees use the source or
                // resource copies.
                EclipseUtils.copyBinaryResourceTree(BUNDLE_ID, PLUGIN_CONTENT_ROOT + "icons/", javaProject.getProject(), "icons/");
                EclipseUtils.copyFile(BUNDLE_ID, PLUGIN_CONTENT_ROOT + "build.properties", javaProject.getProject(), 
                        "build.properties", null);
                EclipseUtils.copyFile(BUNDLE_ID, PLUGIN_CONTENT_ROOT + "plugin.xml", javaProject.getProject(), 
                        "plugin.xml", null);
                EclipseUtils.copyFile(BUNDLE_ID, PLUGIN_CONTENT_ROOT + "META-INF/MANIFEST.MF", javaProject.getProject(), 
                        "META-INF/MANIFEST.MF", null);
                EclipseUtils.copyFile(BUNDLE_ID, PLUGIN_CONTENT_ROOT + "META-INF/OSGI-INF/teldeFenBotSetupFactory.xml", javaProject.getProject(), 
                        "META-INF/OSGI-INF/teldeFenBotSetupFactory.xml", null);            
            } catch (Exception e) {
                // generateCode declares no checked exceptions, so any failure while creating or
                // filling the UI project is wrapped unchanged in a RuntimeException. Files copied
                // before the failure stay in place.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void generateApplicationSource(IJavaProject javaProject, CdmCodeGenOptions options) throws Exception {
        EclipseUtils.copySourceTree(BUNDLE_ID, POJO_CONTENT_ROOT + "src/java/", javaProject);
    }

    @Override
    protected void addApplicationMetafiles(IJavaProject javaProject, CdmCodeGenOptions options) throws Exception {
        // The main project's OSGI-INF folder is copied as a whole tree. The UI project receives
        // only the single factory descriptor from its own content.
        EclipseUtils.copyResourceTree(BUNDLE_ID, POJO_CONTENT_ROOT + "META-INF/OSGI-INF/", javaProject.getProject(), "META-INF/OSGI-INF/");
        EclipseUtils.copyResourceTree(BUNDLE_ID, POJO_CONTENT_ROOT + "conf/", javaProject.getProject(), "/conf/");
        EclipseUtils.copyFile(BUNDLE_ID, POJO_CONTENT_ROOT + "META-INF/MANIFEST.MF", javaProject.getProject(), 
                "META-INF/MANIFEST.MF", null);
        EclipseUtils.copyFile(BUNDLE_ID, POJO_CONTENT_ROOT + "build.properties", javaProject.getProject(), 
                "build.properties", null);
    }
}
