package com.melvarel.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A fragment that displays HTML In App Content. New instances are created
 * with the factory methods, which also load the content of the given category.
 */
public class SMInAppContentHtmlFragment extends SMInAppContentFragment {

    /**
     * Overridable factory methods are used in place of direct construction.
     */
    LinearLayoutManager createLayoutManager(Context context, int orientation, boolean reverseLayout) {
        LinearLayoutManager obj;
        obj = new LinearLayoutManager(context, orientation, reverseLayout);
        return obj;
    }

    IACHtmlLayoutAdapter createAdapter(Activity activity, SMInAppContentHtmlFragment currentFragment, ArrayList<SMInAppContent> contentList) {
        IACHtmlLayoutAdapter obj;
        obj = new IACHtmlLayoutAdapter(activity, currentFragment, contentList);
        return obj;
    }

    /**
     * Initialize a new instance of SMInAppContentHtmlFragment.
     *
     * @param category the category of content
     * @return A new instance of fragment SMInAppContentHtmlFragment or null if the fragment
     * cannot be initialized properly.
     */
    public static SMInAppContentHtmlFragment newInstance(String category) {
        // Passes -1, the only negative count that the two-argument overload accepts.
        return newInstance(category, -1);
    }

    /**
     * Initialize a new instance of SMInAppContentHtmlFragment.
     *
     * @param category the category of content
     * @param count    Number of content to return.<br>
     *                 If 0 or lower than -1, an error is logged and null is returned.
     * @return A new instance of fragment SMInAppContentHtmlFragment or null if the fragment
     * cannot be initialized properly.
     */
    public static SMInAppContentHtmlFragment newInstance(String category, int count) {
        SMInAppContentHtmlFragment fragment = null;

        try {
            if (category != null) {
                // Accepts -1 or any positive count. For example, 3 and -1 pass, while 0 and -2 log
                // a message and return null.
                if (count >= -1 && count != 0) {
                    fragment = new SMInAppContentHtmlFragment();

                    initFragment(fragment, SMContentType.Html, category, count);
                } else
                    SMLog.d("SM_SDK", "Argument 'count' is invalid");
            } else
                SMLog.d("SM_SDK", "Argument 'category' cannot be null");
        } catch (Exception e) {
            SMLog.e("SM_SDK", "An error occurred while initializing the fragment", e);
        }

        return fragment;
    }

    @Override
    View createContentView(LayoutInflater inflater, ViewGroup container) {
        View obj;
        obj = inflater.inflate(R.layout.fragment_sm_inappcontent_recycler_view, container, false);

        RecyclerView recyclerView = (RecyclerView) obj.findViewById(R.id.sm_inappcontent_recycler_view);
        Context context = getActivity();

        LinearLayoutManager layoutManager = createLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        IACHtmlLayoutAdapter adapter = createAdapter(getActivity(), this, contentList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        return obj;
    }

    @Override
    void bindContentView(View view) {
        // A new adapter is built over the current contentList, replacing the one set in
        // createContentView.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.sm_inappcontent_recycler_view);
        IACHtmlLayoutAdapter adapter = createAdapter(getActivity(), this, contentList);
        recyclerView.setAdapter(adapter);
    }
}
