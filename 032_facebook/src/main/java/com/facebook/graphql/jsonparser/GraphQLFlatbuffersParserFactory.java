/*
 * A Jackson JsonFactory that reads JSON only from a String, handing it with a query name to
 * GraphQLFlatbuffersParser. Every other input type, every generator and codec setting throw
 * UnsupportedOperationException, so the factory cannot write. Callers set the query name first,
 * since each parser captures the current value when it is created.
 */
package com.facebook.graphql.jsonparser;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.Version;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

public class GraphQLFlatbuffersParserFactory extends JsonFactory {
    /**
     * Null until setQueryName is called, and then passed unchanged to each new parser.
     */
    private String mQueryName;

    /**
     * Reports Jackson's unknown version, not a real version number.
     */
    public Version version() {
        return Version.unknownVersion();
    }

    @Deprecated
    public final JsonFactory setCodec(ObjectCodec objectCodec) {
        // Throws instead of storing the codec, so nothing here can bind parsed JSON to objects
        // through a codec.
        throw new UnsupportedOperationException("ObjectCodecs are not supported by the native parser.");
    }

    /**
     * Affects only parsers created after this call; parsers that already exist keep the name they
     * were given.
     */
    public final void setQueryName(String queryName) {
        this.mQueryName = queryName;
    }

    @Override
    public final JsonParser createParser(File file) {
        // File, InputStream and byte[] inputs all throw, so the caller must read the content into
        // a String first.
        throw new UnsupportedOperationException("parsing from File is not implemented yet");
    }

    public final JsonParser createParser(InputStream inputStream) {
        throw new UnsupportedOperationException("parsing from InputStream is not implemented yet");
    }

    // Only parsing from a String is supported; it goes through the native flatbuffers parser.
    @Override
    public final JsonParser createParser(String json) {
        // The query name is read at this moment; for example, setting "A", creating a parser, and
        // then setting "B" leaves that parser with "A".
        return new GraphQLFlatbuffersParser(json, this.mQueryName);
    }

    public final JsonParser createParser(byte[] bytes) {
        throw new UnsupportedOperationException("parsing from byte[] is not implemented yet");
    }

    @Override
    public final JsonGenerator createGenerator(OutputStream outputStream, JsonEncoding jsonEncoding) {
        // All three generator factories throw, because the factory supports reading only.
        throw new UnsupportedOperationException("writing is unsupported");
    }

    public final JsonGenerator createGenerator(Writer writer) {
        throw new UnsupportedOperationException("writing is unsupported");
    }

    public final JsonGenerator createGenerator(File file, JsonEncoding jsonEncoding) {
        throw new UnsupportedOperationException("writing is unsupported");
    }
}
