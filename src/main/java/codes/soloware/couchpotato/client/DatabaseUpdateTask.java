/*
 * Runs a batch of DatabaseUpdate objects against a writable SQLite database on a background thread
 * and reports whether every one of them succeeded. doInBackground copies the loose arguments into
 * a DatabaseUpdate array and passes them to applyUpdates, which opens the database once, applies
 * the updates in the given order and then closes it. createTask hands out a fresh task through
 * chain that shares the same open helper and takes this task as its parent, since an AsyncTask
 * instance can be executed only once.
 */
package codes.soloware.couchpotato.client;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Arrays;

/**
 * An Android task which executes a set of updates to a local database in the background.
 */
public class DatabaseUpdateTask
	extends ChainableTask
	implements AsyncTaskFactory
{
	private static final Logger LOG=LoggerFactory.getLogger(DatabaseUpdateTask.class);
	private final SQLiteOpenHelper openHelper;
	
	public DatabaseUpdateTask(SQLiteOpenHelper openHelper, ChainableTask parent)
	{
		super(parent);
		
		if(openHelper==null)
		{
			throw new NullPointerException("Given database access object is null.");
		}
		else
		{
			this.openHelper=openHelper;
			DatabaseUpdateTask.LOG.info("Instantiated.");
		}
	}
	
	public DatabaseUpdateTask chain()
	{
		// Each call builds a new task, so this instance can stay the parent of several later
		// tasks.
		return new DatabaseUpdateTask(this.openHelper,this);
	}
	
	/**
	 * A failing update is logged and turns the result false, but the updates after it still run;
	 * if the database can't be opened, no update runs and false is returned.
	 */
	protected Boolean applyUpdates(DatabaseUpdate... updates)
	{
		SQLiteDatabase database=null;
		boolean success=true;
		
		try
		{
			database=this.openHelper.getWritableDatabase();
			for(DatabaseUpdate update:updates)
			{
				try
				{
					update.apply(database);
				}
				catch(SQLException ex)
				{
					DatabaseUpdateTask.LOG.debug("Failed to apply update \"{}\" to the database.",update,ex);
					success=false;
				}
			}
		}
		catch(SQLiteException ex)
		{
			DatabaseUpdateTask.LOG.info("Unable to open the database.",ex);
			success=false;
		}
		finally
		{
			// The database stays null when getWritableDatabase threw, so there is nothing to close
			// then.
			if(database!=null)
			{
				database.close();
			}
		}
		return success;
	}
	
	@Override
	public AsyncTask createTask()
	{
		return this.chain();
	}
	@Override
	@SuppressWarnings("unchecked")
	protected Object doInBackground(Object[] args)
	{
		// Updates passed one by one arrive as a plain Object[], so they are copied into a
		// DatabaseUpdate[].
		return this.applyUpdates(Arrays.copyOf(args,args.length,DatabaseUpdate[].class));
	}
}
