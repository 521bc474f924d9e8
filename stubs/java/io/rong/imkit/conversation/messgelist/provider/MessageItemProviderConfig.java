// Stand-in for the RongCloud IM SDK (not served): how the list frames one provider's items.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showContentBubble = true;
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
}
