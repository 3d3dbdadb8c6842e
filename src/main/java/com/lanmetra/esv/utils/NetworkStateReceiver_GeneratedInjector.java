/*
 * Declares the hook through which a NetworkStateReceiver receives its injected dependencies.
 */
package com.lanmetra.esv.utils;

public interface NetworkStateReceiver_GeneratedInjector {

  void injectNetworkStateReceiver(NetworkStateReceiver networkStateReceiver);
}
