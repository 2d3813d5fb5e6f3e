package com.bradazo.libs.kyori.adventure;

/**
 * Representation of the Adventure API platform.
 */
public final class Adventure {

  /**
   * The namespace that the Adventure API and implementation offers.
   */
  public static final String NAMESPACE = "adventure";

  /**
   * Holds only the namespace constant, so it is never instantiated.
   */
  private Adventure() {
  }
}
