/*
 * Extends the RongIM conversation fragment to hide the input extension bar for target ids 8, 9 and
 * 10 and show it for any other id. It reads targetId from the host activity's intent, as
 * ConversationActivity does. The toggle override only defers to the base class.
 */
package com.cyrolio.Rong;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cyrolio.R;

import io.rong.imkit.fragment.ConversationFragment;

public class MyConversationFragment extends ConversationFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has built the view, so rc_extension exists. It requires the
        // host intent to carry a data URI with targetId.
        String userId = getActivity().getIntent().getData().getQueryParameter("targetId");
        if (userId.equals("8")||userId.equals("9")||userId.equals("10")) {
            view.findViewById(R.id.rc_extension).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.rc_extension).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSwitchToggleClick(View v, ViewGroup inputBoard) {
        super.onSwitchToggleClick(v,inputBoard);
    }
}
