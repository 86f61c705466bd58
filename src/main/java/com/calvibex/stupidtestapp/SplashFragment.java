/*
 * Shows a splash layout and, 1500 ms after the view is created, replaces the main_content
 * container with HomeFragment. On Android 6.0 (API 23) and later it then asks in one request for
 * whichever of external-storage write and phone-state read are not yet granted. Each time it
 * resumes, it tells MainActivity to hide its ad view. Any exception in the timed step is printed
 * and dropped, so the splash simply stays on screen.
 */
package com.calvibex.stupidtestapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SplashFragment extends Fragment {
    /**
     * Set in onCreateView and read later by the timed runnable to instantiate HomeFragment.
     */
    Context context;
    /**
     * Delay in milliseconds between creating the view and swapping in HomeFragment.
     */
    private static int SPLASH_TIME_OUT = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showAdView(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_splash, container, false);
        context = getActivity();
        // The Handler uses the Looper of the thread running onCreateView, so run executes there.
        // The posted runnable is never removed and can outlive this fragment, which is why run
        // checks getActivity first.
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (getActivity() != null) {
                    try {
                        Fragment fragment = HomeFragment.instantiate(context, HomeFragment.class.getName());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                                .beginTransaction();
                        // HomeFragment's class name is used as the tag, so later code can find it
                        // with findFragmentByTag.
                        transaction.replace(R.id.main_content, fragment, fragment.getClass().getName());
                        // The splash may end while the app is in the background, after the state
                        // was saved, so this commit must not throw.
                        transaction.commitAllowingStateLoss();

                        // Runtime permission checks exist only from API 23; on older versions the
                        // manifest grants these permissions at install.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Only permissions still denied are collected, so when both are
                            // granted no request is made.
                            ArrayList<String> permission = new ArrayList<>();
                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                permission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }

                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    android.Manifest.permission.READ_PHONE_STATE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                permission.add(android.Manifest.permission.READ_PHONE_STATE);
                            }
                            if (permission.size() > 0) {
                                // A single request carries one or both names with request code 11,
                                // and the result goes to the activity's
                                // onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(getActivity(),
                                        permission.toArray(new String[permission.size()]),
                                        11);
                            }
                        }
                    } catch (Exception e) {
                        // The error is only logged: there is no retry, and the splash stays on
                        // screen.
                        e.printStackTrace();
                    }
                }
            }
        }, SPLASH_TIME_OUT);
        return v;
    }
}
