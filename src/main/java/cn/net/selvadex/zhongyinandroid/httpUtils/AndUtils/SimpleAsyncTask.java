/*
 * Runs a subclass's doInBackground on a new thread. onPreExecute runs first on the caller's
 * thread, and onPostExecute runs afterwards on the thread whose Looper the handler was bound to
 * when the task was created.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class SimpleAsyncTask {

	/**
	 * The handler binds to the creating thread's Looper, so the task must be constructed on a
	 * thread that has one.
	 */
	private final MyHandler mHandler = new MyHandler(this);

	public void onPreExecute(){
	}

	public void onPostExecute() {
	}

	public void execute() {
		onPreExecute();
		new Thread() {
			@Override
			public void run() {
				doInBackground();
				mHandler.sendEmptyMessage(0);
			}
		}.start();
	}

	public abstract void doInBackground();

	/* Use static class to prevent memory leak. */
	static class MyHandler extends Handler {

		private WeakReference<SimpleAsyncTask> mTarget;

	   	public MyHandler(SimpleAsyncTask target) {
	        mTarget = new WeakReference<SimpleAsyncTask>(target);
	    }
		
		@Override
		public void handleMessage(Message msg) {
			SimpleAsyncTask instance = mTarget.get();
			// Skips the callback if the task was garbage collected before the background work
			// finished.
			if(instance != null) instance.onPostExecute();
		}
	}
}
