// Stand-in for the InMobi SDK's ad renderer: every load succeeds at once and its one view
// area is a plain placeholder; no ad service is reached.
package com.inmobi.androidsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class InMobiAdRenderer {

	private final TextView viewArea;

	InMobiAdRenderer(Context context) {
		viewArea = new TextView(context);
		viewArea.setText("InMobi ad");
		viewArea.setTextColor(Color.WHITE);
		viewArea.setBackgroundColor(Color.BLUE);
	}

	public Future<Boolean> loadNewAd() {
		return CompletableFuture.completedFuture(true);
	}

	public View getViewArea() {
		return viewArea;
	}
}
