// Stand-in for the RongCloud CallKit (not served): how a call screen is opened.
package io.rong.callkit;

public enum RongCallAction {
    ACTION_OUTGOING_CALL;

    public String getName() {
        return name();
    }
}
