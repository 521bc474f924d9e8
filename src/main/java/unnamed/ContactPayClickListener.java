/*
 * Click handler for the free-view confirmation; it unlocks using the activity and user id held by
 * the runnable's ContactCallbackImpl.
 */
package unnamed;

import android.view.View;

public class ContactPayClickListener implements View.OnClickListener {
    public final ContactViewRunnable runnable;

    public ContactPayClickListener(ContactViewRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        ContactHelper2.unlockContact(runnable.outer.activity, runnable.outer.contactId);
    }
}
