/*
 * Helpers that always throw IpuBaseException and never return normally, so reporting a failure
 * takes one call.
 */
package com.ai.ipu.basic.util;

/**
 * IPU工具类
 */
public class IpuUtility {
    /**
     * 抛出异常
     * 
     * @param message
     *            异常信息
     */
    public static void error(String message) {
        throw new IpuBaseException(message);
    }

    /**
     * 抛出异常，保留原因
     * 
     * @param message
     *            异常信息
     * @param e
     *            原因
     */
    public static void error(String message, Throwable e) {
        throw new IpuBaseException(message, e);
    }
}
