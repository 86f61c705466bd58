/*
 * Runs the hint screen of one question. onCreateView binds the views and, when a level is given,
 * takes the callback from the target QuestionsFragment. onResume refreshes the remaining-hint
 * count and the remove-ads button. Every click goes to hintOnclick, which either acts through the
 * host MainActivity or calls showDialog. showDialog spends hints through isHintRemain and
 * updateHintRemain and builds a hint or buy dialog into the shared field mView; the shared field
 * dialog lets any listener dismiss the dialog that is open.
 */
package com.calvibex.stupidtestapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvibex.stupidtestapp.callbacks.IOptionClick;
import com.calvibex.stupidtestapp.util.SharePreferenceFile;

import java.io.File;

/**
 * Shows one question's hint options: spending hints on a hint or the answer, buying hints,
 * sharing, rating and ad actions. It reads the arguments "level", "hint" and "questionNo", and
 * the callback of its target, the question screen.
 */
public class HintFragment extends Fragment {
    /**
     * Taken from the target fragment in onCreateView; only showAnswer is called on it, after three
     * hints have been deducted.
     */
    private IOptionClick iOptionClick;
    /**
     * levelKey is only checked for null to decide whether the hint and answer buttons act;
     * hintName is the text put into the hint dialog.
     */
    String levelKey, hintName;
    private String questionNo, hintValue;
    /**
     * Holds the dialog last shown by showDialog, so the close, OK and buy-option listeners can
     * dismiss it.
     */
    AlertDialog dialog;
    @Bind(R.id.question_no_set)
    TextView question_no_set;
    @Bind(R.id.hit_remain)
    TextView hintRemain;

    /**
     * Content view of the next dialog, built by showDialog or showBuyHintDialog; it stays null
     * when no dialog should open.
     */
    View mView = null;

    public HintFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_hint, container, false);
        ButterKnife.bind(this, v);
        // These fields are set only when a "level" argument exists. With levelKey null, the hint
        // and answer buttons do nothing, so the callback is never used while unset.
        if (getArguments() != null && getArguments().getString("level") != null) {
            // The target fragment must be a QuestionsFragment here, or the cast throws.
            iOptionClick = ((QuestionsFragment) getTargetFragment()).iOptionClick;
            levelKey = getArguments().getString("level");
            hintName = getArguments().getString("hint");
            questionNo = getResources().getString(R.string.question_no) + " " + getArguments().getInt("questionNo");
            question_no_set.setText(questionNo);
        }
        return v;
    }

    /**
     * INVISIBLE keeps the button's layout space. getView() is non-null here because this is called
     * from onResume, after onCreateView has returned the view.
     */
    void hideRemoveAdView() {
        if (SharePreferenceFile.getInstance(getActivity()).getSharedPrefBooleanData(getActivity(), SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED)) {
            getView().findViewById(R.id.remove_ads).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Asks the host to show an interstitial ad each time this view is created.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).showChartboostIntrestitialAd();

    }

    @OnClick({R.id.buy_hint, R.id.back_image, R.id.share_image, R.id.get_hint, R.id.get_answer, R.id.watch_vedio_hint, R.id.leave_rating, R.id.like_us_facebook, R.id.remove_ads})
    public void hintOnclick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.share_image:
                // Sharing passes the raw question number from the arguments, not the formatted
                // questionNo text.
                getOpenIntent("" + getArguments().getInt("questionNo"));
                break;
            // buy_hint and get_hint fall through to the same call, and showDialog then tells them
            // apart by the id passed in.
            case R.id.buy_hint:
            case R.id.get_hint:
                showDialog(view.getId());
                break;
            case R.id.get_answer:
                showDialog(view.getId());
                break;
            case R.id.watch_vedio_hint:
                ((MainActivity) getActivity()).showVideoAd();
                break;
            case R.id.leave_rating:
                rateApp();
                break;
            case R.id.like_us_facebook:
                ((MainActivity) getActivity()).likeOnFB();
                break;
            // Starts the remove-ads purchase through the helper. hideRemoveAdView hides this
            // button in onResume whenever the KEY_IS_AD_IN_APP_PURCHASED preference is true.
            case R.id.remove_ads:
                ((MainActivity) getActivity()).helper.showUnlockLevelDialogInApp("DumbTestRemoveAds");
                break;

            default:
                break;
        }

    }

    /**
     * Tries the store app's market: link first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the web page of the same listing is opened instead.
     */
    public void rateApp() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.examplegames.dumbtest"));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.examplegames.dumbtest&hl=en"));
            startActivity(rateIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showAdView(false);
        hideRemoveAdView();
        // Recomputed on every resume from the host's isHintRemain, so a count changed elsewhere
        // appears when the fragment comes back.
        hintValue = getResources().getString(R.string.remaining_hints_3_1) + ((MainActivity) getActivity()).isHintRemain();
        hintRemain.setText(hintValue);
    }


    /**
     * Shares the share_info text, formatted with the question number, together with the host's
     * mScreenShotPath file as an image stream. The read-permission flag lets the receiving app
     * open that URI.
     */
    public void getOpenIntent(String questionNo) {
        Intent sendIntent = new Intent();
        String msg = String.format(getString(R.string.share_info), questionNo);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(((MainActivity) getActivity()).mScreenShotPath)));
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("image/*");
        startActivity(sendIntent);
    }

    /**
     * Shared by the four buy options of showBuyHintDialog. It dismisses the open dialog first,
     * then starts the purchase for the product id that matches the clicked option.
     */
    private View.OnClickListener hintOption = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dialog != null)
                dialog.dismiss();
            switch (view.getId()) {
                case R.id.hint_buy_1:
                    ((MainActivity) getActivity()).helper.showBuyHintDialogInAPp("dumbtesthints3");
                    break;
                case R.id.hint_buy_2:
                    ((MainActivity) getActivity()).helper.showBuyHintDialogInAPp("dumbtesthints7");
                    break;
                case R.id.hint_buy_3:
                    ((MainActivity) getActivity()).helper.showBuyHintDialogInAPp("dumbtesthints12");
                    break;
                case R.id.hint_buy_4:
                    ((MainActivity) getActivity()).helper.showBuyHintDialogInAPp("dumbtesthints20");
                    break;
            }
        }
    };

    public void showDialog(int id) {


        // Reset before each call so a view left from an earlier call is not shown again when this
        // call builds none, for example get_hint while levelKey is null.
        mView = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // 0 marks the hint dialog and 1 the buy dialog; -1 means no listener is wired. A dialog is
        // shown only if mView was built below.
        int dialogOpenStatus = -1;
        switch (id) {
            case R.id.buy_hint:
                dialogOpenStatus = 1;
                showBuyHintDialog();
                break;
            case R.id.get_hint:
                if (levelKey != null) {
                    // At least one hint is needed. With 1 left, the hint dialog opens and the
                    // count becomes 0; with 0 left, the buy dialog opens instead.
                    if (((MainActivity) getActivity()).isHintRemain() >= 1) {
                        dialogOpenStatus = 0;
                        mView = inflater.inflate(R.layout.dialog_hint, null);
                                /*Deduct one hint*/
                        ((MainActivity) getActivity()).updateHintRemain(((MainActivity) getActivity()).isHintRemain() - 1);
                        hintValue = getResources().getString(R.string.remaining_hints_3_1) + " " + ((MainActivity) getActivity()).isHintRemain();
                        hintRemain.setText(hintValue);
                    } else {
                        dialogOpenStatus = 1;
                        showBuyHintDialog();
                    }
                }

                break;
            case R.id.get_answer:

                if (levelKey != null) {
                    // The answer costs three hints, so more than two are needed. With 5 left the
                    // count drops to 2; with 2 left the buy dialog opens.
                    if (((MainActivity) getActivity()).isHintRemain() > 2) {
                        // mView stays null on this path, so no dialog opens. The answer goes
                        // straight to the question screen through showAnswer, and this fragment is
                        // popped.
                        dialogOpenStatus = -1;
                                /*Deduct three hints*/
                        ((MainActivity) getActivity()).updateHintRemain(((MainActivity) getActivity()).isHintRemain() - 3);
                        hintValue = getResources().getString(R.string.remaining_hints_3_1) + " " + ((MainActivity) getActivity()).isHintRemain();
                        hintRemain.setText(hintValue);
                        iOptionClick.showAnswer("");
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        dialogOpenStatus = 1;
                        showBuyHintDialog();
                    }
                }

                break;

        }
        if (mView != null) {
            builder.setView(mView);
            dialog = builder.create();
            dialog.show();
            if (dialogOpenStatus == 0) {
                // ans_hint keeps its layout text when no "hint" argument was passed.
                TextView hintText = (TextView) mView.findViewById(R.id.ans_hint);
                if (hintName != null)
                    hintText.setText(hintName);

                mView.findViewById(R.id.ok_dismis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // getActivity may be null if the fragment was detached while the dialog
                        // was open.
                        if (getActivity() != null)
                            getActivity().getSupportFragmentManager().popBackStack();
                    }
                });
            } else if (dialogOpenStatus == 1) {
                mView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView = null;
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Builds the buy dialog's view into mView. Each option shows its label plus the helper's price
     * string for its product id, and all four share the hintOption listener. Nothing opens here;
     * showDialog shows the view afterwards.
     */
    private void showBuyHintDialog() {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        mView = inflater.inflate(R.layout.dialogue_layout, null);

        ((TextView) mView.findViewById(R.id.hint_buy_1)).setText(getString(R.string.dialog_hint1) + " " + ((MainActivity) getActivity()).helper.getPriceString("dumbtesthints3"));
        ((TextView) mView.findViewById(R.id.hint_buy_2)).setText(getString(R.string.dialog_hint2) + " " + ((MainActivity) getActivity()).helper.getPriceString("dumbtesthints7"));
        ((TextView) mView.findViewById(R.id.hint_buy_3)).setText(getString(R.string.dialog_hint3) + " " + ((MainActivity) getActivity()).helper.getPriceString("dumbtesthints12"));
        ((TextView) mView.findViewById(R.id.hint_buy_4)).setText(getString(R.string.dialog_hint4) + " " + ((MainActivity) getActivity()).helper.getPriceString("dumbtesthints20"));

        mView.findViewById(R.id.hint_buy_1).setOnClickListener(hintOption);
        mView.findViewById(R.id.hint_buy_2).setOnClickListener(hintOption);
        mView.findViewById(R.id.hint_buy_3).setOnClickListener(hintOption);
        mView.findViewById(R.id.hint_buy_4).setOnClickListener(hintOption);

    }
}
