/*
 * Exposes the native GraphQL JSON parser, which can parse into a flatbuffer, a JSONObject, or
 * nothing. The static block loads the native libraries when the class is first initialized, so any
 * call here first triggers that loading.
 */
package com.facebook.graphql.jsonparser;

import android.content.res.AssetManager;

import com.facebook.jni.Prerequisites;
import com.facebook.soloader.SoLoader;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public class GraphQLParser {
    public static native void initialize(AssetManager assetManager);

    /**
     * Parses the input and discards the result.
     */
    public static native void parseAndThrowAwayResult(String json, String queryName);

    public static native ByteBuffer parseIntoFlatbuffer(String json, String queryName);

    public static native JSONObject parseIntoJSONObject(String json, String queryName);

    // Loads the native libraries backing the methods above.
    static {
        // Prerequisites.ensure runs before the libraries load, and the libraries load in the
        // listed order.
        Prerequisites.ensure();
        SoLoader.loadLibrary("glog");
        SoLoader.loadLibrary("yajl");
        SoLoader.loadLibrary("graphqlparser");
        SoLoader.loadLibrary("jsonparser-jni");
    }
}
