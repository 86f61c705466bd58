/*
 * Instruction screen, hosted by MainActivity. Its home icon pops the top back stack entry, its
 * logo opens a contact web page, and its restore text asks MainActivity's helper to fetch the
 * purchase inventory.
 */
package com.calvibex.stupidtestapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class InstructionFragment extends BaseContainerFragment {

    @Bind(R.id.inst_logo_click)
    ImageView instruct_logo;
    @Bind(R.id.inst_home)
    ImageView inst_home_img;
    @Bind(R.id.text_restore_purchase)
    TextView restorePurchase;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instruction, container, false);
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).showAdView(true);
        return view;
    }

    @OnClick(R.id.text_restore_purchase)
    public void onRestore() {
    ((MainActivity) getActivity()).helper.recieveInventory();
    }
    @OnClick(R.id.inst_home)
    public void goHome() {
        // popBackStack is queued and runs later on the main thread; with an empty back stack it
        // does nothing.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.inst_logo_click)
    public void goBuzido() {
    startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.acmeapps.example/contact-us/")));
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showAdView(false);

    }
}
