/*
 * Base for titled screens that show a single fragment. initViews adds one instance of
 * getFragmentClass() to the container, passing the launch extras as its arguments, and skips this
 * when a restore has already put a fragment back.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

/**
 * A titled screen that hosts one fragment, of the class getFragmentClass() names. Subclasses set
 * the title in initViews() and then call super.initViews(). The fragment gets this activity's
 * extras as its arguments.
 */
public abstract class SingleFragmentActivity extends TitleActivity {

    /**
     * @return the class of the fragment to show; it needs a public no-argument constructor
     */
    public abstract Class<? extends Fragment> getFragmentClass();

    @Override
    protected int getContentView() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void initViews() {
        FragmentManager fm = getSupportFragmentManager();
        // After a restore the fragment manager has already put the fragment back.
        if (fm.findFragmentById(R.id.fl_activity_single_fragment_container) == null) {
            // Fragment.instantiate builds the fragment through its no-argument constructor and
            // sets the extras as its arguments. The extras are null when the intent carried none.
            Fragment fragment = Fragment.instantiate(this, getFragmentClass().getName(), getIntent().getExtras());
            // A plain commit is enough here, because this runs during creation, before any state
            // has been saved.
            fm.beginTransaction().add(R.id.fl_activity_single_fragment_container, fragment).commit();
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @Override
    protected void onViewInitialized() {
    }
}
