/*
 * Collects a draw mode, named vertex attributes and a vertex count, then passes itself to the
 * Geometry constructor, which reads these package-private fields directly. Adding the same name
 * twice keeps only the last VertexData.
 */
package com.facebook.gl;

import android.opengl.GLES20;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Builder for {@link Geometry} objects.
 *
 */
public class Geometry$Builder {
    /**
     * Stays GL_TRIANGLES when setMode is never called.
     */
    int mode = GLES20.GL_TRIANGLES;
    final Map<String, VertexData> attributes = Maps.newHashMap();
    final int vertexCount;

    public Geometry$Builder(int vertexCount) {
        this.vertexCount = vertexCount;
    }

    public Geometry$Builder addAttribute(String name, VertexData attribute) {
        this.attributes.put(name, attribute);
        return this;
    }

    public Geometry$Builder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public Geometry build() {
        return new Geometry(this);
    }
}
