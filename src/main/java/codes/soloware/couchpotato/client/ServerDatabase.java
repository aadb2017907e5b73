package codes.soloware.couchpotato.client;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import codes.soloware.couchpotato.data.server.MacRecord;
import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;
import codes.soloware.couchpotato.data.server.ServerDiscovery;
import codes.soloware.couchpotato.data.server.ServerEntry;
import codes.soloware.couchpotato.data.server.ServerSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents a set of CouchPotato servers as a database table, with interfaces for updating and retrieving entries.
 */
public class ServerDatabase
	extends SQLiteOpenHelper
	implements ServerDiscovery
{
	/**
	 * Table "servers" has name and MAC columns, both TEXT UNIQUE NOT NULL.
	 */
	private static final Logger LOG=LoggerFactory.getLogger(ServerDatabase.class);
	
	/**
	 * Instantiates a new server database with the default name.
	 * @param context the context to retrieve the database from
	 */
	public ServerDatabase(Context context)
	{
		// The application context keeps the helper from holding on to an activity. Version 1 is
		// the schema version; changing it triggers a full recreate.
		super(context.getApplicationContext(),"servers.database",null,1);
		ServerDatabase.LOG.info("Instantiated.");
	}
	
	/**
	 * Builds a set of content values from the given server entry.
	 * @param entry the entry to construct the local database table row of
	 * @return the set of database field names and values for the row
	 */
	public static ContentValues toContentValues(ServerEntry entry)
	{
		ContentValues output=new ContentValues();
		
		// Null name or MAC values throw here instead of being stored.
		output.put("name",entry.getName().toString());
		output.put("MAC",entry.getMacAddress().toString());
		return output;
	}
	
	/**
	 * Destroys the entire database table and simply re-creates it.
	 *
	 * <p>
	 * This method is meant to be used on outdated databases that cannot be upgraded.
	 * </p>
	 * @param database the target to recreate
	 */
	private void recreate(SQLiteDatabase database)
	{
		// All stored servers are lost; no data is migrated.
		database.execSQL("DROP TABLE IF EXISTS "+"servers");
		this.onCreate(database);
	}
	
	@Override
	public ServerSource[] discoverServers()
	{
		return this.readServers();
	}
	
	/**
	 * @return the information stored in the servers table
	 */
	public ServerEntry[] readServers()
	{
		SQLiteDatabase database=null;
		Cursor cursor=null;
		List<ServerEntry> output=new LinkedList<ServerEntry>();
		String[] fields={"name","MAC"};
		
		try
		{
			// Each call opens the database and closes it in the finally block.
			database=super.getReadableDatabase();
			cursor=database.query("servers",fields,null,null,null,null,null,null);
			if(cursor.moveToFirst())
			{
				do
				{
					MacRecord builder=new MacRecord();
					
					builder.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
					// An invalid stored MAC throws IllegalArgumentException and ends the read.
					// Rows read before it are still returned.
					builder.setMacAddress(new MediaAccessControlAddress(cursor.getString(cursor.getColumnIndexOrThrow("MAC"))));
					
					output.add(builder.toEntry());
				}
				while(cursor.moveToNext());
			}
		}
		catch(SQLiteException ex)
		{
			ServerDatabase.LOG.info("Unable to open the database.",ex);
		}
		catch(IllegalArgumentException ex)
		{
			// This also catches MAC parse failures, not only unknown column names.
			ServerDatabase.LOG.info("One of the database field names is incorrect.",ex);
		}
		finally
		{
			if(cursor!=null)
			{
				cursor.close();
			}
			if(database!=null)
			{
				database.close();
			}
		}
		return output.toArray(new ServerEntry[0]);
	}
	
	@Override
	public final void onCreate(SQLiteDatabase database)
	{
		StringBuilder sql=new StringBuilder();
		
		sql.append("CREATE TABLE ");
		sql.append("servers");
		sql.append('('); //begin field declarations
		sql.append("name");
		// UNIQUE on both columns lets the REPLACE in ServerRegistration remove any row that
		// clashes on name or MAC.
		sql.append(" TEXT UNIQUE NOT NULL, ");
		sql.append("MAC");
		sql.append(" TEXT UNIQUE NOT NULL");
		sql.append(')');
		database.execSQL(sql.toString());
		ServerDatabase.LOG.info("Created database table \"{}\".","servers");
	}
	
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Any version change, up or down, drops and recreates the table.
		this.recreate(db);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		this.recreate(db);
	}
}
