/*
 * Gives fragments a swipe-to-refresh setup that reloads app data through MainViewModel and passes
 * the outcome to hooks that subclasses can override.
 */
package com.zalvonia.amarrechargebd.fragments;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;

public abstract class BaseFragment extends Fragment {

    /**
     * Each pull shows the spinner and calls viewModel.loadData. Both callbacks clear the spinner
     * before calling onSwipeRefreshSuccess or onSwipeRefreshError. With a null viewModel, the
     * spinner is cleared at once and neither hook runs.
     */
    protected void swipeRefresh(SwipeRefreshLayout swipeRefreshLayout, MainViewModel viewModel)
    {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);

            if (viewModel != null) {
                viewModel.loadData(new AppDataManager.AppDataCallback() {
                    @Override
                    public void onSuccess(AppDataManager.AppDataBundle bundle) {
                        swipeRefreshLayout.setRefreshing(false);
                        onSwipeRefreshSuccess(bundle);
                    }

                    @Override
                    public void onError(String message) {
                        swipeRefreshLayout.setRefreshing(false);
                        onSwipeRefreshError(message);
                    }
                });
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Does nothing unless a subclass overrides it; the error hook below works the same way.
     */
    protected void onSwipeRefreshSuccess(AppDataManager.AppDataBundle bundle) {}

    protected void onSwipeRefreshError(String message){}
}
