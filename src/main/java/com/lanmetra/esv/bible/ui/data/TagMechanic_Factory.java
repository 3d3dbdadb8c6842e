/*
 * Creates TagMechanic through its no-argument constructor. The stateless factory is shared through
 * a lazily loaded holder, and each get() returns a new TagMechanic.
 */
package com.lanmetra.esv.bible.ui.data;

import dagger.internal.Factory;

public final class TagMechanic_Factory implements Factory<TagMechanic> {
  @Override
  public TagMechanic get() {
    return newInstance();
  }

  public static TagMechanic_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagMechanic newInstance() {
    return new TagMechanic();
  }

  private static final class InstanceHolder {
    private static final TagMechanic_Factory INSTANCE = new TagMechanic_Factory();
  }
}
