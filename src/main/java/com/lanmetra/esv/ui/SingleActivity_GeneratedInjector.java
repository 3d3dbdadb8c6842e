/*
 * Declares one method that injects dependencies into the SingleActivity passed in.
 */
package com.lanmetra.esv.ui;

public interface SingleActivity_GeneratedInjector
{
  void injectSingleActivity(SingleActivity theSingleActivity);
}
