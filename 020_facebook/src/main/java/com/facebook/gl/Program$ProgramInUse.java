/*
 * Handle returned by Program.use() that sets uniforms and draws geometry on the program it wraps,
 * returning itself so calls can be chained. Uniform locations go through the program's shared
 * uniformLocations map, so each name is queried from GL once per program.
 */
package com.facebook.gl;

import android.opengl.GLES20;

import com.google.common.base.Preconditions;

/**
* Handle for a program that is currently in use.
*/
public class Program$ProgramInUse {

    final Program program;

    public Program$ProgramInUse(Program program) {
        this.program = program;

    }

    public Program$ProgramInUse setUniformMatrix4(String uniformName, float[] uniformValue) {
        GLES20.glUniformMatrix4fv(
                getUniformLocation(uniformName),
                1 /* count */,
                false /* transpose */,
                uniformValue,
                0 /* offset */);
        return this;
    }

    public Program$ProgramInUse draw(Geometry geometry) {
        program.drawGeometry(geometry);
        return this;
    }

    private int getUniformLocation(String uniformName) {
        // Cache the uniform locations.
        int location;
        if (program.uniformLocations.containsKey(uniformName)) {
            location = this.program.uniformLocations.get(uniformName);
        } else {
            // An unknown name gives -1, so checkState throws IllegalStateException and nothing is
            // cached, which means a later call looks the name up again.
            location = GLES20.glGetUniformLocation(this.program.programId, uniformName);
            Preconditions.checkState(location != -1, "Uniform location not found: %s", uniformName);
            this.program.uniformLocations.put(uniformName, location);
        }
        return location;
    }

}
