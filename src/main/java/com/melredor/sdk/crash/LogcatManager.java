/*
 * Singleton that picks a "crashLog" directory, prunes older log files from it, and starts or stops
 * a LogcatDumpThread for the current process. The directory is resolved once, through init in the
 * constructor, and kept in a static field. start does nothing when that path is null or when a
 * dump is already running. stop drops the thread reference, so a later start creates a fresh
 * thread.
 */
package com.melredor.sdk.crash;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.permission.PermissionManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogcatManager {
	private LogcatDumpThread dumpThread = null;
	private static LogcatManager instance;
	private static String logFilePath;
	private int processId;
	private boolean running;

	/**
	 * Used both by LogcatDumpThread to name the daily file and by deleteFile to decide which files
	 * to keep.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd", Locale.CHINA );

	private LogcatManager(Context context)
	{
		init( context );
		processId = android.os.Process.myPid();
	}
	/**
	 * Recursively deletes every file under file except those whose absolute path contains today's
	 * date in yyyy-MM-dd form, so today's dump survives. Directories themselves are not removed.
	 */
	public static void deleteFile(File file)
	{
		if(file.isDirectory())
		{
			File currentFiles[] = file.listFiles();
			for(int i=0;i<currentFiles.length;i++) {
				deleteFile ( currentFiles[i] ); }
		}
		else
		{
			if(file.exists())
			{
				//当天的日志不在删除之中
				String dtNowStr = dateFormat.format( new Date() );
				if(!file.getAbsolutePath().contains( dtNowStr ))
				{
					file.delete();

				}
			}
		}
	}
	public static String getFilePath(Context context,String logDir)
	{
		try
		{   Log.d("LogcatManager", "getFilePath");
			// Permission is checked against the MLSDK context, not the context passed in.
			boolean hasPermission = PermissionManager.hasPermission( MLSDK.getInstance().getContext(),
					new String[]{
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					}
			);
			String filePath="";
			if (hasPermission)
			{
				//如果有读写权限执行
				filePath=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+logDir;
			}
			else
			{
				// Without the permission, logs go to the app's internal files directory.
				filePath=context.getFilesDir().getAbsolutePath()+File.separator+logDir;
			}
			Log.d("LogcatManager", "getFilePath"+filePath);
			File dir=new File( filePath );
			if(!dir.exists())
			{
				// mkdir creates only the last path segment, so the parent must already exist.
				dir.mkdir();
			}
			deleteFile( dir );
			return filePath;
		}
		catch(Exception e)
		{

			// A null path makes start a no-op.
			return null;
		}
	}
	/**
	 * Created lazily without synchronization, and the context from the first call fixes the log
	 * path.
	 */
	public static LogcatManager getInstance(Context context)
	{
		if(instance==null)
		{ instance=new LogcatManager( context ); }
		return instance;
	}
	public void init(Context context)
	{
		logFilePath=getFilePath(context.getApplicationContext(), "crashLog");
		if(logFilePath==null||logFilePath.length()==0)
		{ }
	}
	public void start()
	{
		if(logFilePath==null)
		{ return; }
		// This guard also keeps start from calling start twice on the same Thread object, which
		// would throw.
		if(running)
		{ return; }
		Log.d("LogcatManager", "start");
		if(dumpThread == null) { dumpThread = new LogcatDumpThread( this, String.valueOf( processId ), logFilePath ); }
		dumpThread.start();
		running = true;
	}
	public void stop()
	{
		if(dumpThread != null)
		{
			running = false;
			dumpThread.stopDump();
			// The thread may keep running until its next logcat line arrives.
			dumpThread = null;
		}
	}

}
