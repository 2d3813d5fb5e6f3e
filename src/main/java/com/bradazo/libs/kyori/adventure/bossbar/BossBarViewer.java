package com.bradazo.libs.kyori.adventure.bossbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.UnmodifiableView;

/**
 * Something which is viewing {@link BossBar}s.
 */
public interface BossBarViewer {
  /**
   * Gets an iterable over all active boss bars for a viewer.
   *
   * @return a view over all active boss bars
   */
  @NotNull
  @UnmodifiableView Iterable<? extends BossBar> activeBossBars();
}
