/*
 * Drives LiveDataBus on one key with three observers: one observing forever, one tied to a
 * hand-driven lifecycle and one added late. The steps run in order and share the lists, so each
 * assertion depends on what the earlier steps delivered.
 */
package com.torreren.tubo.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A value posted on a key reaches the observers the key has then, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {

    @Test
    public void deliversToPresentObserversOnlyAndWhileTheyAreActive() throws Exception {
        List<Boolean> forever = new ArrayList<>();
        List<Boolean> screen = new ArrayList<>();
        List<Boolean> late = new ArrayList<>();
        // A lifecycle moved only by hand with setCurrentState; owner hands it to observe.
        LifecycleRegistry lifecycle = new LifecycleRegistry(() -> null);
        LifecycleOwner owner = () -> lifecycle;
        // RESUMED makes the screen observer active from the start.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);

        Observer<Boolean> foreverObserver = forever::add;
        LiveDataBus.get().with("DELETE_REFRESH_T", Boolean.class).observeForever(foreverObserver);
        LiveDataBus.get().with("DELETE_REFRESH_T", Boolean.class).observe(owner, screen::add);

        Thread worker = new Thread(() -> LiveDataBus.get().with("DELETE_REFRESH_T").postValue(true));
        worker.start();
        worker.join();
        // postValue from another thread only queues delivery on the main looper; idling the looper
        // runs that delivery before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), forever);
        assertEquals(List.of(true), screen);

        LiveDataBus.get().with("DELETE_REFRESH_T", Boolean.class).observeForever(late::add);
        // An observer added after the post does not receive the earlier value true.
        assertEquals(List.of(), late);

        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        // At CREATED the screen observer is inactive, so only the two forever observers get false.
        LiveDataBus.get().with("DELETE_REFRESH_T", Boolean.class).setValue(false);
        assertEquals(List.of(true, false), forever);
        assertEquals(List.of(false), late);
        assertEquals(List.of(true), screen);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Going back to RESUMED hands the screen observer the latest value it missed.
        assertEquals(List.of(true, false), screen);

        LiveDataBus.get().with("DELETE_REFRESH_T", Boolean.class).removeObserver(foreverObserver);
        LiveDataBus.get().with("OTHER_KEY_T").setValue(true);
        LiveDataBus.get().with("DELETE_REFRESH_T", Boolean.class).setValue(true);
        assertEquals(List.of(true, false), forever);
        // Neither the removed observer nor the other key's value delivers anything here; only the
        // late observer gets the new true.
        assertEquals(List.of(false, true), late);
    }
}
