package com.bradazo.libs.kyori.adventure.bossbar;

import com.bradazo.libs.kyori.adventure.util.PlatformAPI;

import org.jetbrains.annotations.ApiStatus;

/**
 * A platform bridge for the {@link com.bradazo.libs.kyori.adventure.bossbar} package.
 *
 * @deprecated Specialized purpose only.
 */
@Deprecated
@PlatformAPI
@ApiStatus.Internal
abstract class HackyBossBarPlatformBridge {
}
