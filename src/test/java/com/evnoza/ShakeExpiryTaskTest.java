/*
 * Checks that ShakeExpiryTask.run writes one LBAdController log line and then calls d and e on its
 * detector, in that order. The anonymous z subclass records each call, and null is passed as the
 * second constructor argument.
 */
package com.evnoza;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShakeExpiryTaskTest {
	@Test
	public void runLogsThenStopsTheDetector() {
		List<String> calls = new ArrayList<>();
		z detector = new z() {
			@Override
			void d() {
				calls.add("d");
			}

			@Override
			void e() {
				calls.add("e");
			}
		};
		new ShakeExpiryTask(detector, null).run();
		assertEquals(1, ShadowLog.getLogsForTag("LBAdController").size());
		assertEquals(List.of("d", "e"), calls);
	}
}
