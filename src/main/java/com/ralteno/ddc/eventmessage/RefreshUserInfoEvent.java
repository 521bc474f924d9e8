/*
 * Data-free event; posting an instance is itself the whole signal.
 */
package com.ralteno.ddc.eventmessage;

public class RefreshUserInfoEvent {
    public RefreshUserInfoEvent() {
    }
}
