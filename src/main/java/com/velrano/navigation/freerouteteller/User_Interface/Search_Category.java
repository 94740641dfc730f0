/*
 * Shows the fixed list returned by SearchCategory.getSearchCategoryList() in a vertical
 * RecyclerView with dividers and default item animations. SC_RecyclerViewAdapter renders the list
 * and receives the host activity.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrano.navigation.freerouteteller.Adopter.SC_RecyclerViewAdapter;
import com.velrano.navigation.freerouteteller.Model_Classes.SearchCategory;
import com.velrano.navigation.freerouteteller.R;

public class Search_Category extends Fragment
{

    // region Fragment Lifecycle

    @BindView(R.id.rvCategoriesSearchCategory) RecyclerView rvCategories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search_category, container, false);
        // Assigns rvCategories through Search_Category_ViewBinding. It must run before the
        // RecyclerView calls below, which would otherwise use a null field.
        ButterKnife.bind(this,view);

        // set properties of RecyclerView
        rvCategories.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        rvCategories.setLayoutManager(layoutManager);
        // The divider orientation comes from the layout manager, which is vertical by default, so
        // lines are drawn between rows.
        rvCategories.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));
        rvCategories.setItemAnimator(new DefaultItemAnimator());
        // Receives the activity rather than the fragment, so the adapter works with the host
        // screen's context.
        SC_RecyclerViewAdapter recyclerViewAdapter = new SC_RecyclerViewAdapter(getActivity(), SearchCategory.getSearchCategoryList());
        rvCategories.setAdapter(recyclerViewAdapter);

        return view;
    }

    // endregion Fragment Lifecycle
}
