// Stand-in for the InMobi SDK's runtime: hands out a stand-in renderer; no ad service is reached.
package com.inmobi.androidsdk;

import android.app.Activity;

public class InMobiRuntime {

	public static InMobiAdRenderer initializeAdRenderer(Activity activity, InMobiAdDelegate delegate) {
		return new InMobiAdRenderer(activity);
	}
}
