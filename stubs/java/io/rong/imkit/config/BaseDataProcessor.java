// Stand-in for the RongCloud IM SDK (not served): filters the conversation list before it is shown.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public abstract class BaseDataProcessor<T> {

    public abstract List<T> filtered(List<T> data);

    public abstract Conversation.ConversationType[] supportedTypes();

    public abstract boolean isGathered(Conversation.ConversationType conversationType);
}
