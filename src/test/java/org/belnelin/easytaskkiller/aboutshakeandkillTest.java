/*
 * Checks the about screen with Robolectric. Its ad area view, tagged InMobiAdViewArea, must be in
 * parentView exactly once, also after a pause and resume. A refresher thread started before a
 * quick pause and resume must end once woken. The back button must start the main screen. The ad
 * area comes from a background thread, so the helpers run the main looper and poll rather than
 * check at once.
 */
package org.belnelin.easytaskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class aboutshakeandkillTest {

	/**
	 * Counts only direct children of parent with that tag; nested views are not searched.
	 */
	private static int adAreas(ViewGroup parent) {
		int count = 0;
		for (int i = 0; i < parent.getChildCount(); i++)
			if ("InMobiAdViewArea".equals(parent.getChildAt(i).getTag()))
				count++;
		return count;
	}

	/** Runs the main looper until the refresher thread's ad area is added, for at most about 5 seconds. */
	private static int waitForAdArea(ViewGroup parent) throws InterruptedException {
		// At most 500 rounds with 10 ms sleeps bound the wait. The loop stops as soon as one area
		// exists, but the final count can still be above one if duplicates were added.
		for (int i = 0; i < 500 && adAreas(parent) == 0; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		return adAreas(parent);
	}

	@Test
	public void adAreaIsAddedOnceAcrossPauseAndResume() throws InterruptedException {
		ActivityController<aboutshakeandkill> controller = Robolectric.buildActivity(aboutshakeandkill.class).setup();
		ViewGroup parent = controller.get().findViewById(R.id.parentView);
		assertEquals(1, waitForAdArea(parent));

		// The second wait returns at once if the first area is still there, so the assertion
		// catches a second area added on resume.
		controller.pause().resume();
		assertEquals(1, waitForAdArea(parent));
		controller.pause();
	}

	/**
	 * Collects live threads whose class is nested or anonymous inside aboutshakeandkill, since
	 * such class names start with the outer name plus a dollar sign.
	 */
	private static Set<Thread> refreshers() {
		Set<Thread> threads = new HashSet<>();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getName().startsWith(aboutshakeandkill.class.getName() + "$"))
				threads.add(thread);
		return threads;
	}

	@Test
	public void refresherFromBeforeAQuickPauseAndResumeEnds() throws InterruptedException {
		ActivityController<aboutshakeandkill> controller = Robolectric.buildActivity(aboutshakeandkill.class).setup();
		Set<Thread> old = refreshers();
		assertFalse(old.isEmpty());
		controller.pause().resume();
		for (Thread thread : old) {
			thread.interrupt(); // wakes it from its 20 s sleep instead of waiting for it
			// join waits at most 5 s, so a thread that keeps running fails the assertion instead
			// of hanging the test.
			thread.join(5000);
			assertFalse(thread.isAlive());
		}
		controller.pause();
	}

	@Test
	public void backStartsTheMainScreen() {
		aboutshakeandkill activity = Robolectric.buildActivity(aboutshakeandkill.class).setup().pause().get();
		activity.findViewById(R.id.goback).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(easytaskkiller.class.getName(), started.getComponent().getClassName());
	}
}
