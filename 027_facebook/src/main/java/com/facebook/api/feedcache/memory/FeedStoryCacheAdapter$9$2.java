/*
 * A transform for the nodes inside a model. A node whose id equals the owning visitor's cache id
 * is rebuilt through GraphQLNode$Builder with the visitor's saved state; other nodes, and null,
 * are returned as they are.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;

import javax.annotation.Nullable;

class FeedStoryCacheAdapter$9$2
  implements RecursiveModelTransformer.Transform<GraphQLNode>
{
  final FeedStoryCacheAdapter$9 visitor;

  FeedStoryCacheAdapter$9$2(FeedStoryCacheAdapter$9 visitor)
  {
    this.visitor = visitor;
  }

  @Override
  public boolean equals(@Nullable Object other)
  {
    // No object is reported as equal to this transform, this one included.
    return false;
  }

  @Nullable
  public Object apply(@Nullable Object input)
  {
    return replaceNode((GraphQLNode) input);
  }

  @Nullable
  private GraphQLNode replaceNode(@Nullable GraphQLNode node)
  {
    // A node with a null id fails this equals test and is passed through.
    if ((node == null) || (!this.visitor.cacheId.equals(node.getId()))) {
      return node;
    }
    GraphQLNode$Builder builder = GraphQLNode$Builder.fromNode(node);
    builder.setViewerSavedState(this.visitor.savedState);
    return builder.build();
  }
}
