/*
 * Creates instances of a given class, either with its no-argument constructor or through
 * ReflectUtil with explicit constructor arguments, and keeps them in one static map keyed by class
 * name so later calls reuse the first cached object. Each path first checks the map, then runs
 * ClassUtil.checkExistField and reports a positive result through IpuUtility.error, then builds
 * the object and caches it when asked. The shorter overloads delegate with caching switched on.
 */
package com.ai.ipu.basic.instance;

import com.ai.ipu.basic.reflect.ClassUtil;
import com.ai.ipu.basic.reflect.ReflectUtil;
import com.ai.ipu.basic.util.IpuBaseException;
import com.ai.ipu.basic.util.IpuUtility;

import java.util.HashMap;
import java.util.Map;

public class InstanceManager {

    /**
     * Shared by all four overloads; keys are Class.getName() values and the map is a plain HashMap
     * with no locking.
     */
    private static Map beans = new HashMap(100000);

    private InstanceManager() {
        // Throwing here also stops instantiation through reflection, so the class is used only
        // through its static methods.
        throw new IpuBaseException("BeanManager无法被实例化");
    }

    /**
     * 创建服务实例，按需缓存
     * 
     * @param clazz
     *            类类型
     * @param isCache
     *            是否缓存实例
     */
    public static <Type> Type createBean(Class<Type> clazz, boolean isCache) throws Exception {
        String clazzName = clazz.getName();
        // Checked before isCache is consulted, so a cached instance is returned even when the
        // caller passes false.
        if (beans.containsKey(clazzName)) {
            return (Type) beans.get(clazzName);
        }
        if (ClassUtil.checkExistField(clazz)){
        	IpuUtility.error(clazz.getName() + "存在可修改全局变量,无法被实例化");
        }
        try {
            Type bean = clazz.newInstance();

            if (isCache) {
                beans.put(clazzName, bean);
            }
            return bean;
        } catch (InstantiationException e) {
            IpuUtility.error("无法创建服务实例[" + clazzName + "]", e);
        } catch (IllegalAccessException e) {
            IpuUtility.error("服务实例访问异常[" + clazzName + "]", e);
        }
        // Reached only if IpuUtility.error returns normally after a caught exception.
        return null;
    }

    /**
     * 创建并缓存服务实例
     * 
     * @param clazz
     *            类类型
     */
    public static <Type> Type createBean(Class<Type> clazz) throws Exception {
        return createBean(clazz, true);
    }

    /**
     * 反射Class
     * 
     * @param clazz
     *            类类型
     * @param isCache
     *            是否缓存实例
     * @param args
     *            参数列表
     * @param argsClass
     *            参数类型列表
     */
    public static <Type> Type createBean(Class<Type> clazz, boolean isCache, Object[] args, Class<?>[] argsClass) throws Exception {
        String clazzName = clazz.getName();
        // The key ignores args, so a cached bean built with other arguments is returned unchanged.
        if (beans.containsKey(clazzName)) {
            return (Type) beans.get(clazzName);
        }
        if (ClassUtil.checkExistField(clazz)){
        	IpuUtility.error(clazz.getName() + "存在可修改全局变量,无法被实例化");
        }
        try {
            Type bean = (Type) ReflectUtil.newInstance(clazz, args, argsClass);

            if (isCache) {
                beans.put(clazzName, bean);
            }
            return bean;
        } catch (InstantiationException e) {
            IpuUtility.error("无法创建服务实例[" + clazzName + "]", e);
        } catch (IllegalAccessException e) {
            IpuUtility.error("服务实例访问异常[" + clazzName + "]", e);
        }
        return null;
    }

    /**
     * 反射Class
     * 
     * @param clazz
     *            类类型
     * @param args
     *            参数列表
     * @param argsClass
     *            参数类型列表
     */
    public static <Type> Type createBean(Class<Type> clazz, Object[] args, Class<?>[] argsClass) throws Exception {
        return createBean(clazz, true, args, argsClass);
    }
}
