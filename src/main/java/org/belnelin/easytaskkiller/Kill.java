/*
 * Holds a process id and kills that process through android.os.Process.
 */
package org.belnelin.easytaskkiller;

public class Kill {

	int kpid;
	android.os.Process process;
	
	Kill(int pid)
	{
		kpid = pid;
		process = new android.os.Process();
	}
	public void kill(){
		process.killProcess(kpid);
	}
}
