/*
 * Creates OpenGraphRequest objects by parsing a JSON string into a tree. The tree is handed over
 * with the injected bitmap utilities and context, plus the calling application's name and package.
 */
package com.facebook.platform.opengraph;

import android.content.Context;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.json.ObjectMapperWithUncheckedException;
import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OpenGraphRequestFactory {
  private final BitmapUtils bitmapUtils;
  private final Context context;
  private final ObjectMapperWithUncheckedException objectMapper;

  @Inject
  public OpenGraphRequestFactory(
      BitmapUtils bitmapUtils,
      Context context,
      ObjectMapperWithUncheckedException objectMapper) {
    this.bitmapUtils = bitmapUtils;
    this.context = context;
    this.objectMapper = objectMapper;
  }

  public OpenGraphRequest createRequest(
      String jsonData,
      String applicationName,
      String callingPackage) {
    // The parsed root is cast to ObjectNode, so jsonData must hold a JSON object at its top level;
    // an array such as "[1]" fails here with a ClassCastException.
    return new OpenGraphRequest(
        bitmapUtils,
        context,
        (ObjectNode) objectMapper.readTree(jsonData),
        applicationName,
        callingPackage);
  }
}
