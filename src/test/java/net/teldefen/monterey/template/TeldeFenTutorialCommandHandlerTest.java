/*
 * Each test points the workspace system property at a fresh temporary folder, sends one action id
 * to TeldeFenTutorialCommandHandler and then checks the disk. Copied files are compared byte for
 * byte with the class path resources under content/codetemplate/, so editing a template changes
 * what the workspace must hold. Projects are folders named after their bundle, with Java sources
 * under src/java/. Tests that need an existing project make its folder first.
 */
package net.teldefen.monterey.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cloudsoftcorp.util.exception.KnownRuntimeException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each action through the handler, as the host does, on a temporary workspace.
 */
public class TeldeFenTutorialCommandHandlerTest {

    /**
     * Each prefix ends in a slash, so paths join by plain concatenation.
     */
    private static final String MIGRATED = "content/codetemplate/migrated/";
    private static final String MONTEREY = "net.teldefen.monterey/";
    private static final String UI_SWT = "net.teldefen.monterey.ui.swt/";

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();
    private File workspace;

    @Before
    public void setUp() {
        workspace = temporaryFolder.getRoot();
        // The workspace utilities read this property at each call, so project folders resolve
        // under the temporary folder.
        System.setProperty("workspace", workspace.getPath());
    }

    @After
    public void tearDown() {
        // Cleared so later code falls back to the default workspace root rather than a deleted
        // folder.
        System.clearProperty("workspace");
    }

    /**
     * Wraps the id as the event's "action" parameter and returns whatever the handler returns.
     */
    private Object run(String action) throws ExecutionException {
        return new TeldeFenTutorialCommandHandler().execute(
                new ExecutionEvent(null, Collections.singletonMap("action", action), null, null));
    }

    /**
     * Fails with the workspace path as its message when the file is missing or its bytes differ
     * from the resource at bundlePath.
     */
    private void assertCopied(String bundlePath, String workspacePath) throws Exception {
        File file = new File(workspace, workspacePath);
        assertTrue(workspacePath, file.isFile());
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(bundlePath)) {
            assertArrayEquals(workspacePath, in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    private void assertClassesCopied(String... classNames) throws Exception {
        for (String className : classNames) {
            // For example, net.teldefen.web.TeldeFenWebConstants becomes
            // src/java/net/teldefen/web/TeldeFenWebConstants.java, checked under the pojo
            // templates and under the monterey project.
            String path = "src/java/" + className.replace('.', '/') + ".java";
            assertCopied(MIGRATED + "pojo/" + path, MONTEREY + path);
        }
    }

    @Test
    public void copyCompletedProjectCreatesTheMigratedAndUiSwtProjects() throws Exception {
        // A successful action returns null; the loops below then check both projects.
        assertEquals(null, run("teldefen/CopyCompletedProject"));

        assertClassesCopied("net.teldefen.web.TeldeFenEmbeddedWebServer", "net.teldefen.users.bot.TeldeFenBot",
                "net.teldefen.monterey.TeldeFenGatewayForBots");
        for (String path : Arrays.asList("META-INF/OSGI-INF/teldeFenWebServer.xml", "conf/teldefen.properties",
                "META-INF/MANIFEST.MF", "build.properties")) {
            assertCopied(MIGRATED + "pojo/" + path, MONTEREY + path);
        }
        for (String path : Arrays.asList("src/java/net/teldefen/monterey/ui/swt/TeldeFenBotSetupFactory.java",
                "icons/teldefen.png", "plugin.xml", "build.properties", "META-INF/MANIFEST.MF",
                "META-INF/OSGI-INF/teldeFenBotSetupFactory.xml")) {
            assertCopied(MIGRATED + "plugin/" + path, UI_SWT + path);
        }
    }

    @Test
    public void copyLegacyProjectCreatesTheLegacyProjectAlone() throws Exception {
        run("teldefen/CopyLegacyProject");

        String legacy = "content/codetemplate/legacy/pojo/";
        for (String path : Arrays.asList("src/java/net/teldefen/legacy/Order.java",
                "src/java/net/teldefen/legacy/Trade.java", "src/java/net/teldefen/legacy/StockHandler.java",
                "META-INF/MANIFEST.MF", "build.properties")) {
            assertCopied(legacy + path, "net.teldefen.legacy/" + path);
        }
        // The legacy project gets no OSGi component or conf folder, and no other project appears.
        assertFalse(new File(workspace, "net.teldefen.legacy/META-INF/OSGI-INF").exists());
        assertFalse(new File(workspace, "net.teldefen.legacy/conf").exists());
        assertEquals(Arrays.asList("net.teldefen.legacy"), Arrays.asList(workspace.list()));
    }

    @Test
    public void createUiSwtProjectCreatesOnlyTheUiSwtProject() throws Exception {
        run("teldefen/CreateUiSWTProject");

        assertCopied(MIGRATED + "plugin/plugin.xml", UI_SWT + "plugin.xml");
        // A single entry shows that the action does not also create the monterey project.
        assertEquals(Arrays.asList("net.teldefen.monterey.ui.swt"), Arrays.asList(workspace.list()));
    }

    @Test(expected = KnownRuntimeException.class)
    public void createUiSwtProjectReportsAFailure() throws Exception {
        // A regular file at the project path blocks the folder the action must create; the test
        // expects that failure as KnownRuntimeException.
        new File(workspace, UI_SWT).createNewFile();
        run("teldefen/CreateUiSWTProject");
    }

    @Test
    public void createWebClassesNeedsTheProject() throws Exception {
        // With no monterey folder yet, the action must fail with a message starting with this
        // prefix.
        try {
            run("teldefen/CreateWebClasses");
            fail("the project does not exist");
        } catch (KnownRuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot create web classes ("));
        }

        // Once the folder exists, the same action succeeds.
        new File(workspace, MONTEREY).mkdir();
        run("teldefen/CreateWebClasses");
        assertClassesCopied("net.teldefen.web.TeldeFenEmbeddedWebServer", "net.teldefen.web.TeldeFenWebConstants");
    }

    @Test
    public void createBotClassesWritesTheBotClassesAndTheirGateway() throws Exception {
        new File(workspace, MONTEREY).mkdir();
        run("teldefen/CreateBotClasses");

        assertClassesCopied("net.teldefen.users.bot.TeldeFenBot", "net.teldefen.users.bot.TeldeFenBotBehaviour",
                "net.teldefen.users.bot.TeldeFenBotParametersGeneral",
                "net.teldefen.users.bot.TeldeFenBotParametersPerStock", "net.teldefen.monterey.TeldeFenGatewayForBots");
    }

    @Test
    public void everyMainPathStepRuns() throws Exception {
        // The steps run in list order on one workspace, so each sees what earlier steps wrote.
        for (String step : Arrays.asList("AddManifestDependencies", "AddSenderRefToOrder", "AddSenderRefToTrade",
                "AddSenderRefToStockHandler", "CreateSkeletonService", "ImplementServiceRequestHandling",
                "ImplementServiceResponseLogic", "RefactorServiceLifecycle", "RenameGatewayClass",
                "CreateSkeletonGateway", "ImplementGatewayRequestLogic", "ImplementGatewayResponseHandling",
                "SupportMobility", "CreateCdmPackage", "MakeDelegateMethodsPrivate")) {
            // The step id is the failure message, naming any step that returns something other
            // than null.
            assertEquals(step, null, run("teldefen/" + step));
        }
    }

    /**
     * The base TutorialCommandHandler throws ExecutionException for any action it is handed.
     */
    @Test(expected = ExecutionException.class)
    public void otherActionsGoToTheBaseHandler() throws Exception {
        run("other/Action");
    }
}
