package codes.soloware.couchpotato.client;

import android.os.AsyncTask;

/**
 * A task whose result climbs, once it has finished, to the onPostExecute of the task it was made
 * with, and so on up to the top of the chain.
 */
public abstract class ChainableTask<Params, Progress, Result>
	extends AsyncTask<Params, Progress, Result>
{
	/**
	 * Null marks the top of the chain, where a result goes no further.
	 */
	private final ChainableTask<?, ?, Result> parent;
	
	public ChainableTask()
	{
		this(null);
	}
	
	public ChainableTask(ChainableTask<?, ?, Result> parent)
	{
		super();
		
		this.parent=parent;
	}
	
	@Override
	protected void onPostExecute(Result result)
	{
		if(this.parent!=null)
		{
			// The parent's own onPostExecute runs next, so each level may act on the result before
			// passing it up.
			this.parent.onPostExecute(result);
		}
	}
}
