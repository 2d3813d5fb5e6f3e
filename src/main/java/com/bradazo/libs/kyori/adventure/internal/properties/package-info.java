/**
 * Marks the properties package as internal API, not for outside use.
 */
@ApiStatus.Internal
package com.bradazo.libs.kyori.adventure.internal.properties;

import org.jetbrains.annotations.ApiStatus;
