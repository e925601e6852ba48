/*
 * Compiles a vertex shader and a fragment shader, links them into one GL program and keeps a
 * single ProgramInUse handle for it. Callers get that handle from use(), which makes the program
 * current, and draw through it. drawGeometry binds each named attribute of a Geometry to its
 * cached location and issues one glDrawArrays call. Attribute and uniform locations are cached in
 * per-program maps, so GL is queried once per name. Construction and drawing make GL calls, so
 * both must run on the thread that holds the GL context.
 */
package com.facebook.gl;

import android.opengl.GLES20;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

/**
* A linked OpenGL program built from a vertex and a fragment shader.
*/
public class Program {

    private final Map<String, Integer> attributeLocations = Maps.newHashMap();
    final Map<String, Integer> uniformLocations = Maps.newHashMap();
    private final Map<String, Integer> locationCache = Maps.newHashMap();

    final int programId;
    private final Program$ProgramInUse programInUse;

    /**
     * Package-private, so programs are created by ProgramFactory or other code in this package. A
     * compile failure throws out of the constructor before linking.
     */
    Program(String vertexSource, String fragmentSource) {
        this.programId = GLES20.glCreateProgram();
        int vertexShaderId = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        int fragmentShaderId = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);

        GLES20.glAttachShader(this.programId, vertexShaderId);
        GLES20.glAttachShader(this.programId, fragmentShaderId);

        compileShader(vertexShaderId, vertexSource);
        compileShader(fragmentShaderId, fragmentSource);

        GLES20.glLinkProgram(this.programId);

        this.programInUse = new Program$ProgramInUse(this);
    }

    // Sets this as the current Program object. Call on the GL thread.
    public Program$ProgramInUse use() {
        GLES20.glUseProgram(this.programId);
        return this.programInUse;
    }

    void drawGeometry(Geometry geometry) {
        ImmutableMap<String, VertexData> positionAttributes = geometry.attributes;
        // Each attribute is set up before the draw call. Stride 0 tells GL that the floats of one
        // attribute are tightly packed, with componentCount floats per vertex.
        for (String attributeName : positionAttributes.keySet()) {
            int attributeLocation = getAttributeLocation(attributeName);

            if (attributeLocation != -1) {
                VertexData vertexData = positionAttributes.get(attributeName);
                GLES20.glVertexAttribPointer(
                        attributeLocation,
                        vertexData.componentCount,
                        GLES20.GL_FLOAT,
                        vertexData.normalized,
                        0,
                        vertexData.buffer);
                GLES20.glEnableVertexAttribArray(attributeLocation);
            }
        }
        // Draws vertexCount vertices starting at index 0. For example, vertexCount 6 with
        // GL_TRIANGLES draws two triangles.
        GLES20.glDrawArrays(geometry.mode, 0 /* first */, geometry.vertexCount);
    }

    private void compileShader(int id, String source) {
        GLES20.glShaderSource(id, source);
        GLES20.glCompileShader(id);
        int[] status = new int[1];
        GLES20.glGetShaderiv(id, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of zero means compilation failed, and the shader's info log is put into the
        // exception message.
        if (status[0] == 0) {
            String message = GLES20.glGetShaderInfoLog(id);
            throw new RuntimeException("Failed to compile shader:\n" + message);
        }
    }

    /**
     * Fetches and caches the location of a, presumably dynamic, vertex attribute.
     *
     * @throws IllegalStateException if the program doesn't have such an attribute.
     */
    private int getAttributeLocation(String attributeName) {
        // Cache the attribute locations.
        int location;
        if (this.attributeLocations.containsKey(attributeName)) {
            location = this.attributeLocations.get(attributeName);
        } else {
            location = GLES20.glGetAttribLocation(this.programId, attributeName);
            Preconditions.checkState(location != -1, "Vertex attribute location not found: %s", attributeName);
            this.attributeLocations.put(attributeName, location);
        }
        return location;
    }


}
