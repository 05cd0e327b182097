/*
 * Robolectric tests for DeepLinkActivity's helpers, each checking the Android side effect through
 * shadows instead of a device. Deep links are checked for manifest routing, URL and query parsing,
 * and replacement on a new intent. Clipboard text must round-trip and show a toast. Badge removal
 * is checked against the broadcast it sends, and permission calls against granted state and the
 * recorded request.
 */
package com.briderel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.welnotor.rollsam.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

	static final String APP = "com.welnotor.rollsam";
	static final String CAMERA = "android.permission.CAMERA";

	/**
	 * Built with no intent, so it has no link to return at first; JUnit makes a new instance for
	 * each test.
	 */
	DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class).create().get();

	@Test
	public void deepLink()
	{
		assertEquals("", activity.ReturnURL());
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(APP + "://open?id=7&name=sam"));
		// Fails unless the manifest routes this scheme to DeepLinkActivity.
		assertEquals(DeepLinkActivity.class.getName(), link.resolveActivity(activity.getPackageManager()).getClassName());
		DeepLinkActivity linked = Robolectric.buildActivity(DeepLinkActivity.class, link).create().get();
		assertEquals(link.getDataString(), linked.ReturnURL());
		assertEquals("7", linked.ReturnValue("id"));
		// A missing query parameter gives an empty string, not null.
		assertEquals("", linked.ReturnValue("age"));
		// onNewIntent replaces the stored URL with the new link.
		linked.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(APP + "://next")));
		assertEquals(APP + "://next", linked.ReturnURL());
	}

	@Test
	public void clipboard()
	{
		assertEquals("", activity.PasteText());
		activity.CopyText("hi");
		assertEquals("hi", activity.PasteText());
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkPermission()
	{
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.C2D_MESSAGE);
		assertTrue(DeepLinkActivity.CheckPermission(Manifest.permission.C2D_MESSAGE));
		assertFalse(DeepLinkActivity.CheckPermission(CAMERA));
	}

	@Test
	public void removeBadge()
	{
		DeepLinkActivity.RemoveBadge(activity);
		// get(0) relies on RemoveBadge sending the first broadcast in this test.
		Intent badge = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
		// Default 1 makes a missing extra fail.
		assertEquals(0, badge.getIntExtra("badge_count", 1));
		assertEquals(APP, badge.getStringExtra("badge_count_package_name"));
		assertEquals(DeepLinkActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
	}

	@Test
	public void requestPermission()
	{
		DeepLinkActivity.RequestPermission("Receiver", CAMERA);
		assertEquals("Receiver", DeepLinkActivity.permissionReceiver);
		assertArrayEquals(new String[] {CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
	}
}
