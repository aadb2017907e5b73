package codes.soloware.couchpotato.client;

import android.database.sqlite.SQLiteDatabase;

/**
 * One change that DatabaseUpdateTask applies to an open, writable database.
 */
public interface DatabaseUpdate
{
	/**
	 * Updates the given database.
	 *
	 * <p>
	 * The database should always be in an internally consistent state before and after the update. If a failure occurs that causes the
	 * database to become inconsistent, its state should be restored to the point before the update was applied.
	 * </p>
	 * @param database the database to update
	 */
	public abstract void apply(SQLiteDatabase database);
}
