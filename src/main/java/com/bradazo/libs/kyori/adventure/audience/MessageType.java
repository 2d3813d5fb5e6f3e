package com.bradazo.libs.kyori.adventure.audience;

import org.jetbrains.annotations.ApiStatus;

/**
 * Represents the type of a message.
 *
 * @deprecated Subject to removal
 */
@Deprecated
@ApiStatus.ScheduledForRemoval(inVersion = "5.0.0")
public enum MessageType {
  /**
   * A chat message that can be traced back to a source.
   *
   * @deprecated Subject to removal
   */
  @Deprecated
  @ApiStatus.ScheduledForRemoval(inVersion = "5.0.0")
  CHAT,

  /**
   * A system message with no source.
   *
   * @deprecated Subject to removal
   */
  @Deprecated
  @ApiStatus.ScheduledForRemoval(inVersion = "5.0.0")
  SYSTEM
}
