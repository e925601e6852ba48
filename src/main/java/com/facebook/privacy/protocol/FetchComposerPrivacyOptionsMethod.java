/*
 * Builds the ViewerPrivacyOptions GraphQL request and turns its answer into a
 * PrivacyOptionsResult. getQueryString supplies the query text with the fragments it spreads.
 * parseResult reads the response into ViewerPrivacyOptionsModel, converts each usable edge node
 * into a GraphQLPrivacyOption and keeps the one marked selected. The class declares no fields, so
 * its only state is whatever the base class holds.
 */
package com.facebook.privacy.protocol;

import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyOption$Builder;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Fetches the audiences the viewer can post to, the composer's privacy options, with the
 * ViewerPrivacyOptions query; the edge the server marks as currently selected is the selected
 * option. The answer does not tell friend lists apart, so every option is a basic one.
 */
public class FetchComposerPrivacyOptionsMethod
    extends AbstractPersistedGraphQlApiMethod<Void, PrivacyOptionsResult> {

  @Inject
  public FetchComposerPrivacyOptionsMethod(
      GraphQLProtocolHelper protocolHelper, GraphQlDisablePersistedQuery disablePersistedQuery) {
    super(protocolHelper, disablePersistedQuery);
  }

  /**
   * Pulls both collaborators from the injector by hand. getInstance only delegates here, so every
   * call builds a new instance.
   */
  public static FetchComposerPrivacyOptionsMethod createInstance(InjectorLike injector) {
    return new FetchComposerPrivacyOptionsMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector));
  }

  public static FetchComposerPrivacyOptionsMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public GraphQlQueryString getQueryString(Void params) {
    // The array holds the whole chain the query spreads: ComposerPrivacyOptionsFields spreads
    // PrivacyOptionFields, which spreads PrivacyIconFields. A new spread in any of them needs its
    // fragment listed here as well.
    return new GraphQlQueryString("ViewerPrivacyOptions",
        "Query ViewerPrivacyOptions {viewer(){composer_privacy_options{edges{@ComposerPrivacyOptionsFields}}}}",
        "de638165fcc23b5afa790bac8ac0c341", null,
        new GraphQlFragmentString[] {
            FetchComposerPrivacyOptions.getComposerPrivacyOptionsFieldsFragment(),
            FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(),
            FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment()},
        null);
  }

  @Override
  public PrivacyOptionsResult parseResult(
      Void params, ApiResponse response, JsonParser jsonParser) throws Exception {
    // If viewer or its composer_privacy_options is null, the loop is skipped and the result has an
    // empty option list and a null selection.
    FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel viewer =
        jsonParser.readValueAs(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel.class);
    ImmutableList.Builder<GraphQLPrivacyOption> options = ImmutableList.builder();
    GraphQLPrivacyOption selected = null;
    if (viewer != null && viewer.composerPrivacyOptions != null) {
      for (FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel edge
          : viewer.composerPrivacyOptions.edges) {
        // An edge without a node is dropped entirely, so it can be neither listed nor selected,
        // even when marked as selected.
        if (edge == null || edge.getNode() == null) {
          continue;
        }
        // The icon's name is the option's type (public, friends, only me, ...).
        GraphQLPrivacyOption option = new GraphQLPrivacyOption$Builder()
            .setName(edge.getNode().getLabel())
            .setLegacyGraphApiPrivacyJson(edge.getNode().getLegacyGraphApiPrivacyJson())
            .setIconImage(edge.getNode().getIconImage() == null ? null : new GraphQLImage$Builder()
                .setName(edge.getNode().getIconImage().getName())
                .build())
            .build();
        options.add(option);
        // Later edges overwrite earlier ones. With two edges both marked selected, the second one
        // is returned; with none marked, selected stays null.
        if (edge.getIsCurrentlySelected()) {
          selected = option;
        }
      }
    }
    // Options keep the server's edge order. The second list is always empty here, and the last
    // argument is always null.
    return new PrivacyOptionsResult(
        options.build(), ImmutableList.<GraphQLPrivacyOption>of(), selected, null);
  }
}
