/*
 * Home screen of the game: seven buttons all reach onClick, which opens the leaderboard, a social
 * page, a store search, app rating, the instructions, the level-start screen or the remove-ads
 * purchase. The host must be MainActivity, since most actions cast getActivity() to it and use its
 * methods and fields. onStart asks MainActivity's Google API client to connect at most once per
 * fragment instance. onResume hides the banner ad and, once an ad-free purchase is recorded, the
 * remove-ads button.
 */
package com.calvibex.stupidtestapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvibex.stupidtestapp.util.SharePreferenceFile;

public class HomeFragment extends BaseContainerFragment {

    private static final String TAG = "StupidTest";

    @Bind(R.id.like_us)
    ImageView like_us;
    @Bind(R.id.rate_app)
    ImageView rate_app;
    @Bind(R.id.more_app)
    ImageView more_app;
    @Bind(R.id.leader_board)
    ImageView leader_board;
    @Bind(R.id.instructions)
    TextView instructions;
    @Bind(R.id.start_game)
    TextView start;
    @Bind(R.id.remove_ad)
    TextView remove_ad;
    /**
     * Set true in onCreate and cleared on the first connect attempt, so coming back to this screen
     * does not ask again while this instance lives.
     */
    private boolean askToConnect;
    private SharePreferenceFile sharePreferenceFile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        askToConnect = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @OnClick({R.id.like_us, R.id.start_game, R.id.rate_app, R.id.instructions, R.id.leader_board, R.id.more_app,
            R.id.remove_ad})
    public void onClick(View v) {
        Log.i("id", " " + v.getId());
        // The switch keys on the clicked view's id, and each id listed in @OnClick has its own
        // case.
        switch (v.getId()) {

            case R.id.leader_board: {

                ((MainActivity) getActivity()).leaderboard();
                break;
            }

            case R.id.like_us: {
                likeOnFB();
                break;
            }
            case R.id.more_app: {
                moreapps();
                break;
            }
            case R.id.rate_app: {
                ((MainActivity) getActivity()).rateApp("com.buzido.dumbtest");
                break;
            }
            case R.id.instructions:
                Log.i("idinst", " " + v.getId());
                Fragment fragment = InstructionFragment.instantiate(getActivity(), InstructionFragment.class.getName());
                replaceFragment(fragment, HomeFragment.class.getName());
                break;

            case R.id.start_game: {
                // MainActivity's level model and its list must both be non-null before the start
                // screen opens; otherwise a short snackbar reports that no levels were found.
                if (((MainActivity) getActivity()).levelMainModel != null && ((MainActivity) getActivity()).levelMainModel.getLevelsArrayList() != null) {
                    Fragment startFragment = StartGameFragment.instantiate(getActivity(), StartGameFragment.class.getName());
                    replaceFragment(startFragment, StartGameFragment.class.getName());
                } else {
                    Snackbar.make(getView(), "No levels found", Snackbar.LENGTH_SHORT).show();

                }
                break;
            }
            case R.id.remove_ad: {
                ((MainActivity) getActivity()).helper.showUnlockLevelDialogInApp("DumbTestRemoveAds");
                break;
            }

        }
    }

    void hideRemoveAdView() {
        SharePreferenceFile.getInstance(getActivity());
        // Reads the stored ad-purchase flag. INVISIBLE, unlike GONE, keeps the button's space in
        // the layout, so the other views do not move; getView() is set here because this runs from
        // onResume.
        if (SharePreferenceFile.getSharedPrefBooleanData(getActivity(), SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED)) {
            getView().findViewById(R.id.remove_ad).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showAdView(false);
        hideRemoveAdView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A null client or an already connected one skips the connect. The flag is cleared before
        // connect(), so this instance never retries a failed attempt.
        if (((MainActivity) getActivity()).mGoogleApiClient != null) {
            if (!((MainActivity) getActivity()).mGoogleApiClient.isConnected() && askToConnect) {
                askToConnect = false;
                ((MainActivity) getActivity()).mGoogleApiClient.connect();
            }
        }
    }

    public void moreapps() {
        // Opens the store search in whatever app handles the web link; startActivity throws
        // ActivityNotFoundException if no app can view it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=acmeapps"));
        startActivity(browserIntent);
    }


    public void likeOnFB() {
        String likeUrlFB = "https://www.facebook.com/acmeapps/";
        startActivity(getOpenFacebookIntent(likeUrlFB));
    }


    public Intent getOpenFacebookIntent(String likeUrlFB) {
        Intent intent;
        String appFBUrl;
        // Falls back to the web page when the package lookup fails
        try {
            appFBUrl = "fb://acmeapps/";

            // Used only as an existence check: the returned info is discarded, and a missing
            // package throws NameNotFoundException, which the catch turns into the web intent.
            getContext().getPackageManager().getPackageInfo("com.buzido", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appFBUrl));
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(likeUrlFB));
        }
        return intent;
    }


}
