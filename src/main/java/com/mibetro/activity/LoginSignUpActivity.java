package com.mibetro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.mibetro.R;

import app.account.LoginFragment;
import app.account.LoginTypeFragment;

/**
 * The launcher and the host of the sign-in screens. Started without extras it shows the splash and
 * routes through checkAndRoute; started by openLogin or a logout it shows the login screens in
 * R.id.login_frame.
 */
public class LoginSignUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean openUserSelection = getIntent().getBooleanExtra("openUserSelection", false);
        // This checks whether the extras are present, not their values. An openUserSelection of
        // false still opens the login screens.
        if (!getIntent().hasExtra("openUserSelection") && !getIntent().hasExtra("isLogout")) {
            setContentView(R.layout.activity_splash);
            // The splash stays a moment, which also gives the device token time to arrive.
            new Handler().postDelayed(() -> {
                // Skipped when the activity finished during the wait.
                if (!isFinishing()) checkAndRoute();
            }, 2000);
            return;
        }
        setContentView(R.layout.activity_login);
        setSupportActionBar(findViewById(R.id.toolbarTB));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager restores the screen that was shown; replacing it
        // here would discard it.
        if (savedInstanceState == null) {
            // A user without a role (role 5) is sent to the role selection; others log in.
            Fragment fragment = openUserSelection ? new LoginTypeFragment() : new LoginFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.login_frame, fragment).commit();
        }
    }

    /**
     * Header of the login screens: with showBack the bar shows with its back arrow and the title,
     * otherwise it is hidden. The login screens have no right-hand icon.
     */
    public void setHeaderState(boolean showBack, String title, boolean showIcon) {
        // With no action bar, the header is left as it is.
        if (getSupportActionBar() != null) {
            if (showBack) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
