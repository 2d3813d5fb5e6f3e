package com.bradazo.libs.kyori.adventure.resource;

import org.jetbrains.annotations.NotNull;

/**
 * Something that can be transformed into a {@link ResourcePackRequest}.
 */
public interface ResourcePackRequestLike {
  /**
   * Gets a resource pack request from this value.
   *
   * @return the resource pack request
   */
  @NotNull ResourcePackRequest asResourcePackRequest();
}
