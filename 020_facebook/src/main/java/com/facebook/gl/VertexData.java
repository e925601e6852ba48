/*
 * Copies a float array into a direct, native-order FloatBuffer that GL can read as a vertex
 * attribute, and records how many floats make up one vertex.
 */
package com.facebook.gl;

import com.google.common.base.Preconditions;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.annotation.concurrent.Immutable;

/**
* Small class representing vertex data. Simply a bundle of data, DOES NOT HOLD ANY OPENGL ids or
* state.
*
*/
@Immutable
public class VertexData {

    public final FloatBuffer buffer;
    public final boolean normalized;
    public final int componentCount;
    public final int vertexCount;

    public VertexData(float[] data, int componentCount) {
        this(data, componentCount, false);
    }

    public VertexData(float[] data, int componentCount, boolean normalized) {
        Preconditions.checkArgument(componentCount >= 1 && componentCount <= 4);
        // The array must divide into whole vertices. For example, 6 floats with componentCount 3
        // pass and give vertexCount 2, while 7 floats throw IllegalArgumentException.
        Preconditions.checkArgument(data.length % componentCount == 0);
        // Allocates four bytes per float, and resets the position to 0 after put so that GL reads
        // the buffer from its start.
        this.buffer = (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(data)).position(0);
        this.componentCount = componentCount;
        this.vertexCount = data.length / this.componentCount;
        this.normalized = normalized;
    }

}
