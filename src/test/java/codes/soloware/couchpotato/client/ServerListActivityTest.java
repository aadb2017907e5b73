/*
 * Tests ServerListActivity end to end. Rows are written straight to ServerDatabase, the activity
 * is launched and waited on, and then its two lists, dialogs, toasts and network output are
 * checked. A StandInServer answering with the shared MAC plays the server found on the network.
 * The wake-up test instead binds UDP port 9 itself and compares the bytes it receives. Waiting is
 * done by polling with sleeps while idling the main looper, so results that background tasks post
 * to the main thread get delivered.
 */
package codes.soloware.couchpotato.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;
import codes.soloware.couchpotato.data.server.ServerEntry;
import codes.soloware.couchpotato.free.R;
import codes.soloware.couchpotato.server.StandInServer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ServerListActivityTest
{
	/**
	 * The same address the started server answers with, so a registration under it matches the
	 * found server.
	 */
	private static final MediaAccessControlAddress MAC=ServerConnectionTest.MAC;
	/**
	 * Differs from MAC only in its last byte, which gives a registered server that is not running.
	 */
	private static final MediaAccessControlAddress OTHER_MAC=new MediaAccessControlAddress("00:11:22:AA:BB:CD");
	private StandInServer server;
	
	@After
	public void stopServer()
	{
		if(this.server!=null)
		{
			this.server.stop();
		}
	}
	
	private static void register(String name, MediaAccessControlAddress mac)
	{
		SQLiteDatabase database=new ServerDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
		
		new ServerRegistration(new ServerEntry(name,null,mac)).apply(database);
		// Closed before the activity opens its own connection to the same database.
		database.close();
	}
	
	/**
	 * Starts the launcher and waits for its first refresh to end.
	 */
	private static ServerListActivity launch() throws InterruptedException
	{
		ServerListActivity activity=Robolectric.buildActivity(ServerListActivity.class).setup().get();
		
		// 300 polls of 50 ms allow up to fifteen seconds. This needs the activity to have shown a
		// dialog during setup, since the latest dialog is dereferenced. The loop ends once that
		// dialog is dismissed.
		for(int i=0;i<300&&ShadowDialog.getLatestDialog().isShowing();i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}
	
	private static String awaitToast(String expected) throws InterruptedException
	{
		// 200 polls of 25 ms allow five seconds. The latest text is returned either way, so a
		// failed assertion shows what was shown instead.
		for(int i=0;i<200&&!expected.equals(ShadowToast.getTextOfLatestToast());i++)
		{
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}
	
	@Test
	public void listsFoundServerUnderItsRegisteredNameApartFromSleepingOnes() throws Exception
	{
		this.server=ServerConnectionTest.startServer();
		register("desk",MAC);
		register("attic",OTHER_MAC);
		ServerListActivity activity=launch();
		ListView active=(ListView)activity.findViewById(R.id.active_servers);
		ListView registered=(ListView)activity.findViewById(R.id.registered_servers);
		
		// desk is found through the server, so it appears once among the active servers, under its
		// registered name and with an address. Only attic, which is not running, stays in the
		// registered list.
		assertEquals(1,active.getCount());
		assertNotNull(((ServerEntry)active.getItemAtPosition(0)).getAddress());
		TextView macField=(TextView)active.getAdapter().getView(0,null,active).findViewById(R.id.media_access_control_address_field);
		assertEquals("desk "+MAC,active.getItemAtPosition(0)+" "+macField.getText());
		assertEquals(1,registered.getCount());
		assertEquals("attic",registered.getItemAtPosition(0).toString());
		
		ServerListAdapter rows=new ServerListAdapter(activity);
		rows.add(new ServerEntry("desk",null,MAC));
		rows.add(new ServerEntry("den",null,null));
		// Row 1's view is built by recycling row 0's view. The empty MAC field checks that a null
		// MAC clears the text left over from desk.
		View reused=rows.getView(1,rows.getView(0,null,active),active);
		assertEquals("",((TextView)reused.findViewById(R.id.media_access_control_address_field)).getText().toString());
	}
	
	@Test
	public void registeringFoundServerStoresTypedNameAndMac() throws Exception
	{
		this.server=ServerConnectionTest.startServer();
		ListView active=(ListView)launch().findViewById(R.id.active_servers);
		
		// Long-pressing the first found server and choosing item 0 opens a dialog whose view is
		// the name field.
		active.showContextMenuForChild(active.getChildAt(0));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		((EditText)shadowOf(dialog).getView()).setText("desk");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("Server registered.",awaitToast("Server registered."));
		ServerEntry[] stored=new ServerDatabase(RuntimeEnvironment.getApplication()).readServers();
		// Nothing was registered before this test, so exactly one row is expected: the typed name,
		// stored with the server's MAC.
		assertEquals("[desk]",Arrays.toString(stored));
		assertEquals(MAC,stored[0].getMacAddress());
	}
	
	@Test
	public void clickOnRegisteredServerBroadcastsMagicPacketOverWifi() throws Exception
	{
		register("attic",MAC);
		WifiManager wifi=(WifiManager)RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo connected=ShadowWifiInfo.newInstance();
		shadowOf(connected).setInetAddress(InetAddress.getByName("10.77.0.1"));
		shadowOf(wifi).setConnectionInfo(connected);
		ListView registered=(ListView)launch().findViewById(R.id.registered_servers);
		
		try(DatagramSocket port9=new DatagramSocket(9))
		{
			// The timeout makes a missing packet fail the test after five seconds instead of
			// blocking.
			port9.setSoTimeout(5000);
			registered.performItemClick(null,0,0);
			DatagramPacket packet=new DatagramPacket(new byte[200],200);
			port9.receive(packet);
			// The expected Wake-on-LAN packet is 102 bytes long: six 0xFF bytes, then the six-byte
			// MAC copied sixteen times, at offsets 6, 12, and so on up to 96.
			byte[] expected=new byte[102];
			Arrays.fill(expected,0,6,(byte)0xFF);
			for(int i=6;i<102;i+=6)
			{
				System.arraycopy(MAC.toByteArray(),0,expected,i,6);
			}
			// Only the received length is compared, so a packet longer or shorter than 102 bytes
			// fails the check.
			assertEquals(Arrays.toString(expected),Arrays.toString(Arrays.copyOf(packet.getData(),packet.getLength())));
			// Builds the same packet directly through BroadcastTask, with null as its second
			// argument, and checks it matches the bytes from the click.
			new BroadcastTask(new WifiInterfaceSource(wifi),null).execute(new WakeOnLanPacketFactory(MAC));
			port9.receive(packet);
			assertEquals(Arrays.toString(expected),Arrays.toString(Arrays.copyOf(packet.getData(),packet.getLength())));
		}
		assertEquals("Wake-up packet sent.",awaitToast("Wake-up packet sent."));
		
		// A fresh WifiInfo, without the address set above, should make the send fail and show the
		// Wi-Fi hint.
		shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
		registered.performItemClick(null,0,0);
		String failure="No wake-up packet could be sent. Is Wi-Fi on?";
		assertEquals(failure,awaitToast(failure));
	}
	
	@Test
	public void launcherShowsAdBanner() throws Exception
	{
		ServerListActivity activity=launch();
		ViewGroup banner=(ViewGroup)activity.getFragmentManager().findFragmentById(R.id.ad).getView();
		
		// The banner view inside the ad fragment is expected to show the text "Ad".
		assertEquals("Ad",((TextView)banner.getChildAt(0)).getText().toString());
	}
}
