package com.jj.jj;

import com.welrizo.stub.PublisherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric is the Android host. Starts the publisher stand-in, launches Platform
 * as the launcher activity and prints what the Unity, AppsFlyer and Facebook stand-ins logged.
 * Run by the README's start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformStart {
	@Test
	public void start() throws Exception {
		PublisherServer.start();
		Robolectric.buildActivity(Platform.class).setup();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("Unity") || item.tag.equals("AppsFlyer") || item.tag.equals("Facebook")) {
				System.out.println(item.tag + ": " + item.msg);
			}
		}
	}
}
