package com.bradazo.libs.kyori.adventure.identity;

import org.jetbrains.annotations.NotNull;

/**
 * Something that can be referred to by {@link Identity}.
 */
public interface Identified {
  /**
   * The instance on this object used to identify it.
   *
   * @return the instance
   */
  @NotNull
  Identity identity();
}
