/*
 * Forwards queued messages to one server over a Kryonet TCP connection, from the thread that calls
 * run. Any thread adds messages through send to an unbounded blocking queue. run, allowed only
 * once per instance, connects with retries, then takes messages in order and sends each one until
 * it takes an ExitSignal, which comes from enqueueStop or from DisconnectListener when the link
 * drops. Messages sent before the connection exists wait in the queue.
 */
package codes.soloware.couchpotato.client;

import com.esotericsoftware.kryonet.Client;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ServerForwarder
	implements MessageSink, Runnable
{
	private static final Logger LOG=LoggerFactory.getLogger(ServerForwarder.class);
	private final InetAddress address;
	private final int port;
	private final int connectionAttempts;
	private final Runnable failureCallback;
	private final BlockingQueue<Object> outbox;
	/**
	 * Guarded by synchronizing on this, so a second call to run returns at once instead of opening
	 * a second connection.
	 */
	private boolean started;
	
	public ServerForwarder(InetAddress address, int port, int connectionAttempts, Runnable failureCallback)
	{
		super();
		
		if(address==null)
		{
			throw new NullPointerException("Given server address is null.");
		}
		else if(port<0)
		{
			throw new IllegalArgumentException("Given port number is negative.");
		}
		else if(connectionAttempts<0)
		{
			throw new IllegalArgumentException("Given number of connection attempts is negative.");
		}
		else
		{
			this.address=address;
			this.port=port;
			this.connectionAttempts=connectionAttempts;
			this.failureCallback=failureCallback;
			this.outbox=new LinkedBlockingQueue<Object>();
			this.started=false;
			
			if(ServerForwarder.LOG.isDebugEnabled())
			{
				ServerForwarder.LOG.debug("Instantiated. Will forward messages to "+address.getHostAddress()+" on port "+port+'.');
			}
		}
	}
	
	public ServerForwarder(InetAddress address, int port, Runnable failureCallback)
	{
		this(address,port,5,failureCallback);
	}
	
	public ServerForwarder(InetAddress address, Runnable failureCallback)
	{
		this(address,4198,failureCallback);
	}
	
	/**
	 * Sends an {@link ExitSignal} to the queue so the sending loop in {@link #run()} will terminate.
	 */
	public final void enqueueStop()
	{
		this.outbox.add(new ExitSignal());
	}
	
	@Override
	public void send(Serializable message)
	{
		this.outbox.add(message);
	}
	
	@Override
	public void run()
	{
		ServerForwarder.LOG.info("Running.");
		synchronized(this)
		{
			if(this.started)
			{
				ServerForwarder.LOG.warn("Run called more than once on the same instance. Aborting.");
				return;
			}
			else
			{
				this.started=true;
			}
		}
		
		Client client=new Client();
		
		client.setName("Connection to "+this.address.getHostAddress());
		client.addListener(new LoggingKryonetListener(ServerForwarder.LOG,new DisconnectListener(this)));
		KryoRegistry.registerMessageTypes(client.getKryo());
		client.start();
		try
		{
			// The first try counts as one attempt: with 5 attempts, four retries follow a failure,
			// each after a 2000 ms pause, and with 0 or 1 the first IOException is rethrown.
			int remaining=this.connectionAttempts-1;
			Object body;
			
			while(true)
			{
				try
				{
					// Waits up to 5000 ms and uses the same port for TCP and UDP.
					client.connect(5000,this.address,this.port,this.port);
					break;
				}
				catch(IOException ex)
				{
					if(remaining>0)
					{
						ServerForwarder.LOG.info("Connection attempt failed. Tries remaining: {}",remaining);
						
						Thread.sleep(2000);
						remaining--;
					}
					else
					{
						throw ex;
					}
				}
			}
			while(true)
			{
				// take blocks until something is queued; anything queued after the ExitSignal is
				// never sent.
				body=this.outbox.take();
				if(body instanceof ExitSignal)
				{
					ServerForwarder.LOG.info("Exiting send loop.");
					break;
				}
				else
				{
					client.sendTCP((Serializable)body);
				}
			}
		}
		catch(IOException ex)
		{
			ServerForwarder.LOG.debug("Unable to connect to {}.",this.address.getHostAddress(),ex);
		}
		catch(InterruptedException ex)
		{
			// An interrupt leaves any queued messages unsent.
			ServerForwarder.LOG.info("Thread interrupted by another object.",ex);
		}
		finally
		{
			// The callback runs whenever the client is not connected here. That covers a failed
			// connect and also a dropped link, because DisconnectListener's ExitSignal reaches
			// this point after the client has already disconnected.
			if(client.isConnected())
			{
				client.close();
			}
			else if(this.failureCallback!=null)
			{
				this.failureCallback.run();
			}
			
			// Stops the update thread that client.start() began.
			client.stop();
		}
		ServerForwarder.LOG.info("Finished running.");
	}
}
