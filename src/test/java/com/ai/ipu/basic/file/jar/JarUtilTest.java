/*
 * Tests JarUtil path lookup for a class from a plain jar and for one packed under WEB-INF/classes
 * in a war. For a plain jar, getJarPath and getAbsolutePath are expected to agree. For the war,
 * the expected result is the directory that holds the war.
 */
package com.ai.ipu.basic.file.jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import org.junit.Test;

public class JarUtilTest {
    @Test
    public void getJarPathOfJarClass() {
        // Test is loaded from the JUnit jar on the test classpath, so its path should end with
        // that jar's file name.
        assertTrue(JarUtil.getJarPath(Test.class).endsWith("/junit-4.13.2.jar"));
        assertEquals(JarUtil.getJarPath(Test.class), JarUtil.getAbsolutePath(Test.class));
    }

    @Test
    public void webRootOfClassInWar() throws Exception {
        Path dir = Files.createTempDirectory("ipu");
        Path war = dir.resolve("app.war");
        String name = "com/ai/ipu/basic/file/jar/JarUtil.class";
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(war))) {
            out.putNextEntry(new JarEntry("WEB-INF/classes/" + name));
            Files.copy(Paths.get("target/classes", name), out);
        }
        URL root = new URL("jar:" + war.toFile().toURI() + "!/WEB-INF/classes/");
        // The null parent loader keeps the class from being found in target/classes, so it is
        // defined from inside the war.
        Class<?> clazz = new URLClassLoader(new URL[] { root }, null).loadClass(JarUtil.class.getName());
        assertEquals("file:" + dir, JarUtil.getAbsolutePathUri(clazz));
        assertEquals(dir.toString(), JarUtil.getAbsolutePath(clazz));
    }
}
