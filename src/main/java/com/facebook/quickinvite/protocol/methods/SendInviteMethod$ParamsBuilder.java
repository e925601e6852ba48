/*
 * Mutable builder for SendInviteMethod$Params: the product is fixed at construction, each setter
 * and addExtraParameter returns the builder for chaining, and build checks the invitee id before
 * passing everything to the params constructor.
 */
package com.facebook.quickinvite.protocol.methods;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Builds the params of an invite to a product; the invitee's id is required.
 */
public class SendInviteMethod$ParamsBuilder {
  private final SendInviteMethod$Params$InvitationProduct invitationProduct;
  /**
   * The linked map keeps extras in insertion order; adding the same name twice replaces the
   * earlier value.
   */
  private final Map<String, String> extraParameters = Maps.newLinkedHashMap();
  private String inviteeId;
  @Nullable private String inviteeName;

  public SendInviteMethod$ParamsBuilder(
      SendInviteMethod$Params$InvitationProduct invitationProduct) {
    this.invitationProduct = invitationProduct;
  }

  public SendInviteMethod$ParamsBuilder setInviteeId(String inviteeId) {
    this.inviteeId = inviteeId;
    return this;
  }

  public SendInviteMethod$ParamsBuilder setInviteeName(@Nullable String inviteeName) {
    this.inviteeName = inviteeName;
    return this;
  }

  public SendInviteMethod$ParamsBuilder addExtraParameter(String name, String value) {
    extraParameters.put(name, value);
    return this;
  }

  public SendInviteMethod$Params build() {
    // Throws NullPointerException with this message when setInviteeId was never called or was
    // given null.
    Preconditions.checkNotNull(inviteeId, "an invite needs an invitee");
    return new SendInviteMethod$Params(
        invitationProduct, inviteeId, inviteeName, extraParameters);
  }
}
