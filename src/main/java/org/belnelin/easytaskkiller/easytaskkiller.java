/*
 * Shows each running app process by name in a list; a tap kills the process at that row and
 * rebuilds the list. showProcesses stores the fetched processes in a field that the tap handler
 * reads by index, so rows and entries share one order. onCreate must bind listview before its
 * first showProcesses call.
 */
package org.belnelin.easytaskkiller;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: lists the running processes by name and kills the one that is tapped.
 */
public class easytaskkiller extends Activity {

	ListView listview;
	Button about;
	List<RunningAppProcessInfo> processes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		listview = findViewById(R.id.listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the processes loaded by the last showProcesses call, which
				// filled the adapter in the same order; in a list one, two, three, tapping row 1
				// passes the pid of two.
				new Kill(processes.get(position).pid).kill();
				// Reloading both the field and the adapter keeps rows aligned with pids after a
				// kill.
				showProcesses();
			}
		});

		about = findViewById(R.id.aboutshakeandkill);
		about.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent startabout = new Intent(easytaskkiller.this, aboutshakeandkill.class);
				easytaskkiller.this.startActivity(startabout);
			}
		});
		showProcesses();
	}

	void showProcesses() {
		ActivityManager manager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		processes = manager.getRunningAppProcesses();
		// getRunningAppProcesses can return null, and the empty list then gives an empty adapter
		// instead of failing in the loop.
		if (processes == null)
			processes = new ArrayList<RunningAppProcessInfo>();
		List<String> names = new ArrayList<String>();
		for (RunningAppProcessInfo process : processes)
			names.add(process.processName);
		listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
