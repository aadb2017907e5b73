/*
 * Runs RemoteControlActivity under Robolectric against a StandInServer on the loopback address and
 * compares the messages the server receives, in order. Other tests check that the screen finishes
 * on back, when no server answers and when the connection is lost. Speech input and recreation
 * after a sensitivity change are also covered. Helpers fake touches, key presses and menu clicks,
 * and the shared server is stopped after each test.
 */
package codes.soloware.couchpotato.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.EditTextPreference;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import codes.soloware.couchpotato.client.messages.pressables.NonCharacterKey;
import codes.soloware.couchpotato.data.server.ServerEntry;
import codes.soloware.couchpotato.free.R;
import codes.soloware.couchpotato.server.StandInServer;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlActivityTest
{
	private StandInServer server;
	private ActivityController<RemoteControlActivity> controller;
	
	@After
	public void stopServer()
	{
		// Tests that expect no server leave this field null.
		if(this.server!=null)
		{
			this.server.stop();
		}
	}
	
	/**
	 * Opens the screen for the entry "desk" on loopback. setup runs the activity through onStart,
	 * so the forwarder connects right away.
	 */
	private RemoteControlActivity launch() throws Exception
	{
		Intent intent=new Intent(RuntimeEnvironment.getApplication(),RemoteControlActivity.class)
			.putExtra(RemoteControlActivity.SERVER,new ServerEntry("desk",InetAddress.getLoopbackAddress(),ServerConnectionTest.MAC));
		
		// The controller is kept so that a later test can fetch the instance it recreated.
		this.controller=Robolectric.buildActivity(RemoteControlActivity.class,intent).setup();
		return this.controller.get();
	}
	
	/**
	 * Sends one down, move and up sequence starting at 10 by 100, 50 ms apart, offset by the given
	 * distances.
	 */
	private static void drag(View view, float dx, float dy)
	{
		long time=SystemClock.uptimeMillis();
		
		view.dispatchTouchEvent(MotionEvent.obtain(time,time,MotionEvent.ACTION_DOWN,10,100,0));
		view.dispatchTouchEvent(MotionEvent.obtain(time,time+50,MotionEvent.ACTION_MOVE,10+dx,100+dy,0));
		view.dispatchTouchEvent(MotionEvent.obtain(time,time+100,MotionEvent.ACTION_UP,10+dx,100+dy,0));
	}
	
	/**
	 * Sends a single touch event with the given action at 5 by 5.
	 */
	private static void press(View view, int action)
	{
		long time=SystemClock.uptimeMillis();
		
		view.dispatchTouchEvent(MotionEvent.obtain(time,time,action,5,5,0));
	}
	
	/**
	 * Sends the key through the activity, so it goes through the activity's key callback chain.
	 */
	private static void type(Activity activity, int keyCode)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,keyCode));
	}
	
	/**
	 * Fills a fresh menu through onCreateOptionsMenu and finds an item by title, failing the test
	 * if there is none.
	 */
	private static RoboMenuItem optionsItem(Activity activity, String title)
	{
		RoboMenu menu=new RoboMenu(activity);
		
		activity.onCreateOptionsMenu(menu);
		for(int i=0;i<menu.size();i++)
		{
			if(title.contentEquals(menu.getItem(i).getTitle()))
			{
				return (RoboMenuItem)menu.getItem(i);
			}
		}
		throw new AssertionError("No menu item "+title);
	}
	
	@Test
	public void everyControlReachesServerAndBackCloses() throws Exception
	{
		this.server=ServerConnectionTest.startServer();
		RemoteControlActivity activity=launch();
		View touchpad=activity.findViewById(R.id.touchpad);
		
		// At the default sensitivity of 50 the factor is 1, so this arrives as MouseMovement(50.0,
		// 30.0).
		drag(touchpad,50,30);
		// A tap on the touchpad is expected as a left press followed by a left release.
		press(touchpad,MotionEvent.ACTION_DOWN);
		press(touchpad,MotionEvent.ACTION_UP);
		// Runs delayed messages on the main looper for one second, so the tap is handled before
		// the next input.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// An upward drag of 60 on the scroll strip is expected as two down rolls.
		drag(activity.findViewById(R.id.scroll_strip),0,-60);
		press(activity.findViewById(R.id.mouse_button),MotionEvent.ACTION_DOWN);
		press(activity.findViewById(R.id.mouse_button),MotionEvent.ACTION_UP);
		press(activity.findViewById(R.id.mouse_button),MotionEvent.ACTION_DOWN);
		// A cancel releases the button just as an up does, so both pairs end with a left release.
		press(activity.findViewById(R.id.mouse_button),MotionEvent.ACTION_CANCEL);
		type(activity,KeyEvent.KEYCODE_A);
		// The volume up key is expected as AdjustVolumeByPercentage(5).
		type(activity,KeyEvent.KEYCODE_VOLUME_UP);
		ListView keys=(ListView)activity.findViewById(R.id.special_keys);
		// The row position equals F5's ordinal, because items were added in ordinal order.
		keys.performItemClick(null,NonCharacterKey.F5.ordinal(),0);
		
		assertEquals(Arrays.asList(
			"MouseMovement(50.0, 30.0)",
			"PressableStateChange(left, true)","PressableStateChange(left, false)",
			"ScrollWheelRoll(true)","ScrollWheelRoll(true)",
			"PressableStateChange(left, true)","PressableStateChange(left, false)",
			"PressableStateChange(left, true)","PressableStateChange(left, false)",
			"PressableStateChange(CharacterKey(a), true)","PressableStateChange(CharacterKey(a), false)",
			"AdjustVolumeByPercentage(5)",
			"PressableStateChange(F5, true)","PressableStateChange(F5, false)"),
			ServerConnectionTest.awaitMessages(this.server,14));
		// Back is checked last so that the screen is still open while the messages are sent.
		type(activity,KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void backClosesWithNoKeyCallbackSet() throws Exception
	{
		RemoteControlActivity activity=launch();
		
		// Back still finishes the screen without a callback.
		activity.setCallback(null);
		type(activity,KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}
	
	/**
	 * Polls up to 300 times at 50 ms each, about 15 seconds, idling the main looper each time so
	 * that the finish posted from the forwarder thread can run.
	 */
	private static boolean awaitFinish(Activity activity) throws InterruptedException
	{
		for(int i=0;i<300&&!activity.isFinishing();i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity.isFinishing();
	}
	
	@Test
	public void screenClosesWhenNoServerAnswers() throws Exception
	{
		// No server is started, so the failed connection must close the screen.
		assertTrue(awaitFinish(launch()));
	}
	
	@Test
	public void screenClosesWhenConnectionIsLost() throws Exception
	{
		this.server=ServerConnectionTest.startServer();
		RemoteControlActivity activity=launch();
		
		// Waits for the mute message to arrive, which confirms the link is up before the server is
		// stopped.
		type(activity,KeyEvent.KEYCODE_VOLUME_MUTE);
		assertEquals("[ToggleMute()]",ServerConnectionTest.awaitMessages(this.server,1).toString());
		this.server.stop();
		assertTrue(awaitFinish(activity));
	}
	
	@Test
	public void speechArrivesAsCharacterKeys() throws Exception
	{
		this.server=ServerConnectionTest.startServer();
		RemoteControlActivity activity=launch();
		RoboMenuItem speech=optionsItem(activity,"Speech");
		
		speech.click();
		Intent request=shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,request.getAction());
		// Two candidates are returned, and only the first, "hi", is typed.
		shadowOf(activity).receiveResult(request,Activity.RESULT_OK,
			new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,new ArrayList<String>(Arrays.asList("hi","high"))));
		assertEquals(Arrays.asList(
			"PressableStateChange(CharacterKey(h), true)","PressableStateChange(CharacterKey(h), false)",
			"PressableStateChange(CharacterKey(i), true)","PressableStateChange(CharacterKey(i), false)"),
			ServerConnectionTest.awaitMessages(this.server,4));
		
		// Makes activity resolution fail, so the second click shows the unsupported toast instead
		// of starting recognition.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		speech.click();
		assertEquals("Speech recognition is not supported on this device.",ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void changedSensitivityRecreatesScreenWithNewScale() throws Exception
	{
		this.server=ServerConnectionTest.startServer();
		RemoteControlActivity first=launch();
		SettingsActivity settings=Robolectric.buildActivity(SettingsActivity.class).setup().get();
		
		((EditTextPreference)settings.findPreference(RemoteControlActivity.SENSITIVITY)).setText("100");
		// Idling lets the preference change listener recreate the activity.
		shadowOf(Looper.getMainLooper()).idle();
		RemoteControlActivity recreated=this.controller.get();
		assertNotSame(first,recreated);
		drag(recreated.findViewById(R.id.touchpad),50,30);
		// Sensitivity 100 gives a factor of 10, so the same 50 by 30 drag arrives as 500 by 300.
		assertEquals("[MouseMovement(500.0, 300.0)]",ServerConnectionTest.awaitMessages(this.server,1).toString());
	}
}
