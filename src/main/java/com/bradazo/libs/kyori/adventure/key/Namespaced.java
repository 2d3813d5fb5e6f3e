package com.bradazo.libs.kyori.adventure.key;

import org.jetbrains.annotations.NotNull;

/**
 * Something that is namespaced.
 */
public interface Namespaced {
  /**
   * Gets the namespace.
   *
   * @return the namespace
   */
  @NotNull
  @KeyPattern.Namespace
  String namespace();
}
