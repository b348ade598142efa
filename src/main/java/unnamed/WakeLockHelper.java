/*
 * Keeps one static wake lock that acquireWakeLock replaces and releaseWakeLock frees, plus a
 * pairwise XOR text transform.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper {
	
	private static PowerManager.WakeLock wakeLock; 

	/**
	 * Walking from the end, the last character of each pair is XOR-ed with 0x28 and the one before
	 * it with 0x2C; for a length of 3, indexes 2, 1 and 0 use 0x28, 0x2C and 0x28.
	 */
	public static String transformText(String input) {
		char[] chars = input.toCharArray();
		char[] transformed = new char[chars.length];
		
		for (int i = chars.length -1; i>=0; i--)
		{
			transformed[i] = (char)(chars[i] ^ 0x28);
			if (i-1 >=0)
				transformed[i-1]  = (char)(chars[--i] ^ 0x2C); 
		}
				 
		
		return new String(transformed);
	}

	/**
	 * The field is cleared even when release throws, so a later acquire never re-releases a failed
	 * lock.
	 */
	public static void releaseWakeLock(){
		AppLog.logDebugTagged("",  TextUtilC.transformText("") );
		try{
			if (wakeLock != null){
				wakeLock.release();
			}
			wakeLock = null;
		}
		catch (Exception e){     
			AppLog.logErrorTagged("", CrashReporter2.decodeXorString("") + e.getMessage()); 
			AppLog.logException("", e);
			wakeLock = null;
		}
	}
	
	
	/**
	 * Any existing lock is released first, and this step is outside the try, so an exception from
	 * it reaches the caller.
	 */
	public static void acquireWakeLock(Context context){
		AppLog.logDebugTagged("", TextUtilC.transformText(""));
		if (wakeLock != null){
			wakeLock.release();
		}
		try{
			AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));
			PowerManager pm = (PowerManager)context.getSystemService(TextUtilC.transformText(""));
			// These flags keep the screen bright and the device on, turn the screen on when the
			// lock is acquired and keep it on briefly after release; acquire has no timeout, so
			// the lock is held until releaseWakeLock.
			wakeLock = pm.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.FULL_WAKE_LOCK 
					| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), CrashReporter2.decodeXorString(""));
			wakeLock.acquire();
		}
		catch (Exception e){ 
			AppLog.logErrorTagged("", TextUtilC.transformText("") + e.getMessage());
			AppLog.logException("", e);
			
		}
	}

}
