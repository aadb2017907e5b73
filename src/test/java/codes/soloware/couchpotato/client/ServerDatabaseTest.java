/*
 * Tests ServerDatabase through DatabaseUpdateTask chains that end in a ToastTask. Updates run in
 * the background, and finish waits for their result and idles the main looper. Each test then
 * reads the latest toast and, where relevant, the stored rows.
 */
package codes.soloware.couchpotato.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;
import codes.soloware.couchpotato.data.server.ServerEntry;
import codes.soloware.couchpotato.free.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerDatabaseTest
{
	/**
	 * Built and set up anew for each test instance. It serves as the context for both the database
	 * and the toasts.
	 */
	private final Activity activity=Robolectric.buildActivity(Activity.class).setup().get();
	
	/**
	 * Runs a task to its end and then the main looper, where its result climbs the chain.
	 */
	static void finish(AsyncTask task) throws Exception
	{
		task.get();
		// Work the finished task posted to the main thread only runs when the looper is idled.
		// Without this step, the toast would not yet be shown when the test checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private static ServerRegistration registration(String name, String mac)
	{
		return new ServerRegistration(new ServerEntry(name,null,new MediaAccessControlAddress(mac)));
	}
	
	@Test
	public void registeredServersReadBackOneRowPerNameAndMac() throws Exception
	{
		ServerDatabase database=new ServerDatabase(this.activity);
		DatabaseUpdateTask executor=new DatabaseUpdateTask(database,new ToastTask(this.activity,R.string.registration_succeeded,R.string.registration_failed));
		
		// "desk" is registered twice, with 01 and then 03, and MAC 02 twice, as laptop and then
		// couch. The read-back keeps desk 03 and couch 02, so a later row replaces any earlier one
		// that shares its name or its MAC.
		finish(executor.chain().execute(new DatabaseUpdate[]{
			registration("desk","00:00:00:00:00:01"),
			registration("laptop","00:00:00:00:00:02"),
			registration("desk","00:00:00:00:00:03"),
			registration("couch","00:00:00:00:00:02")}));
		assertEquals("Server registered.",ShadowToast.getTextOfLatestToast());
		finish(executor.chain().execute(registration("den","00:00:00:00:00:04")));
		assertEquals("[couch 00:00:00:00:00:02, den 00:00:00:00:00:04, desk 00:00:00:00:00:03]",describe(database.readServers()));
	}
	
	@Test
	public void failedUpdateReachesFailureToast() throws Exception
	{
		DatabaseUpdateTask executor=new DatabaseUpdateTask(new ServerDatabase(this.activity),new ToastTask(this.activity,R.string.registration_succeeded,R.string.registration_failed));
		
		// The extra "missing" argument makes this update fail, and the failure should reach the
		// second string of the ToastTask.
		finish(executor.chain().execute(new DatabaseUpdate[]{new ServerRegistration("missing",new ServerEntry("desk",null,new MediaAccessControlAddress("00:00:00:00:00:01")))}));
		assertEquals("The server could not be registered.",ShadowToast.getTextOfLatestToast());
	}
	
	private static String describe(ServerEntry[] entries)
	{
		String[] output=new String[entries.length];
		
		for(int i=0;i<entries.length;i++)
		{
			output[i]=entries[i]+" "+entries[i].getMacAddress();
		}
		// Sorting makes the check independent of the order in which readServers returns rows.
		Arrays.sort(output);
		return Arrays.toString(output);
	}
}
