/*
 * Supplies a new AsyncTask on each call, because a single AsyncTask instance can be executed only
 * once.
 */
package codes.soloware.couchpotato.client;

import android.os.AsyncTask;

public interface AsyncTaskFactory
{
    public AsyncTask createTask();
}
