/*
 * Overlay that delegates show and cancel to an OverlayController, built in the constructor from
 * this instance and the application.
 */
package unnamed;

import android.app.Application;

public final class OverlayDialog extends AbstractOverlay {
    public final OverlayController controller;

    public OverlayDialog(Application application) {
        super(application);
        this.controller = new OverlayController(this, application);
    }

    @Override
    public void show() {
        this.controller.show();
    }

    @Override
    public void cancel() {
        this.controller.cancel();
    }
}
