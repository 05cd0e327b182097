/*
 * Keeps the URI from the intent that started or re-entered this activity and lets callers read it
 * whole or by query parameter. onCreate must run before the clipboard methods, because it sets the
 * clipboard manager they use. Static helpers check and request runtime permissions through Unity's
 * current activity, clear the launcher badge count, and store a caller-supplied receiver name.
 */
package com.briderel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.briderel.badger.ShortcutBadger;
import com.onevcat.uniwebview.AndroidPlugin;
import com.unity3d.player.UnityPlayer;

public class DeepLinkActivity extends AndroidPlugin {

	public Uri _data;	
	public String _action;
	public static String permissionReceiver;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		_data = intent.getData();
		
		_clipBoard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.d("DeepLink", "DeepLinkActivity::onNewIntent");
		super.onNewIntent(intent);
		// Replacing _data means later reads return the newest link, not the launch one.
		_data = intent.getData();
	}

	public String ReturnURL()
	{
		// Gives an empty string, not null, when no URI was delivered.
		String returnValue = "";
		Log.d("RETURN_URL", "CALLED");
		if (_data != null) {
			Log.d("URL_VALUE", _data.toString());
			returnValue = _data.toString();
		}
		return returnValue;
	}
	
	public String ReturnValue(String param)
	{
		String returnValue = "";
		if (_data != null) {
			// A missing URI and a missing parameter both yield an empty string. For example, with
			// ?ref=abc, ReturnValue("ref") gives "abc" and ReturnValue("x") gives "".
			if(_data.getQueryParameter(param) != null)
			{
				Log.d("VALUES", _data.getQueryParameter(param));
				returnValue = _data.getQueryParameter(param);
			}
	    }
		return returnValue;
	}	
	
	ClipboardManager _clipBoard;
	ClipData _clipData;
	
	public void CopyText(String text)
	{
		_clipData = ClipData.newPlainText("text",text);
		_clipBoard.setPrimaryClip(_clipData);
		Toast.makeText(getApplicationContext(),"Text Copied", Toast.LENGTH_SHORT).show();	
	}
	
	public String PasteText()
	{
		ClipData clip = _clipBoard.getPrimaryClip();
		// Empty clipboard or non-text content yields an empty string
		if (clip == null || clip.getItemCount() == 0)
		{
			return "";
		}
		// Only the first clip item is read.
		CharSequence text = clip.getItemAt(0).getText();
		return text != null ? text.toString() : "";
	}
	
	public static void RemoveBadge(Context context)
	{
		ShortcutBadger.removeCount(context);
	}
	
	public static boolean CheckPermission(String permission)
	{
		// Below API 23, permissions are granted at install, so this returns true.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
		{
			return true;
		}

		return UnityPlayer.currentActivity.getApplicationContext().checkCallingOrSelfPermission(permission)==PackageManager.PERMISSION_GRANTED;
	}

	public static void RequestPermission(String receiveMsgObjName,String permission)
	{
		// The name is stored even on versions where no request follows.
		permissionReceiver = receiveMsgObjName;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
		{
			return;
		}
		// Request code 0 is fixed for every permission requested here.
		UnityPlayer.currentActivity.requestPermissions(new String[] { permission }, 0);
	}

}
