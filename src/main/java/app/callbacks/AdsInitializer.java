/*
 * Adds no behavior of its own: the constructor passes the activity and coroutine completion
 * straight to StartupTask, so everything runs in the superclass.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import calvora.tajiktoenglishtranslator.MainActivity;
import helpers.StartupTask;

/** Body launched on Dispatchers.IO once consent allows ads: starts the ads SDK, as StartupTask does at app start. */
public final class AdsInitializer extends StartupTask {

    public AdsInitializer(MainActivity activity, Continuation<? super Unit> completion) {
        super(activity, completion);
    }
}
