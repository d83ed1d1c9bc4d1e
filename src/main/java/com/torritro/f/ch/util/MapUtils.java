/*
 * Turns an object's instance fields into a name-to-value map by reflection.
 */
package com.torritro.f.ch.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象与 Map 的转换
 */
public class MapUtils {

    /**
     * 对象的各个字段（不含静态字段和值为 null 的字段）转为 字段名 -> 值 的 Map
     */
    public static Map<String, Object> object2Map(Object object) {
        // Null input yields an empty, modifiable map rather than null.
        Map<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        Class<?> clazz = object.getClass();
        // Walks from the runtime class up through every superclass, stopping before Object, so
        // inherited private fields are included too.
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                // Static fields and compiler-generated synthetic fields, such as an inner class's
                // outer reference, are left out.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    // Fields holding null are omitted, so a missing key and a null value look the
                    // same to the caller.
                    if (field.get(object) != null) {
                        // Superclasses are processed later, so if a superclass declares a field
                        // with the same name, its value replaces the subclass's entry.
                        map.put(field.getName(), field.get(object));
                    }
                } catch (IllegalAccessException e) {
                    // Wrapped as unchecked, so callers need no try block.
                    throw new IllegalStateException(e);
                }
            }
            clazz = clazz.getSuperclass();
        }
        return map;
    }
}
