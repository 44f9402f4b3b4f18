/*
 * Activity base that attaches lifecycleManager after the superclass onCreate and detaches it
 * before onDestroy; the field must be set beforehand.
 */
package unnamed;

import android.os.Bundle;

public abstract class LifecycleActivity extends BaseActivity
{
	public LifecycleManager lifecycleManager;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		lifecycleManager.attach(this);
	}

	@Override
	public void onDestroy()
	{
		lifecycleManager.detach();
		super.onDestroy();
	}
}
