/*
 * Unchecked exception for this library, carrying a message and optionally the underlying cause.
 */
package com.ai.ipu.basic.util;

/**
 * IPU基础异常
 */
public class IpuBaseException extends RuntimeException {

    public IpuBaseException(String message) {
        super(message);
    }

    public IpuBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
