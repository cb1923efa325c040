package com.jj.jj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.stub.PublisherServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** What the SDK's tests share: the publisher stand-in, a fresh user, and waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
	@Before
	public void startPublisher() throws Exception {
		PublisherServer.start();
		WelrizoUserMSG.passport = "";
		WelrizoGameMSG.gameCode = "";
		WelrizoGameMSG.siteCode = "";
		WelrizoGameMSG.glevel = "";
	}

	static Platform startPlatform() {
		return Robolectric.buildActivity(Platform.class).setup().get();
	}

	/** Runs the main looper until done holds, as answers from other threads arrive there. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
