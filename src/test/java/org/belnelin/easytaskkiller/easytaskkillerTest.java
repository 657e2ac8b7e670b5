/*
 * Drives the main screen with Robolectric against a shadowed ActivityManager. Each test sets the
 * process list before creating the activity, so onCreate reads it. The tests check that rows
 * follow that list's order and a tap kills only the matching pid. They also check that an empty
 * list gives an empty adapter and that the about button starts the about screen.
 */
package org.belnelin.easytaskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class easytaskkillerTest {

	/**
	 * Sets only the name and pid, the two fields the screen reads.
	 */
	private static RunningAppProcessInfo process(String name, int pid) {
		RunningAppProcessInfo info = new RunningAppProcessInfo();
		info.processName = name;
		info.pid = pid;
		return info;
	}

	private static void setProcesses(RunningAppProcessInfo... processes) {
		ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Must run before setupActivity, because the activity reads the list only in onCreate and
		// after a tap.
		shadowOf(manager).setProcesses(Arrays.asList(processes));
	}

	@Test
	public void tappingAProcessKillsThatProcessOnly() {
		setProcesses(process("one", 101), process("two", 102), process("three", 103));
		easytaskkiller activity = Robolectric.setupActivity(easytaskkiller.class);
		ListView list = activity.findViewById(R.id.listview);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("two", list.getAdapter().getItem(1));

		// Row 1 holds two, so pid 102 must be killed while 101 and 103 are not.
		list.performItemClick(null, 1, 1);

		assertTrue(ShadowProcess.wasKilled(102));
		assertFalse(ShadowProcess.wasKilled(101));
		assertFalse(ShadowProcess.wasKilled(103));
	}

	@Test
	public void noRunningProcessesGiveAnEmptyList() {
		setProcesses();
		easytaskkiller activity = Robolectric.setupActivity(easytaskkiller.class);
		assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
	}

	@Test
	public void aboutButtonStartsTheAboutScreen() {
		easytaskkiller activity = Robolectric.setupActivity(easytaskkiller.class);
		activity.findViewById(R.id.aboutshakeandkill).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(aboutshakeandkill.class.getName(), started.getComponent().getClassName());
	}
}
