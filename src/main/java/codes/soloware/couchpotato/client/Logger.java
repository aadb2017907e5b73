package codes.soloware.couchpotato.client;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag: a() at info, b() at debug and c() at warning level.
 * Each {} in a message takes the next argument; a Throwable left over is logged with its stack
 * trace.
 */
public class Logger
{
	private final String tag;
	
	public Logger(String tag)
	{
		super();
		
		this.tag=tag;
	}
	
	/**
	 * @return whether debug messages are loggable under this logger's tag
	 */
	public boolean b()
	{
		return Log.isLoggable(this.tag,Log.DEBUG);
	}
	
	public void a(String message, Object... args)
	{
		this.write(Log.INFO,message,args);
	}
	
	public void b(String message, Object... args)
	{
		this.write(Log.DEBUG,message,args);
	}
	
	public void c(String message, Object... args)
	{
		this.write(Log.WARN,message,args);
	}
	
	private void write(int priority, String message, Object[] args)
	{
		StringBuilder text=new StringBuilder();
		int used=0;
		int start=0;
		int hole;
		
		while(used<args.length&&(hole=message.indexOf("{}",start))>=0)
		{
			text.append(message,start,hole).append(args[used++]);
			start=hole+2;
		}
		text.append(message.substring(start));
		if(used<args.length&&args[args.length-1] instanceof Throwable)
		{
			text.append('\n').append(Log.getStackTraceString((Throwable)args[args.length-1]));
		}
		Log.println(priority,this.tag,text.toString());
	}
}
