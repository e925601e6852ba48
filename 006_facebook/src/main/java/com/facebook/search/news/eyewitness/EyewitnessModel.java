/*
 * Turns keyword search results into the attachments the eyewitness collage shows. Each result node
 * yields at most one attachment: its story's first attachment, replaced by that attachment's first
 * subattachment when there is one, and kept only when the collage layout supports it.
 * convertResults gathers up to five such attachments in edge order and skips edges without a
 * usable one.
 */
package com.facebook.search.news.eyewitness;

import com.facebook.feed.rows.sections.attachments.ui.MultistoryCollageLayoutProperties;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class EyewitnessModel
  extends KeywordSearchModuleModel
{
  /**
   * Takes the node's story's first attachment, or its first subattachment if it has any,
   * and returns it only if the collage layout accepts it.
   */
  @Nullable
  private static GraphQLStoryAttachment getCollageAttachment(GraphQLNode node)
  {
    GraphQLStory story = node.getStory();
    GraphQLStoryAttachment attachment;
    if (story != null) {
      attachment = story.getFirstAttachment();
    } else {
      attachment = null;
    }
    if (attachment == null) {
      return null;
    }
    // An empty subattachment list leaves the story's own first attachment in place.
    if (attachment.getSubattachments() != null && !attachment.getSubattachments().isEmpty()) {
      attachment = attachment.getSubattachments().get(0);
    }
    if (!MultistoryCollageLayoutProperties.IS_SUPPORTED_ATTACHMENT.apply(attachment)) {
      return null;
    }
    return attachment;
  }

  public EyewitnessModel(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment)
  {
    super(fragment);
  }

  @Override
  protected final ImmutableList<GraphQLStoryAttachment> convertResults(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results results)
  {
    ImmutableList.Builder builder = new ImmutableList.Builder();
    // Counts only the attachments added, so skipped edges do not use up the limit. With a null
    // node, then an unsupported node, then six supported ones, the five added are the first five
    // supported, and the last edge is never read.
    int count = 0;
    for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge edge : results.getEdges())
    {
      GraphQLStoryAttachment attachment;
      if (edge.getNode() != null) {
        attachment = getCollageAttachment(edge.getNode());
      } else {
        attachment = null;
      }
      if (attachment != null)
      {
        count++;
        builder.add(attachment);
      }
      // At most five attachments are collected.
      if (count == 5) {
        break;
      }
    }
    return builder.build();
  }

  @Override
  @Nullable
  protected final Object extractResult(GraphQLNode node)
  {
    // Uses the same per-node selection as convertResults and returns null when nothing qualifies.
    return getCollageAttachment(node);
  }
}
