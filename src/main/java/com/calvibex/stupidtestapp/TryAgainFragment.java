/*
 * Shows a try-again screen whose time_text comes from the "time" argument, and makes MainActivity
 * show its ad view each time the screen resumes. Both buttons call the activity's goBack, so they
 * have the same effect.
 */
package com.calvibex.stupidtestapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class TryAgainFragment extends BaseContainerFragment {

    @Bind(R.id.time_text)
    TextView time_text;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_again, container, false);
        ButterKnife.bind(this, view);
        // With no arguments or no "time" string, the layout's own text stays.
        if (getArguments() != null && getArguments().getString("time") != null) {
            time_text.setText(getArguments().getString("time"));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showAdView(true);
    }

    @OnClick(R.id.try_again_home)
    public void goHome() {
        ((MainActivity) getActivity()).goBack();
    }

    @OnClick(R.id.try_again)
    public void goBackHome() {
        ((MainActivity) getActivity()).goBack();
    }
}
