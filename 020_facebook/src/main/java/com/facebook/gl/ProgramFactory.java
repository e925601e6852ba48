/*
 * Reads vertex and fragment shader source text from raw Android resources and passes both strings
 * to the Program constructor, which compiles and links them. The injector entry point builds a
 * factory around the Resources it provides.
 */
package com.facebook.gl;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Throwables;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

/**
* Creates programs from raw shader resources.
*/
public class ProgramFactory {

    private final Resources resources;

    private static ProgramFactory createInstance(InjectorLike injector) {
        return new ProgramFactory(ResourcesMethodAutoProvider.getInstance(injector));
    }

    /**
     * Returns a new factory on each call; no instance is cached here.
     */
    public static ProgramFactory getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public ProgramFactory(Resources resources) {
        this.resources = resources;
    }

    public Program createProgram(int vertexResource, int fragmentResource) {
        return new Program(
                readRawResource(vertexResource),
                readRawResource(fragmentResource));
    }

    private String readRawResource(int resourceId) {
        // The reader uses the platform default charset. It is closed in finally on both success
        // and failure, and an IOException is rethrown unchecked.
        InputStreamReader reader = new InputStreamReader(resources.openRawResource(resourceId));
        try {
            return CharStreams.toString(reader);
        } catch (IOException e) {
            throw Throwables.propagate(e);
        } finally {
            Closeables.closeQuietly(reader);
        }
    }

}
