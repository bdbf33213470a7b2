/*
 * Creates an instance by finding the declared constructor that matches the given parameter types
 * and invoking it with the arguments.
 */
package com.ai.ipu.basic.reflect;

/**
 * 反射工具类
 */
public class ReflectUtil {
    /**
     * 按参数类型列表选取构造方法创建实例
     * 
     * @param clazz
     *            类类型
     * @param args
     *            参数列表
     * @param argsClass
     *            参数类型列表
     */
    public static Object newInstance(Class<?> clazz, Object[] args, Class<?>[] argsClass) throws Exception {
        return clazz.getDeclaredConstructor(argsClass).newInstance(args);
    }
}
