/*
 * Unit checks of the input rules: key mapping, the scroll strip, Wi-Fi interface lookup and the
 * sensitivity scale. A plain list stands as the message sink through a method reference, and its
 * toString is compared with the expected messages in order.
 */
package codes.soloware.couchpotato.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Range;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class InputRulesTest
{
	private final List<Serializable> sent=new ArrayList<Serializable>();
	
	@Test
	public void keysMapToTheirPressablesAndUnmappedKeysPassOn()
	{
		// Unmapped keys return false, which lets the key callback chain pass them on.
		KeyEventMapper mapper=new KeyEventMapper(this.sent::add);
		
		assertTrue(mapper.onKeyDown(KeyEvent.KEYCODE_DEL,new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL)));
		assertTrue(mapper.onKeyUp(KeyEvent.KEYCODE_MOVE_HOME,new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_MOVE_HOME)));
		// Shift is on, yet the expected message is CharacterKey(a), so the mapper sends the
		// unshifted character.
		assertTrue(mapper.onKeyDown(KeyEvent.KEYCODE_A,new KeyEvent(0,0,KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_A,0,KeyEvent.META_SHIFT_ON)));
		// The D-pad up key has no mapping: it returns false and sends nothing, which the final
		// list confirms.
		assertFalse(mapper.onKeyDown(KeyEvent.KEYCODE_DPAD_UP,new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DPAD_UP)));
		assertEquals("[PressableStateChange(backspace, true), PressableStateChange(home, false), PressableStateChange(CharacterKey(a), true)]",this.sent.toString());
	}
	
	@Test
	public void scrollStripRollsPerThresholdAndMovesPointerPastLeftEdge()
	{
		ScrollWheelTouchListener wheel=new ScrollWheelTouchListener(this.sent::add,1f,10f);
		MotionEvent inside=MotionEvent.obtain(0,0,MotionEvent.ACTION_MOVE,5,5,0);
		MotionEvent outside=MotionEvent.obtain(0,0,MotionEvent.ACTION_MOVE,-1,5,0);
		
		// The expected rolls show that leftover distance carries between calls. 25 gives two down
		// rolls, adding 6 gives a third, and -12 gives one up roll.
		wheel.onScroll(inside,inside,0,25);
		wheel.onScroll(inside,inside,0,6);
		wheel.onScroll(inside,inside,0,-12);
		// A second event left of the strip, at x of -1, switches to pointer movement, with the
		// distances negated from 3 and 4 to -3 and -4.
		wheel.onScroll(inside,outside,3,4);
		// Back inside the strip, the same gesture still moves the pointer rather than scrolling.
		wheel.onScroll(inside,inside,3,4);
		// The up event ends the gesture, so 10.5 afterwards gives exactly one down roll with no
		// leftover counted from before.
		wheel.onTouch(null,MotionEvent.obtain(0,0,MotionEvent.ACTION_UP,5,5,0));
		wheel.onScroll(inside,inside,0,10.5f);
		assertEquals("[ScrollWheelRoll(true), ScrollWheelRoll(true), ScrollWheelRoll(true), ScrollWheelRoll(false), "
			+"MouseMovement(-3.0, -4.0), MouseMovement(-3.0, -4.0), ScrollWheelRoll(true)]",this.sent.toString());
	}
	
	@Test
	public void wifiSourceHasNoInterfaceWithoutWifiAddressOnOne() throws Exception
	{
		WifiManager wifi=(WifiManager)RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo elsewhere=ShadowWifiInfo.newInstance();
		
		// Connection info with no address yields no interface.
		shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
		assertTrue(new WifiInterfaceSource(wifi).getInterfaces().isEmpty());
		shadowOf(elsewhere).setInetAddress(InetAddress.getByName("10.99.0.1"));
		// An address that matches no interface here also yields an empty list.
		shadowOf(wifi).setConnectionInfo(elsewhere);
		assertTrue(new WifiInterfaceSource(wifi).getInterfaces().isEmpty());
	}
	
	@Test
	public void logarithmicScaleMapsEndsAndMiddle()
	{
		// Same ranges as RemoteControlActivity: 0 maps to 0.1, the middle 50 to 1 and 100 to 10,
		// with a looser tolerance at the top end for float rounding.
		LogarithmicScale scale=new LogarithmicScale(new Range<Float>(0f,100f),new Range<Float>(0.1f,10f));
		
		assertEquals(0.1f,scale.toLogScale(0f),1e-5f);
		assertEquals(1f,scale.toLogScale(50f),1e-5f);
		assertEquals(10f,scale.toLogScale(100f),1e-4f);
	}
}
