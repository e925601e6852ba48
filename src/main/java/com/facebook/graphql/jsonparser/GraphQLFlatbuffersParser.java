package com.facebook.graphql.jsonparser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.util.JsonParserDelegate;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.annotation.Nullable;

/**
 * The parser that GraphQLFlatbuffersParserFactory hands out for a query's answer. The native
 * parser is not part of this build, so the answer's text is read with Jackson's own parser; the
 * tokens are the same.
 */
public class GraphQLFlatbuffersParser extends JsonParserDelegate {
  private static final JsonFactory TEXT_FACTORY = new JsonFactory();

  @Nullable private final String queryName;

  public GraphQLFlatbuffersParser(String json, @Nullable String queryName) {
    super(createTextParser(json));
    this.queryName = queryName;
  }

  /** The name of the query whose answer this parser reads; null when none was set. */
  @Nullable
  public final String getQueryName() {
    return queryName;
  }

  private static JsonParser createTextParser(String json) {
    try {
      return TEXT_FACTORY.createParser(json);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
