/*
 * Backs the steps of the EZ-Brokerage tutorial: populateActions binds each "teldefen/" step id to
 * a public method that takes an IProgressMonitor. Each of the three project-creation steps builds
 * a CdmCodeGenerator, gives it a template, applies the shared project name and class prefix, and
 * generates. Any exception from generation is logged and rethrown as a KnownRuntimeException. The
 * web and bot steps instead copy bundled source files as classes into the tutorial's Java project.
 * POJO_PROJECT_NAME is the shared value: it names the generated project, is reported by
 * getProjectName, and is the base for PACKAGE_ROOT and the legacy project name.
 */
package net.teldefen.monterey.template;

import com.cloudsoftcorp.monterey.studio.codegen.CdmCodeGenerator;
import com.cloudsoftcorp.monterey.studio.codegen.EclipseUtils;
import com.cloudsoftcorp.monterey.studio.tutorial.AbstractTutorialActions;
import com.cloudsoftcorp.util.Loggers;
import com.cloudsoftcorp.util.exception.KnownRuntimeException;

import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public class TeldeFenActions extends AbstractTutorialActions {

    private static final Logger LOG = Loggers.getLogger(TeldeFenActions.class);

    /**
     * The completed project and the UI SWT project are both named from this value. The legacy
     * project name is derived from it by replacement.
     */
    public static final String POJO_PROJECT_NAME = "net.teldefen.monterey";
    public static final String CLASS_PREFIX = "";
    
    /**
     * Built once, when the class loads, by the inherited PATH_FROM_PACKAGE from the project name.
     * It is the value getMainPackageSubpath hands back to the base class.
     */
    public static final IPath PACKAGE_ROOT = PATH_FROM_PACKAGE(POJO_PROJECT_NAME);
    
    public TeldeFenActions(ExecutionEvent event) {
        // The tutorial title and the triggering event go to the base class. The handler creates a
        // fresh instance for each executed "teldefen/" action.
        super("EZ-Brokerage Tutorial", event);
    }
    
    @Override public String getProjectName() { return POJO_PROJECT_NAME; }

    @Override public IPath getMainPackageSubpath() { return PACKAGE_ROOT; }
    
    /**
     * The string that ties each step to its handler is the first argument, a "teldefen/" id.
     * The third argument names the public method, which takes an IProgressMonitor, that runs the
     * step. Main-path steps are registered in the order the tutorial walks through them, so
     * reordering these lines reorders the tutorial.
     */
    @Override protected void populateActions() {
        // Registered as an extra action rather than a main-path one, so it is not part of the
        // numbered walk-through. It passes true as the final flag, while the UI SWT step at the
        // end passes false.
        addExtraAction("teldefen/CopyCompletedProject", "creating completed EZ-Brokerage project", "createCompletedProject", true);
        addMainPathAction("teldefen/CopyLegacyProject", "creating legacy EZ-Brokerage project", "createLegacyProject");
        addMainPathAction("teldefen/AddManifestDependencies", "adding Monterey dependencies to MANIFEST", "addManifestDependencies");
        addMainPathAction("teldefen/AddSenderRefToOrder", "adding sender reference to Order", "addSenderRefToOrder");
        addMainPathAction("teldefen/AddSenderRefToTrade", "adding sender reference to Trade", "addSenderRefToTrade");
        addMainPathAction("teldefen/AddSenderRefToStockHandler", "adding sender reference to StockHandler", "addSenderRefToStockHandler");
        addMainPathAction("teldefen/CreateSkeletonService", "creating skeleton service", "createSkeletonService");
        addMainPathAction("teldefen/ImplementServiceRequestHandling", "implementing service request handling", "implementServiceRequestHandling");
        addMainPathAction("teldefen/ImplementServiceResponseLogic", "implementing service response logic", "implementServiceResponseLogic");
        addMainPathAction("teldefen/RefactorServiceLifecycle", "refactoring service lifecycle methods", "refactorServiceLifecycle");
        addMainPathAction("teldefen/RenameGatewayClass", "renaming gateway class", "renameGatewayClass");
        addMainPathAction("teldefen/CreateSkeletonGateway", "creating skeleton gateway", "createSkeletonGateway");
        addMainPathAction("teldefen/ImplementGatewayRequestLogic", "implementing request-path logic in the client gateway", "implementGatewayRequestLogic");
        addMainPathAction("teldefen/ImplementGatewayResponseHandling", "implementing response-path logic in the client gateway", "implementGatewayResponseHandling");
        addMainPathAction("teldefen/SupportMobility", "adding support for application mobility", "supportMobility");
        addMainPathAction("teldefen/CreateCdmPackage", "creating 'Monterey' package", "createCdmPackage");
        addMainPathAction("teldefen/MakeDelegateMethodsPrivate", "making delegate methods private", "makeDelegateMethodsPrivate");
        addMainPathAction("teldefen/CreateWebClasses", "creating web classes", "createWebClasses");
        addMainPathAction("teldefen/CreateBotClasses", "creating bot classes", "createBotClasses");
        addExtraAction("teldefen/CreateUiSWTProject", "creating EZ-Brokerage UI SWT project","createUiSWTProject", false );
   }
    
    /**
     * This is shared by all three creation methods and must run before generateFromTemplate,
     * because the generator reads these settings when it builds the project. createLegacyProject
     * calls it first and then overwrites only the project name.
     */
    private void setProjectCreationOptions(CdmCodeGenerator options) {
        options.setPojoProjectName(POJO_PROJECT_NAME);
        options.setClassnamePrefix(CLASS_PREFIX);
    }
    
    /**
     * The no-argument TeldeFenTemplate sets both flags to true, so this one step generates the
     * main project and also the ".ui.swt" project beside it. A failure is logged with its stack
     * trace. It is rethrown with a message that is just the exception text in parentheses.
     */
    public void createCompletedProject(IProgressMonitor monitor) {
        CdmCodeGenerator options = new CdmCodeGenerator();
        options.setTemplate(new TeldeFenTemplate());
        setProjectCreationOptions(options);
        try {
            options.generateFromTemplate(monitor);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Error creating completed EZ-Brokerage project: "+e, e);
            throw new KnownRuntimeException("("+e+")");
        }
    }

    /**
     * Passing (false, true) skips the inherited project generation and creates only the UI
     * project. With the shared name, that project is "net.teldefen.monterey.ui.swt". This is how
     * the extra action can add the UI alongside a project that already exists.
     */
    public void createUiSWTProject(IProgressMonitor monitor) {
        CdmCodeGenerator options = new CdmCodeGenerator();
        options.setTemplate(new TeldeFenTemplate(false, true));
        setProjectCreationOptions(options);
        try {
            options.generateFromTemplate(monitor);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Error creating EZ-Brokerage UI SWT project: "+e, e);
            throw new KnownRuntimeException("("+e+")");
        }
    }
    
    /**
     * Uses the legacy template, whose sources and metafiles come from the "legacy" content folder
     * rather than "migrated".
     */
    public void createLegacyProject(IProgressMonitor monitor) {
        CdmCodeGenerator options = new CdmCodeGenerator();
        options.setTemplate(new TeldeFenLegacyTemplate());
        setProjectCreationOptions(options);
        // Runs after setProjectCreationOptions so that it replaces the project name set there:
        // "net.teldefen.monterey" becomes "net.teldefen.legacy". The legacy project
        // therefore sits beside the completed one rather than overwriting it.
        options.setPojoProjectName(POJO_PROJECT_NAME.replaceAll(".monterey", ".legacy"));
        try {
            options.generateFromTemplate(monitor);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Error creating legacy EZ-Brokerage project: "+e, e);
            throw new KnownRuntimeException("("+e+")");
        }
    }

    public void createWebClasses(IProgressMonitor monitor) {
        try {
            // The arguments after the empty map are read in pairs: a resource path inside the
            // bundle, then the fully qualified class name to create from it. Two pairs here yield
            // the embedded web server class and the web constants class.
            EclipseUtils.createClasses(getJavaProject(false), "net.teldefen.monterey.template", Collections.<String,String>emptyMap(), 
                "content/codetemplate/migrated/pojo/src/java/net/teldefen/web/TeldeFenEmbeddedWebServer.java",
                    "net.teldefen.web.TeldeFenEmbeddedWebServer",
                "content/codetemplate/migrated/pojo/src/java/net/teldefen/web/TeldeFenWebConstants.java",
                    "net.teldefen.web.TeldeFenWebConstants"
            );
        } catch (Exception e) {
            // Unlike the creation steps, the rethrown message here names the step ("Cannot create
            // web classes") as well as the cause.
            LOG.log(Level.WARNING, "Error copying web classes: "+e, e);
            throw new KnownRuntimeException("Cannot create web classes (" + e + ")");
        }
    }    
    
    public void createBotClasses(IProgressMonitor monitor) {
        try {
            // Four path/class pairs are copied in the same pair format as createWebClasses: the
            // bot, its behaviour and its two parameter classes.
            EclipseUtils.createClasses(getJavaProject(false), "net.teldefen.monterey.template", Collections.<String,String>emptyMap(), 
                "content/codetemplate/migrated/pojo/src/java/net/teldefen/users/bot/TeldeFenBot.java",
                    "net.teldefen.users.bot.TeldeFenBot",
                "content/codetemplate/migrated/pojo/src/java/net/teldefen/users/bot/TeldeFenBotBehaviour.java",
                    "net.teldefen.users.bot.TeldeFenBotBehaviour",
                "content/codetemplate/migrated/pojo/src/java/net/teldefen/users/bot/TeldeFenBotParametersGeneral.java",
                    "net.teldefen.users.bot.TeldeFenBotParametersGeneral",
                "content/codetemplate/migrated/pojo/src/java/net/teldefen/users/bot/TeldeFenBotParametersPerStock.java",
                    "net.teldefen.users.bot.TeldeFenBotParametersPerStock"                
            );

            // The gateway class goes through copyAsClass, which takes its arguments in a different
            // order: bundle, resource path, project, class name, then the replacement map.
            EclipseUtils.copyAsClass("net.teldefen.monterey.template",
                "content/codetemplate/migrated/pojo/src/java/net/teldefen/monterey/TeldeFenGatewayForBots.java",
                getJavaProject(false), "net.teldefen.monterey.TeldeFenGatewayForBots", Collections.<String,String>emptyMap()
            );

        } catch (Exception e) {
            LOG.log(Level.WARNING, "Error copying bots classes: "+e, e);
            throw new KnownRuntimeException("Cannot create bots classes (" + e + ")");
        }
        
        // This sits outside the try block. If either copy throws, the exception leaves the method
        // first, so the editor opens only after all five classes have been written.
        openFileInEditor("TeldeFenGatewayForBots.java");
    }    

    
    // *** TODO ***
    
    public void addManifestDependencies(IProgressMonitor progressMonitor) {
        LOG.info("TODO: addManifestDependencies");
    }
    
    public void addSenderRefToOrder(IProgressMonitor progressMonitor) {
        LOG.info("TODO: addSenderRefToOrder");
    }

    public void addSenderRefToTrade(IProgressMonitor progressMonitor) {
        LOG.info("TODO: addSenderRefToTrade");
    }

    public void addSenderRefToStockHandler(IProgressMonitor progressMonitor) {
        LOG.info("TODO: addSenderRefToStockHandler");
    }

    public void createSkeletonService(IProgressMonitor progressMonitor) {
        LOG.info("TODO: createSkeletonService");
    }

    public void implementServiceRequestHandling(IProgressMonitor progressMonitor) {
        LOG.info("TODO: implementServiceRequestHandling");
    }

    public void implementServiceResponseLogic(IProgressMonitor progressMonitor) {
        LOG.info("TODO: implementServiceResponseLogic");
    }

    public void refactorServiceLifecycle(IProgressMonitor progressMonitor) {
        LOG.info("TODO: refactorServiceLifecycle");
    }

    public void renameGatewayClass(IProgressMonitor progressMonitor) {
        LOG.info("TODO: renameGatewayClass");
    }

    public void createSkeletonGateway(IProgressMonitor progressMonitor) {
        LOG.info("TODO: createSkeletonGateway");
    }

    public void implementGatewayRequestLogic(IProgressMonitor progressMonitor) {
        LOG.info("TODO: implementGatewayRequestLogic");
    }
    
    public void implementGatewayResponseHandling(IProgressMonitor progressMonitor) {
        LOG.info("TODO: implementGatewayResponseHandling");
    }
    
    public void supportMobility(IProgressMonitor progressMonitor) {
        LOG.info("TODO: supportMobility");
    }
    
    public void createCdmPackage(IProgressMonitor progressMonitor) {
        LOG.info("TODO: createCdmPackage");
    }
    
    public void makeDelegateMethodsPrivate(IProgressMonitor progressMonitor) {
        LOG.info("TODO: makeDelegateMethodsPrivate");
    }
}
