/*
 * Runs broadcast receivers and service-stop tasks on background threads instead of the caller's
 * thread. Two HandlerThreads, one for receivers and one for tasks, are created lazily on first use
 * with double-checked locking and then shared by all callers. registerReceiver passes the receiver
 * thread's Handler to Context.registerReceiver so onReceive runs there. stopServiceByClass wraps
 * the class in a ComponentName and posts a StopServiceTask onto that same thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 广播接收器相关工具类
 */
public class ReceiverUtils {

    /**
     * Volatile so the double-checked reads in the getters see a fully built Handler; null until
     * the first getter call.
     */
    public static volatile Handler taskHandler;
    public static volatile Handler receiverHandler;
    /**
     * Guards creation of taskHandler only; the receiver handler locks on the class object, so
     * creating one never waits on the other.
     */
    public static final Object taskLock = new Object();

    /**
     * 按类构造组件，并投递到接收线程处理
     */
    public static void stopServiceByClass(Context context, Class<?> cls) {
        // A null context or class is ignored silently and nothing is posted.
        if (context == null || cls == null) {
            return;
        }
        ComponentName className = new ComponentName(context, cls);
        postStopService(context, className);
    }

    /**
     * @param context           当前上下文
     * @param broadcastReceiver 广播接收器
     * @param intentFilter      需要匹配的意图
     * @param permission        发送者需要开通的权限
     * @return 注册结果返回的 Intent，可能为 null
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission) {
        // Returns null without registering when any required argument is null; a null permission
        // is allowed and means senders need no permission.
        if (context == null || broadcastReceiver == null || intentFilter == null) {
            return null;
        }
        return context.registerReceiver(broadcastReceiver, intentFilter, permission, getReceiverHandler());
    }


    /**
     * @return 广播接收器的 handler
     */
    public static Handler getReceiverHandler() {
        if (receiverHandler == null) {
            synchronized (ReceiverUtils.class) {
                // The second check inside the lock stops two racing threads from each starting a
                // handle_receiver thread.
                if (receiverHandler == null) {
                    HandlerThread ht = new HandlerThread("handle_receiver");
                    ht.start();
                    receiverHandler = new Handler(ht.getLooper());
                }
            }
        }
        return receiverHandler;
    }

    /**
     * @param context           当前上下文
     * @param broadcastReceiver 广播接收器
     * @param intentFilter      需要匹配的意图
     * @return 注册结果返回的 Intent，可能为 null
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return registerReceiver(context, broadcastReceiver, intentFilter, null);
    }

    /**
     * @return 相关任务的 handler
     */
    public static Handler getTaskHandler() {
        if (taskHandler == null) {
            synchronized (taskLock) {
                if (taskHandler == null) {
                    HandlerThread ht = new HandlerThread("receiver_task");
                    ht.start();
                    taskHandler = new Handler(ht.getLooper());
                }
            }
        }
        return taskHandler;
    }


    public static void postStopService(final Context context, ComponentName className) {
        getReceiverHandler().post(new StopServiceTask(context,className));
    }
}
