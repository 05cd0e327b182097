/*
 * Clears the app's launcher badge by broadcasting a badge-count update with a count of zero,
 * naming this package and its launch activity's class.
 */
package com.briderel.badger;

import android.content.Context;
import android.content.Intent;

public class ShortcutBadger {

	public static void removeCount(Context context)
	{
		String packageName = context.getPackageName();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", 0);
		intent.putExtra("badge_count_package_name", packageName);
		intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
		context.sendBroadcast(intent);
	}
}
