package com.ai.ipu.basic.file.jar;

/**
 * 
 * Jar工具类
 *
 */
public class JarUtil {
    /**
     * 取Jar包文件路径
     * 
     * @param clazz
     * @return 返回唯一的jar包文件路径，如果jar包的在多个ClassPath中出现取首选。<br>
     *         例如： file:/D:/ipu1.0.0/student.jar
     */
    public static String getJarPath(Class<?> clazz) {
        return clazz.getProtectionDomain().getCodeSource().getLocation().getPath();
    }

    /**
     * 取Jar包文件路径中的WebRoot的URI
     * 
     * @param clazz
     * @return 返回WebRoot的URI，不含协议。<br>
     *         例如：/D:/ipu1.0.0
     */
    public static String getAbsolutePathUri(Class<?> clazz) {
        String webRoot = getJarPath(clazz);
        // For a class inside a packaged web app, the path is cut before "!/WEB-INF" and then at
        // the last slash, e.g. "file:/D:/ipu/app.war!/WEB-INF/lib/a.jar" becomes "file:/D:/ipu".
        if (webRoot.indexOf("!/WEB-INF") > -1) {
            webRoot = webRoot.substring(0, webRoot.indexOf("!/WEB-INF"));
            webRoot = webRoot.substring(0, webRoot.lastIndexOf("/"));
        }

        return webRoot;
    }

    /**
     * 取jar包中的WebRoot的绝对路径
     * 
     * @param clazz
     * @return 返回WebRoot的绝对路径。<br>
     *         例如：D:/ipu1.0.0
     */
    public static String getAbsolutePath(Class<?> clazz) {
        String webRoot = getAbsolutePathUri(clazz);
        String osName = System.getProperty("os.name").toLowerCase();
        // On Windows the six characters "file:/" are stripped, leaving "D:/ipu"; otherwise the five
        // characters "file:" are stripped when present, so "file:/opt/ipu" gives "/opt/ipu".
        if (osName.contains("windows") && (webRoot.indexOf("file:/") > -1 || webRoot.indexOf("file:\\") > -1))
            webRoot = webRoot.substring(6);
        else if (webRoot.startsWith("file:")) {
            webRoot = webRoot.substring(5);
        }
        return webRoot;
    }

}
