/*
 * Reports whether a class declares any static field that is not final; static final constants do
 * not count.
 */
package com.ai.ipu.basic.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Class工具类
 */
public class ClassUtil {
    /**
     * 检查类是否声明了可修改的全局变量（非final的static字段）
     * 
     * @param clazz
     *            类类型
     */
    public static boolean checkExistField(Class<?> clazz) {
        // Only this class's own fields of any access level are checked, not inherited ones; a
        // class with no fields yields false.
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                return true;
            }
        }
        return false;
    }
}
