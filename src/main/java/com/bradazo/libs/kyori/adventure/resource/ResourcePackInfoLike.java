package com.bradazo.libs.kyori.adventure.resource;

import org.jetbrains.annotations.NotNull;

/**
 * Something that can be transformed into a {@link ResourcePackInfo}.
 */
public interface ResourcePackInfoLike {
  /**
   * Gets a resource pack info from this value.
   *
   * @return the resource pack info
   */
  @NotNull ResourcePackInfo asResourcePackInfo();
}
