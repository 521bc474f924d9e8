/*
 * Routes push messages to handlers through a process-wide singleton. The constructor registers one
 * MessageHandler for each of SERVICE_ACTION, SERVICE_COMPONENT, ACTIVITY and PROVIDER. dispatch
 * and handleIntent look up the handler by type. receiveMessage validates its input, records the
 * push type and posts a ReceiveMessageTask to PushScheduler, reporting bad input to ErrorReporter
 * with code 1008. initConfig stores app id, key, push type and callback for the getters.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public final class MessageRouter {
   public String appId;
   public String appKey;
   public EventTracker callback;
   public Context context;
   public HashMap<MessageType, MessageHandler> handlers;
   public int pushType;
   /**
    * volatile is what makes the double-checked locking in getInstance publish a fully constructed
    * router to other threads.
    */
   public static volatile MessageRouter instance;

   public MessageRouter(Context context) {
      this.handlers = new HashMap();
      this.context = context;
      this.handlers.put(MessageType.SERVICE_ACTION, new ServiceActionHandler());
      this.handlers.put(MessageType.SERVICE_COMPONENT, new ServiceComponentHandler());
      this.handlers.put(MessageType.ACTIVITY, new ActivityHandler());
      this.handlers.put(MessageType.PROVIDER, new ProviderHandler());
   }

   public static void dispatchMessage(MessageRouter router, MessageType type, Context context, Message message) {
      router.dispatch(type, context, message);
   }

   /**
    * Only the first call's context is stored; contexts passed later are ignored. The second null
    * check inside the lock stops two racing threads from each building a router.
    */
   public static MessageRouter getInstance(Context context) {
      if (instance == null) {
         synchronized (MessageRouter.class) {
            if (instance == null) {
               instance = new MessageRouter(context);
            }
         }
      }

      return instance;
   }

   public static boolean isAppRunning(Context context) {
      return PackageUtils.isPackageRunning(context, context.getPackageName());
   }

   /**
    * A type with no handler put in the constructor returns null from the map, and the call then
    * throws NullPointerException.
    */
   public final void dispatch(MessageType type, Context context, Message message) {
      ((MessageHandler)this.handlers.get(type)).handle(context, message);
   }

   public void setPushType(int pushType) {
      this.pushType = pushType;
   }

   public String getAppKey() {
      return this.appKey;
   }

   public void setAppKey(String appKey) {
      this.appKey = appKey;
   }

   public void receiveMessage(Context context, String message, int pushType, String source, String extra) {
      // Context, source, extra and message must all be non-empty, or the message is only reported.
      // The push type is saved on the shared singleton before the task is posted. The scheduler is
      // obtained with the stored context, not the one passed in.
      if (context != null && !TextUtils.isEmpty(source) && !TextUtils.isEmpty(extra) && !TextUtils.isEmpty(message)) {
         this.setPushType(pushType);
         PushScheduler.getInstance(this.context).post(new ReceiveMessageTask(this, message, context, source, extra));
      } else {
         ErrorReporter.report(context, "" + message, 1008, "A receive a incorrect message");
      }
   }

   public void handleIntent(MessageType type, Context context, Intent intent, String extra) {
      // A null type is reported instead of dispatched. A non-null type without a registered
      // handler still throws NullPointerException.
      if (type != null) {
         ((MessageHandler)this.handlers.get(type)).handleIntent(context, intent, extra);
      } else {
         ErrorReporter.report(context, "null", 1008, "A receive a incorrect message with empty type");
      }
   }

   public void setCallback(EventTracker callback) {
      this.callback = callback;
   }

   public int getPushType() {
      return this.pushType;
   }

   public void setAppId(String appId) {
      this.appId = appId;
   }

   public EventTracker getCallback() {
      return this.callback;
   }

   /**
    * Stores the four values in order without validation; a later call overwrites all four.
    */
   public void initConfig(String appId, String appKey, int pushType, EventTracker callback) {
      this.setAppId(appId);
      this.setAppKey(appKey);
      this.setPushType(pushType);
      this.setCallback(callback);
   }

   public String getAppId() {
      return this.appId;
   }
}
