/*
 * Holds one static map, shared across the program and empty at load, from JMDictDestination
 * subclasses to their JMDict.
 */
package com.facebook.common.json.jsonmirror;

import com.facebook.common.json.jsonmirror.types.JMDict;
import com.google.common.collect.Maps;

import java.util.Map;

public class JMAutogen {
    private static Class<?> ownerClass = JMAutogen.class;
    protected static Map<Class<? extends JMDictDestination>, JMDict> dictsByDestination =
            Maps.newHashMap();
}
