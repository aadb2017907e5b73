/*
 * Tests the client's network side against a StandInServer on the loopback address. One test runs a
 * ServerForwarder on its own thread and checks that a sent mouse movement arrives at the server.
 * One checks that a refused connection reaches the failure callback. One checks that ServerInfo
 * gets back the MAC address the server was built with. Tests that start a server keep it in a
 * field so the @After method can stop it.
 */
package codes.soloware.couchpotato.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import codes.soloware.couchpotato.client.messages.MouseMovement;
import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;
import codes.soloware.couchpotato.server.StandInServer;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest
{
	/**
	 * Shared with ServerListActivityTest, whose found-server checks expect this same address back
	 * from the server.
	 */
	static final MediaAccessControlAddress MAC=new MediaAccessControlAddress("00:11:22:AA:BB:CC");
	private StandInServer server;
	
	static StandInServer startServer() throws Exception
	{
		StandInServer server=new StandInServer(MAC);
		
		server.start();
		return server;
	}
	
	/**
	 * Waits up to five seconds for the server to have received the given messages, then returns
	 * what it has.
	 */
	static List<String> awaitMessages(StandInServer server, int count) throws InterruptedException
	{
		// 100 polls of 50 ms give the five seconds. If fewer messages arrive, the list is still
		// returned, so the assertion shows what did come.
		for(int i=0;i<100&&server.getReceived().size()<count;i++)
		{
			Thread.sleep(50);
		}
		return server.getReceived();
	}
	
	@After
	public void stopServer()
	{
		// This is null in the test that never starts a server. Every server binds the same port,
		// so stopping it frees that port for the next test.
		if(this.server!=null)
		{
			this.server.stop();
		}
	}
	
	@Test
	public void forwardedMessageReachesServer() throws Exception
	{
		this.server=startServer();
		CountDownLatch failed=new CountDownLatch(1);
		ServerForwarder forwarder=new ServerForwarder(InetAddress.getLoopbackAddress(),failed::countDown);
		Thread thread=new Thread(forwarder);
		
		thread.start();
		forwarder.send(new MouseMovement(1.5f,-2f));
		assertEquals("[MouseMovement(1.5, -2.0)]",awaitMessages(this.server,1).toString());
		forwarder.enqueueStop();
		thread.join(5000);
		// A count still at 1 shows the failure callback never ran, either while sending or while
		// stopping.
		assertEquals(1,failed.getCount());
	}
	
	@Test
	public void refusedConnectionRunsFailureCallback() throws Exception
	{
		CountDownLatch failed=new CountDownLatch(1);
		
		// No server is started in this test, so the connection to loopback is refused and the
		// latch should drop within ten seconds.
		new Thread(new ServerForwarder(InetAddress.getLoopbackAddress(),StandInServer.PORT,1,failed::countDown)).start();
		assertTrue(failed.await(10,TimeUnit.SECONDS));
	}
	
	@Test
	public void serverInfoAsksServerForMac() throws Exception
	{
		this.server=startServer();
		assertEquals(MAC,new ServerInfo(InetAddress.getLoopbackAddress()).getMacAddress());
		// The request's text carries the address it was sent from.
		assertEquals("[MediaAccessControlAddressRequest(127.0.0.1)]",this.server.getReceived().toString());
	}
}
