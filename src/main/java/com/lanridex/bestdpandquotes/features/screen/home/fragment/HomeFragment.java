/*
 * Shows the categories as a three-column grid and forwards taps to its presenter. onAttach injects
 * the presenter from the application component. onCreateView then binds the views, builds the grid
 * and its adapter, and starts the presenter. The presenter fills the list through setData and
 * answers clicks through goToStatusSentPage, which opens the result screen for that item.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.base.BaseFragment;
import com.lanridex.bestdpandquotes.features.screen.result.ResultActivity;
import com.lanridex.bestdpandquotes.root.App;
import com.lanridex.bestdpandquotes.utils.RecyclerViewUtils;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeContract.View {

  @BindView(R.id.rv_home) RecyclerView rvHome;

  @Inject
  HomeContract.Presenter presenter;
  private HomeCategoryAdapter mAdapter;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_home, container, false);
    ButterKnife.bind(this, view);

    initComponent();

    // Runs on every view creation; since the adapter is rebuilt in initComponent, the list is not
    // duplicated.
    presenter.start(this);

    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);

    // Injection happens here, before onCreateView, so presenter is set by the time start is
    // called.
    if (context instanceof Activity) {
      ((App) ((Activity) context).getApplication()).getApplicationComponent().inject(this);
    }
  }

  private void initComponent() {

    // The column count of 3 is also passed to the spacing decoration, so the spaces line up with
    // the columns.
    rvHome.setLayoutManager(RecyclerViewUtils.newGridLayoutManager(getActivity(), 3));

    // Clicks go from the adapter to the presenter, which calls back goToStatusSentPage on this
    // fragment.
    mAdapter = new HomeCategoryAdapter(homeVM -> presenter.onClickGridItem(homeVM));
    rvHome.addItemDecoration(
        RecyclerViewUtils.newGridSpacingItemDecoration(getActivity(), 3, R.dimen.spacing_15, true));

    rvHome.setAdapter(mAdapter);
  }

  @Override
  public void setData(List<HomeVM> homeVMList) {
    mAdapter.setData(homeVMList);
  }

  @Override
  public void goToStatusSentPage(HomeVM homeVM) {
    startActivity(ResultActivity.newIntent(getActivity(), homeVM));
  }

  @Override public void showLoading() {
   showProgressDialog();
  }

  @Override public void hideLoading() {
    dismissProgressDialog();
  }
}
