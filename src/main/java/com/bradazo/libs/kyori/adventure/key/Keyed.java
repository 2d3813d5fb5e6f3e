package com.bradazo.libs.kyori.adventure.key;

import org.jetbrains.annotations.NotNull;

/**
 * Something that can be referred to by {@link Key}.
 */
public interface Keyed {
  /**
   * The key used to refer to this object.
   *
   * @return key
   */
  @NotNull
  Key key();
}
