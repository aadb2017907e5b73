package codes.soloware.couchpotato.client;

import android.database.sqlite.SQLiteDatabase;

import codes.soloware.couchpotato.data.server.MacRecord;
import codes.soloware.couchpotato.data.server.ServerSource;

/**
 * Updates an entry in a ServerDatabase if one exists or creates a new one if not.
 */
public class ServerRegistration
	implements DatabaseUpdate
{
	/**
	 * Must name a table that has the name and MAC columns written by
	 * ServerDatabase.toContentValues.
	 */
	private final String tableName;
	private final ServerSource source;
	
	/**
	 * Updates/creates the given entry in the default server database table.
	 * @param source the data source for the database entry to update/create
	 * @throws NullPointerException if the given source is {@code null}
	 */
	public ServerRegistration(ServerSource source)
	{
		this("servers",source);
	}
	
	/**
	 * Updates/creates the given entry in the named database table.
	 * @param tableName the name of the table which contains the CouchPotato server entries
	 * @param source the data source for the database entry to update/create
	 * @throws NullPointerException if the given table name or source is {@code null}
	 */
	public ServerRegistration(String tableName, ServerSource source)
	{
		super();
		
		if(tableName==null)
		{
			throw new NullPointerException("Given table name is null.");
		}
		else if(source==null)
		{
			throw new NullPointerException("Given registration data source is null.");
		}
		else
		{
			this.tableName=tableName;
			this.source=source;
		}
	}
	
	@Override
	public void apply(SQLiteDatabase database)
	{
		MacRecord builder=new MacRecord();
		
		// Copying into a MacRecord builds an entry even when the source is an outside ServerSource
		// implementation.
		builder.addSource(this.source);
		// REPLACE deletes every row that clashes on name or MAC and then inserts, so a renamed
		// server or a changed MAC keeps only one row. Failures throw SQLException.
		database.replaceOrThrow(this.tableName,null,ServerDatabase.toContentValues(builder.toEntry()));
	}
}
