package com.facebook.gl;

import com.google.common.collect.ImmutableMap;

import javax.annotation.concurrent.Immutable;

/**
* AN IMMUTABLE, OPENGL-agnostic description of a set of Geometric primitives. It's just a bundle of
* data, AND DOES not hold any OPENGL ids or state.
*/
@Immutable
public class Geometry {
    public final ImmutableMap<String, VertexData> attributes;
    public final int mode;
    public final int vertexCount;

    Geometry(Geometry$Builder builder) {
        // Copies the builder's map, so attributes added to the builder after build() do not change
        // this geometry.
        this.attributes = ImmutableMap.copyOf(builder.attributes);
        this.mode = builder.mode;
        this.vertexCount = builder.vertexCount;
    }
}
