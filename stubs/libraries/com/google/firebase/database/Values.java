// Part of the Firebase Realtime Database stand-in (see FirebaseDatabase); not the real library.
// Turns what callers write (strings, numbers, booleans, maps, lists, plain objects with getters or
// public fields) into the tree's values, and tree values back into the type a caller asks for.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Converts caller objects into tree values and back, using reflection over getters, setters and
 * fields for plain classes. Errors come as IllegalArgumentException, where the real library throws
 * DatabaseException.
 */
final class Values {

    private Values() {
    }

    /** null, String, Long, Double, Boolean, or a SortedMap node; empty maps and lists become null. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) <= Long.MAX_VALUE) return (long) d;
            return d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        SortedMap<String, Object> node = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putChild(node, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) putChild(node, String.valueOf(i), list.get(i));
        } else if (value.getClass().isArray()) {
            // The real library refuses to serialize arrays and asks for Lists; this stub stores
            // them like lists.
            for (int i = 0; i < Array.getLength(value); i++) putChild(node, String.valueOf(i), Array.get(value, i));
        } else {
            // This stub ignores annotations such as @Exclude or @PropertyName, which the real
            // library honors.
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isTransient(m) && !node.containsKey(f.getName())) {
                        putChild(node, f.getName(), read(f, value));
                    }
                }
            }
            for (Method method : value.getClass().getMethods()) {
                String property = getterProperty(method);
                if (property != null && !node.containsKey(property)) {
                    putChild(node, property, invoke(method, value));
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(SortedMap<String, Object> node, String key, Object value) {
        Object child = toTree(value);
        if (child != null) node.put(key, child);
    }

    /** Plain Java form of a tree value: nodes become maps, or lists when their keys are 0..n-1. */
    static Object toPlain(Object value) {
        if (!(value instanceof SortedMap)) return value;
        SortedMap<?, ?> node = (SortedMap<?, ?>) value;
        // This stub needs every index from 0 to n-1. The real library also returns a List for some
        // sparse integer keys, filling the gaps with null.
        boolean isList = true;
        int i = 0;
        for (Object key : node.keySet()) {
            if (!String.valueOf(i++).equals(key)) {
                isList = false;
                break;
            }
        }
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object child : node.values()) list.add(toPlain(child));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : node.entrySet()) map.put((String) e.getKey(), toPlain(e.getValue()));
        return map;
    }

    /** The tree value as the given type, e.g. String, Long, Map, List, or a class with a no-argument constructor. */
    static Object convert(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return toPlain(value);
        // The real library throws when a non-string value is read as a String; this stub returns
        // its text, so 5 reads as "5".
        if (raw == String.class) {
            if (value instanceof SortedMap) throw new IllegalArgumentException("Cannot convert a node to String");
            return value.toString();
        }
        // The real library rejects a value that is not a Boolean; this stub hands back whatever is
        // stored, even a Long.
        if (raw == Boolean.class || raw == boolean.class) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == Long.class || raw == long.class) return n.longValue();
            // This stub truncates an out-of-range long, so 4294967297 gives 1; the real library
            // throws instead.
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Short.class || raw == short.class) return n.shortValue();
            if (raw == Number.class) return n;
        }
        if (raw.isEnum()) return enumValue(raw, value.toString());
        if (!(value instanceof SortedMap)) {
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + raw.getName());
        }
        SortedMap<?, ?> node = (SortedMap<?, ?>) value;
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : node.entrySet()) map.put((String) e.getKey(), convert(e.getValue(), valueType));
            return map;
        }
        if (List.class.isAssignableFrom(raw)) {
            Type elementType = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            for (Object child : node.values()) list.add(convert(child, elementType));
            return list;
        }
        return toBean(node, raw);
    }

    private static Object toBean(SortedMap<?, ?> node, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
        for (Map.Entry<?, ?> e : node.entrySet()) {
            String property = (String) e.getKey();
            Method setter = setter(type, property);
            try {
                if (setter != null) {
                    Object v = convert(e.getValue(), setter.getGenericParameterTypes()[0]);
                    if (v != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(bean, v);
                    continue;
                }
                // Non-public fields are set here too, through setAccessible; the real library
                // fills only public fields.
                Field field = field(type, property);
                if (field != null) {
                    Object v = convert(e.getValue(), field.getGenericType());
                    if (v != null || !field.getType().isPrimitive()) field.set(bean, v);
                }
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("Cannot set " + property + " on " + type.getName(), ex);
            }
        }
        return bean;
    }

    private static String getterProperty(Method m) {
        if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers())
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
            return null;
        }
        String name = m.getName();
        if (name.startsWith("get") && name.length() > 3) return decapitalize(name.substring(3));
        if (name.startsWith("is") && name.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static Method setter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String property) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(property) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object invoke(Method m, Object target) {
        try {
            return m.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + m.getName() + " of " + target.getClass().getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) return args[index];
        }
        return Object.class;
    }
}
