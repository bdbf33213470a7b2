/*
 * Demonstrates InstanceManager and JarUtil by printing what they return. It compares two
 * createBean results for Service (cached by default) and for Other (created with caching turned
 * off). It also builds a Named through its one-String constructor and shows the refusal for a
 * class with a non-final static field. Finally it packs a copy of JarUtil's compiled class under
 * WEB-INF/classes inside a temporary war, loads it from there, and prints the paths JarUtil
 * reports for that copy.
 */
import com.ai.ipu.basic.file.jar.JarUtil;
import com.ai.ipu.basic.instance.InstanceManager;
import com.ai.ipu.basic.util.IpuBaseException;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * 示例：构建后运行 java -cp target/classes example/Example.java
 */
public class Example {
    public static class Service {
    }

    public static class Other {
    }

    public static class Named {
        private final String name;

        public Named(String name) {
            this.name = name;
        }
    }

    public static class Counter {
        /**
         * This non-final static field is what makes createBean throw IpuBaseException for Counter
         * below.
         */
        static int count;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("cached, same instance: " + (InstanceManager.createBean(Service.class) == InstanceManager.createBean(Service.class)));
        System.out.println("not cached, same instance: " + (InstanceManager.createBean(Other.class, false) == InstanceManager.createBean(Other.class, false)));
        Named named = InstanceManager.createBean(Named.class, new Object[] { "ipu" }, new Class<?>[] { String.class });
        System.out.println("built with argument: " + named.name);
        try {
            InstanceManager.createBean(Counter.class);
        } catch (IpuBaseException e) {
            System.out.println("refused: " + e.getMessage());
        }
        System.out.println("getJarPath: " + JarUtil.getJarPath(InstanceManager.class));

        Path dir = Files.createTempDirectory("ipu");
        Path war = dir.resolve("app.war");
        String name = "com/ai/ipu/basic/file/jar/JarUtil.class";
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(war))) {
            out.putNextEntry(new JarEntry("WEB-INF/classes/" + name));
            // Reads the compiled class from target/classes, so the project must be built before
            // running this.
            Files.copy(Paths.get("target/classes", name), out);
        }
        // The jar: scheme with !/ makes the loader's root the WEB-INF/classes directory inside the
        // war.
        URL root = new URL("jar:" + war.toFile().toURI() + "!/WEB-INF/classes/");
        // The null parent stops delegation to the application loader, so JarUtil is defined from
        // the war copy and not from target/classes.
        Class<?> clazz = new URLClassLoader(new URL[] { root }, null).loadClass(JarUtil.class.getName());
        System.out.println("getAbsolutePathUri: " + JarUtil.getAbsolutePathUri(clazz));
        System.out.println("getAbsolutePath: " + JarUtil.getAbsolutePath(clazz));
    }
}
