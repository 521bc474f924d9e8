// Stand-in for the RongCloud IM SDK (not served): keeps the kit's configuration (message providers, click listener, list data processor, features).
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Three process-wide config objects only store what the app sets; none of them acts on it.
 */
public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION_CONFIG = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST_CONFIG = new ConversationListConfig();
    private static final FeatureConfig FEATURE_CONFIG = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION_CONFIG;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST_CONFIG;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE_CONFIG;
    }

    public static class ConversationConfig {
        /**
         * Copy-on-write, so providers may be added while another thread iterates the list.
         */
        private final List<BaseMessageItemProvider<?>> messageProviders = new CopyOnWriteArrayList<>();
        private ConversationClickListener conversationClickListener;

        public void setConversationClickListener(ConversationClickListener listener) {
            conversationClickListener = listener;
        }

        public ConversationClickListener getConversationClickListener() {
            return conversationClickListener;
        }

        public void addMessageProvider(BaseMessageItemProvider<?> provider) {
            messageProviders.add(provider);
        }

        public List<BaseMessageItemProvider<?>> getMessageProviders() {
            return messageProviders;
        }
    }

    public static class ConversationListConfig {
        private BaseDataProcessor<Conversation> dataProcessor;

        public void setDataProcessor(BaseDataProcessor<Conversation> processor) {
            dataProcessor = processor;
        }

        public BaseDataProcessor<Conversation> getDataProcessor() {
            return dataProcessor;
        }
    }

    public static class FeatureConfig {
        private boolean referenceEnabled = true;

        public void enableReference(boolean enabled) {
            referenceEnabled = enabled;
        }

        public boolean isReferenceEnabled() {
            return referenceEnabled;
        }
    }
}
