/*
 * Shows the level-complete screen. onCreateView inflates and binds the layout. onViewCreated then
 * fills the time and congratulation texts from the arguments "time", "level_current" and
 * "level_next". The bound click handlers either pop the back stack, open a web page, or hand the
 * work to the host activity. Every cast of getActivity() assumes the host is a MainActivity,
 * otherwise the cast throws.
 */
package com.calvibex.stupidtestapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A simple {@link Fragment} subclass.
 */
public class CompleteScreenFragment extends Fragment {

    /**
     * These ids must match the ones wired in CompleteScreenFragment$$ViewBinder; the fields stay
     * null until ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.coplete_time)
    TextView completeTime;
    @Bind(R.id.inst_home)
    ImageView instHome;
    @Bind(R.id.inst_logo_click)
    ImageView instLogoClick;
    @Bind(R.id.rate_apps)
    TextView rateApps;
    @Bind(R.id.leader_board)
    ImageView leaderBoard;
    @Bind(R.id.game1)
    ImageView game1;
    @Bind(R.id.game2)
    ImageView game2;
    @Bind(R.id.text_complete_congrats)
    TextView textComplete;

    private View mView;
    private long gameTime;
    private String nextLevel;
    private String currentLevel;

    public CompleteScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_complete_screen, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showAdView(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).showAdView(false);
        // All three values come from the arguments bundle. gameTime only keeps the "timeMilli"
        // value, and the two level strings feed the congratulation text below.
        gameTime = getArguments().getLong("timeMilli");
        currentLevel = getArguments().getString("level_current");
        nextLevel = getArguments().getString("level_next");
        if (getArguments() != null && getArguments().getString("time") != null)
            completeTime.setText(getArguments().getString("time"));


        // An empty "level_next" selects the last-level text, formatted with the current level
        // only. A null or non-empty value uses the two-argument text instead; for example, current
        // "2" and next "3" are both passed to String.format.
        if (nextLevel != null && nextLevel.isEmpty()) {
            textComplete.setText(String.format(getString(R.string.level_complete_text_last), currentLevel));
        } else {
            textComplete.setText(String.format(getString(R.string.level_complete_text), currentLevel, nextLevel));
        }
    }

    /**
     * popBackStack is queued and runs asynchronously; calling it twice removes the top two
     * back-stack entries.
     */
    @OnClick(R.id.inst_home)
    public void homego() {
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Opens the given address with ACTION_VIEW, leaving it to whatever app on the device handles
     * that link.
     */
    private void feedback(String urlFeedback) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlFeedback));
        startActivity(browserIntent);
    }

    @OnClick(R.id.inst_logo_click)
    public void appFeedback() {
        feedback("http://www.examplegames.example/contact-us/");
    }

    @OnClick(R.id.rate_apps)
    public void rateApp() {
        ((MainActivity) getActivity()).rateApp("com.examplegames.dumbtest");
    }

    @OnClick(R.id.leader_board)
    public void leaderboard() {

        ((MainActivity) getActivity()).leaderboard();
    }

    /**
     * The clicked view's id decides which package id is handed to the host's rateApp; any other id
     * does nothing.
     */
    @OnClick({R.id.game1, R.id.game2})
    public void appLink(View view) {
        switch (view.getId()) {
            case R.id.game1:
                ((MainActivity) getActivity()).rateApp("com.examplegames.hardestquizever");
                break;
            case R.id.game2:
                ((MainActivity) getActivity()).rateApp("com.examplegames.hardestquizever2");
                break;
        }
    }
}
