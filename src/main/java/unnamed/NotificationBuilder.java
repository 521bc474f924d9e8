/*
 * Extends Notification.Builder so callers can apply content views, extras, color and resource
 * lookups without checking the API level themselves. The overridden setCustomContentView and
 * addExtras route into version-checked helpers, which call the framework method only on API levels
 * that have it. build runs the prepare hook first, so a subclass can adjust the builder just
 * before the notification is created. The Context is kept for resolving resource ids by name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.util.Map;

/**
 * Notification builder with version-aware helpers for content views, extras and color.
 */
@SuppressLint("NewApi")
public class NotificationBuilder
    extends Notification.Builder
{
    public Context context;

    @SuppressWarnings("deprecation")
    public NotificationBuilder(Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * Hook for custom setup of the Builder, called before the notification is built.
     */
    public void prepare()
    {
    }

    public NotificationBuilder setExtrasMap(Map<String, String> extrasMap)
    {
        return this;
    }

    @Override
    public Notification.Builder setCustomContentView(final RemoteViews remoteViews)
    {
        // Delegates to setContentView, which reaches the framework through super, so the two
        // methods never call each other in a loop.
        setContentView(remoteViews);
        return this;
    }

    @SuppressWarnings("deprecation")
    public NotificationBuilder setContentView(final RemoteViews remoteViews)
    {
        // Below API 24, the older setContent call receives the same RemoteViews.
        if (Build.VERSION.SDK_INT >= 24) {
            super.setCustomContentView(remoteViews);
        } else {
            super.setContent(remoteViews);
        }
        return this;
    }

    /**
     * Sets the notification color from a color string through reflection; failures are logged.
     */
    public NotificationBuilder setColor(String color)
    {
        if (!TextUtils.isEmpty(color)) {
            try {
                // Color.parseColor throws IllegalArgumentException for unrecognised strings such
                // as "#12", and the catch turns that into a log entry; a null or empty string is
                // skipped without logging.
                int colorInt = Color.parseColor(color);
                ReflectionHelper.invoke(this, "setColor", Integer.valueOf(colorInt));
            } catch (Exception e) {
                PushLogger.error("fail to set color. " + e);
            }
        }
        return this;
    }

    public int getIdentifier(Resources res, String name, String defType, String packageName)
    {
        if (TextUtils.isEmpty(name)) {
            // Zero is also what Resources.getIdentifier returns when no match is found, so callers
            // can treat both cases alike.
            return 0;
        }
        return res.getIdentifier(name, defType, packageName);
    }

    public Context getContext()
    {
        return context;
    }

    public final int getResourceId(String id)
    {
        return getIdentifier(getContext().getResources(), id, "id", getContext().getPackageName());
    }

    @Override
    public Notification.Builder addExtras(Bundle bundle)
    {
        addExtrasCompat(bundle);
        return this;
    }

    /**
     * Adds the extras only on API 20 and above.
     */
    public NotificationBuilder addExtrasCompat(Bundle bundle)
    {
        if (Build.VERSION.SDK_INT >= 20) {
            super.addExtras(bundle);
        }
        return this;
    }

    @Override
    public Notification build()
    {
        prepare();
        return super.build();
    }
}
