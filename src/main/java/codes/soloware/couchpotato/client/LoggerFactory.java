package codes.soloware.couchpotato.client;

/**
 * Makes the Logger of a class, tagged with the class's simple name.
 */
public final class LoggerFactory
{
	private LoggerFactory()
	{
		super();
	}
	
	public static Logger a(Class<?> type)
	{
		return new Logger(type.getSimpleName());
	}
}
