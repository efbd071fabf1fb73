/*
 * Background thread that runs a logcat command for one process id and appends each non-empty
 * output line containing that id to a daily file. LogcatManager creates it with the pid and log
 * directory and stops it through stopDump, which only clears a flag that the loop checks between
 * lines. The finally block in run releases the process, the reader and the file stream on every
 * exit path.
 */
package com.melredor.sdk.crash;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

final class LogcatDumpThread extends Thread {
	private BufferedReader reader = null;
	private Process process;
	/**
	 * volatile so the loop sees the write made by stopDump from another thread.
	 */
	private volatile boolean running = true;
	private String processId;
	String command = null;
	private FileOutputStream outputStream = null;
	final LogcatManager logcatManager;

	public LogcatDumpThread(LogcatManager logcatManager, String pid, String logDir){
		this.logcatManager = logcatManager;
		processId = pid;
			try {
				String dtNowStr = LogcatManager.dateFormat.format( new Date() );
				// One file per day; a restart on the same day appends to that day's file.
				File logFile = new File( logDir, "Logcat-dump" + dtNowStr + ".log" );
				// If the file can't be opened, outputStream stays null and run writes nothing.
				outputStream = new FileOutputStream( logFile, true );
			} catch(FileNotFoundException e) {
				Log.d( "LogcatManager", "e:" + e.getMessage() ); e.printStackTrace(); }

		// The pid is wrapped in parentheses in the pattern, while the loop below separately
		// filters lines on the bare pid.
		command = "logcat  | grep \"(" + processId + ")\"";


	}

	public final void stopDump() {
		running = false;
	}

	@Override
	public final void run() {
		try {
			process = Runtime.getRuntime().exec(command);
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
			while(running) {
				// readLine blocks, so after stopDump the loop ends only once another line arrives
				// or the stream closes.
				String line = reader.readLine();

				if(line==null||running==false)
				{
					break;
				}



				if (line.length() != 0 && outputStream != null) {
					if(line.contains(processId))
					{
						 outputStream.write((line + "\n").getBytes());
					}

				}
			}
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			if(process != null) {
				process.destroy();
				process = null;
			}

			if(reader != null) {
				try {
					reader.close();
					reader = null;
				} catch(IOException e) {
					e.printStackTrace();
				}
			}

			if(outputStream != null) {
				try {
					outputStream.close();
				} catch(IOException e) {
					e.printStackTrace();
				}
				outputStream = null;
			}

		}

	}
}
