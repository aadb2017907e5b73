/*
 * Checks that the platform provider returned by getProvider passes each of the four queries to the
 * subclass. It also checks that the NodeWrapper results come back unwrapped as the raw
 * AccessibilityNodeInfo.
 */
package codes.soloware.couchpotato.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityNodeProviderCompatTest
{
	@Test
	public void platformProviderAnswersThroughSubclass()
	{
		final AccessibilityNodeInfo node=AccessibilityNodeInfo.obtain();
		// The subclass answers only virtual view id 7 and the click action, so the assertions can
		// tell forwarded answers from defaults.
		AccessibilityNodeProvider provider=(AccessibilityNodeProvider)new AccessibilityNodeProviderCompat()
		{
			@Override
			public NodeWrapper createAccessibilityNodeInfo(int virtualViewId)
			{
				// Id 7 gives the wrapped node and any other id gives null, and the test checks
				// both cases.
				return virtualViewId==7?new NodeWrapper(node):null;
			}
			
			@Override
			public List findAccessibilityNodeInfosByText(String text, int virtualViewId)
			{
				return Collections.singletonList(new NodeWrapper(node));
			}
			
			@Override
			public boolean performAction(int virtualViewId, int action, Bundle arguments)
			{
				return virtualViewId==7&&action==AccessibilityNodeInfo.ACTION_CLICK;
			}
			
			@Override
			public NodeWrapper findFocus(int focus)
			{
				return new NodeWrapper(node);
			}
		}.getProvider();
		
		assertSame(node,provider.createAccessibilityNodeInfo(7));
		assertNull(provider.createAccessibilityNodeInfo(8));
		// A list of wrappers from the subclass must come back as a list of the bare nodes.
		assertEquals(Collections.singletonList(node),provider.findAccessibilityNodeInfosByText("desk",7));
		assertTrue(provider.performAction(7,AccessibilityNodeInfo.ACTION_CLICK,null));
		assertSame(node,provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
	}
}
