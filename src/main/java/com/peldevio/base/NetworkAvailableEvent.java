package com.peldevio.base;

/**
 * EventBus event: the network has become available. BaseActivity receives it and calls
 * onNetworkAvailable.
 */
public class NetworkAvailableEvent {
}
