package unnamed;

import io.rong.imkit.conversationlist.ConversationListAdapter;

/**
 * The adapter CustomConversationListFragment gives the IM conversation list, kept by the
 * fragment so that its item taps can read the tapped conversation with getItem.
 */
public class CustomConversationAdapter extends ConversationListAdapter {
}
