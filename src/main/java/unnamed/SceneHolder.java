/*
 * Ties a scene holder to a ViewGroup through the view's transition_current_scene tag. exit runs
 * exitAction only while this holder is still the one stored on its sceneRoot, so a superseded
 * holder's exit does nothing.
 */
package unnamed;

import android.view.ViewGroup;
import androidx.transition.R;

public class SceneHolder {
    public Runnable exitAction;
    public ViewGroup sceneRoot;

    public SceneHolder() {
    }

    public static SceneHolder getCurrentScene(ViewGroup root) {
        return (SceneHolder) root.getTag(R.id.transition_current_scene);
    }

    public static void setCurrentScene(ViewGroup root, SceneHolder scene) {
        root.setTag(R.id.transition_current_scene, scene);
    }

    public void exit() {
        if (getCurrentScene(this.sceneRoot) == this && this.exitAction != null) {
            this.exitAction.run();
        }
    }
}
