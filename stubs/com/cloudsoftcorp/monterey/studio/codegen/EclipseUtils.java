// Stand-in for the studio host's workspace utilities. The workspace is folders on disk under the
// root named by the system property "workspace" (default: "workspace" in the current folder); a
// project is a folder, with its Java sources under "src/java/". Bundle content is read from the
// class path, at the path given.
package com.cloudsoftcorp.monterey.studio.codegen;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaProject;

public class EclipseUtils {

    public static final String SOURCE_FOLDER = "src/java/";

    /**
     * The handle of the project of that name, whether or not it exists. The workspace root is read
     * at each call.
     */
    public static IJavaProject getJavaProject(String projectName) {
        File folder = new File(System.getProperty("workspace", "workspace"), projectName);
        IProject project = () -> new Path(folder.getAbsolutePath());
        return () -> project;
    }

    public static IJavaProject createPojoProject(String projectName, IProgressMonitor monitor) throws IOException {
        IJavaProject javaProject = getJavaProject(projectName);
        Files.createDirectories(javaProject.getProject().getLocation().append(SOURCE_FOLDER).toFile().toPath());
        return javaProject;
    }

    public static void copySourceTree(String bundleId, String path, IJavaProject javaProject) throws IOException {
        copyTree(path, javaProject.getProject(), SOURCE_FOLDER, false);
    }

    public static void copyResourceTree(String bundleId, String path, IProject project, String dest) throws IOException {
        copyTree(path, project, dest, false);
    }

    public static void copyBinaryResourceTree(String bundleId, String path, IProject project, String dest) throws IOException {
        copyTree(path, project, dest, true);
    }

    /**
     * Copies one file as text, replacing each key of the substitutions by its value (null: none).
     */
    public static void copyFile(String bundleId, String path, IProject project, String dest,
            Map<String, String> substitutions) throws IOException {
        String text = new String(read(path), StandardCharsets.UTF_8);
        if (substitutions != null) {
            for (Map.Entry<String, String> substitution : substitutions.entrySet()) {
                text = text.replace(substitution.getKey(), substitution.getValue());
            }
        }
        write(project, dest, text.getBytes(StandardCharsets.UTF_8));
    }

    public static void copyAsClass(String bundleId, String path, IJavaProject javaProject, String className,
            Map<String, String> substitutions) throws IOException {
        copyFile(bundleId, path, javaProject.getProject(), SOURCE_FOLDER + className.replace('.', '/') + ".java",
                substitutions);
    }

    /**
     * The arguments after the substitutions are pairs: a path in the bundle, then the fully
     * qualified class to create from it.
     */
    public static void createClasses(IJavaProject javaProject, String bundleId, Map<String, String> substitutions,
            String... pathsAndClassNames) throws IOException {
        for (int i = 0; i < pathsAndClassNames.length; i += 2) {
            copyAsClass(bundleId, pathsAndClassNames[i], javaProject, pathsAndClassNames[i + 1], substitutions);
        }
    }

    private static void copyTree(String path, IProject project, String dest, boolean binary) throws IOException {
        java.nio.file.Path root;
        try {
            root = Paths.get(resource(path).toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        List<java.nio.file.Path> files;
        try (Stream<java.nio.file.Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (java.nio.file.Path file : files) {
            String relative = root.relativize(file).toString().replace(File.separatorChar, '/');
            if (binary) {
                write(project, dest + relative, Files.readAllBytes(file));
            } else {
                copyFile(null, path + relative, project, dest + relative, null);
            }
        }
    }

    private static URL resource(String path) throws FileNotFoundException {
        URL url = EclipseUtils.class.getClassLoader().getResource(path);
        if (url == null) {
            throw new FileNotFoundException("No bundle content at " + path);
        }
        return url;
    }

    private static byte[] read(String path) throws IOException {
        try (InputStream in = resource(path).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The destination is relative to the project even when it begins with "/", as IPath.append
     * treats it.
     */
    private static void write(IProject project, String dest, byte[] content) throws IOException {
        if (!project.exists()) {
            throw new FileNotFoundException("Project " + project.getLocation().lastSegment() + " does not exist");
        }
        java.nio.file.Path file = project.getLocation().append(dest).toFile().toPath();
        Files.createDirectories(file.getParent());
        Files.write(file, content);
    }
}
