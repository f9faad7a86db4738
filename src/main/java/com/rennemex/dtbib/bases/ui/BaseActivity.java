/*
 * Base activity that copies the launching intent's extras into a field and, on each lifecycle
 * callback, passes L.d the simple class name joined with the callback's name. Both onCreate
 * overloads do the same work, so subclasses can read extras after calling super whichever overload
 * runs. Login checks are handed to ActivityHelper with this activity.
 */
package com.rennemex.dtbib.bases.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

import com.rennemex.dtbib.bases.ui.activity.ActivityHelper;
import com.rennemex.dtbib.bases.ui.activity.ActivityStateChecker;
import com.rennemex.dtbib.bases.utils.L;

public abstract class BaseActivity extends Activity implements ActivityStateChecker {

    /**
     * Extras of the launching intent, set in onCreate; null when the intent carries no extras, so
     * subclasses must check before reading keys.
     */
    protected Bundle extras;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Read after super so the intent is available; repeated in the other overload so the field
        // is set whichever one the framework calls.
        extras = getIntent().getExtras();
        L.d(getClass().getSimpleName() + "calling onCreate");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        L.d(getClass().getSimpleName() + "calling onCreate");
    }




    @Override
    protected void onResume() {
        super.onResume();
        L.d(getClass().getSimpleName() + "calling onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        L.d(getClass().getSimpleName() + "calling onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        L.d(getClass().getSimpleName() + "calling onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.d(getClass().getSimpleName() + "calling onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.d(getClass().getSimpleName() + "calling onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.d(getClass().getSimpleName() + "calling onDestroy");
    }

    @Override
    public boolean isLoginRequired() {
        return ActivityHelper.isLoginRequired(this);
    }
}
