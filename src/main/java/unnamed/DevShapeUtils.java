package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for the shape builders (dp to px) and starts a GradientBackgroundBuilder.
 */
public class DevShapeUtils {
    public static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * shape 1 is an oval, any other value a rectangle.
     */
    public static GradientBackgroundBuilder newGradientBuilder(int shape) {
        return GradientBackgroundBuilder.create(shape);
    }
}
