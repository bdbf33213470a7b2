/*
 * Checks InstanceManager.createBean. Default calls are expected to return one cached instance per
 * class, while passing false gives a new object each call. Constructor arguments are matched by
 * the given parameter types. Classes with a non-final static field are refused, but static final
 * constants are allowed. Reflective failures are wrapped in IpuBaseException, with a per-case
 * message and the original exception kept as the cause.
 */
package com.ai.ipu.basic.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.ai.ipu.basic.util.IpuBaseException;
import org.junit.Test;

public class InstanceManagerTest {
    public static class A {
    }

    public static class B {
    }

    public static class C {
        final String name;

        public C(String name) {
            this.name = name;
        }
    }

    public static class Mutable {
        /**
         * A non-final static field, so createBean is expected to refuse this class.
         */
        static int count;
    }

    public static class Constant {
        /**
         * Being static final, this does not count as modifiable, so the class is still created.
         */
        static final int MAX = 1;
    }

    /**
     * Abstract, so creating it is expected to fail with InstantiationException.
     */
    public abstract static class Abstract {
    }

    public static class Hidden {
        /**
         * The private constructor is expected to make reflective creation fail with
         * IllegalAccessException.
         */
        private Hidden() {
        }
    }

    @Test
    public void createBeanCachesUnlessTold() throws Exception {
        assertSame(InstanceManager.createBean(A.class), InstanceManager.createBean(A.class));
        assertNotSame(InstanceManager.createBean(B.class, false), InstanceManager.createBean(B.class, false));
    }

    @Test
    public void createBeanWithArgs() throws Exception {
        C c = InstanceManager.createBean(C.class, new Object[] { "ipu" }, new Class<?>[] { String.class });
        assertEquals("ipu", c.name);
    }

    @Test
    public void refusesModifiableStaticField() throws Exception {
        IpuBaseException e = assertThrows(IpuBaseException.class, () -> InstanceManager.createBean(Mutable.class));
        assertEquals(Mutable.class.getName() + "存在可修改全局变量,无法被实例化", e.getMessage());
        assertNotNull(InstanceManager.createBean(Constant.class));
    }

    @Test
    public void reportsCreationErrors() {
        IpuBaseException e = assertThrows(IpuBaseException.class, () -> InstanceManager.createBean(Abstract.class));
        assertEquals("无法创建服务实例[" + Abstract.class.getName() + "]", e.getMessage());
        assertEquals(InstantiationException.class, e.getCause().getClass());
        e = assertThrows(IpuBaseException.class, () -> InstanceManager.createBean(Hidden.class));
        assertEquals("服务实例访问异常[" + Hidden.class.getName() + "]", e.getMessage());
        assertEquals(IllegalAccessException.class, e.getCause().getClass());
    }
}
