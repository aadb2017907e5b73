package codes.soloware.couchpotato.client;

import android.view.MenuItem;

/**
 * Each click creates a new task and runs it with an empty Void array, since an AsyncTask instance
 * may be executed only once.
 */
public class TaskMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final AsyncTaskFactory taskFactory;

    public TaskMenuItemClickListener(final AsyncTaskFactory taskFactory)
    {
        if (taskFactory == null)
        {
            throw new NullPointerException("Given task factory is null.");
        }

        this.taskFactory = taskFactory;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item)
    {
        taskFactory.createTask().execute(new Void[0]);

        return true;
    }
}
