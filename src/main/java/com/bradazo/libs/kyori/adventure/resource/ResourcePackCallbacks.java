/*
 * Holds a shared callback that ignores its uuid, status and audience.
 */
package com.bradazo.libs.kyori.adventure.resource;

final class ResourcePackCallbacks {
  private ResourcePackCallbacks() {
  }

  static final ResourcePackCallback NO_OP = (uuid, status, audience) -> {
  };
}
