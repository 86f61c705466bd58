package com.calvibex.stupidtestapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * A screen that opens other screens: the new one replaces it in the activity's main_content, and
 * the change goes onto the back stack, so the screens' home and back buttons pop back to it.
 */
public class BaseContainerFragment extends Fragment {

    public void replaceFragment(Fragment fragment, String backStackName) {
        replace(getActivity().getSupportFragmentManager().beginTransaction(), fragment, backStackName);
    }

    /**
     * The same, with the new screen sliding up from the bottom.
     */
    public void replaceFragmentAnimDownToTop(Fragment fragment, String backStackName) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.down_to_top, 0);
        replace(transaction, fragment, backStackName);
    }

    private void replace(FragmentTransaction transaction, Fragment fragment, String backStackName) {
        transaction.replace(R.id.main_content, fragment);
        transaction.addToBackStack(backStackName);
        transaction.commit();
    }
}
