/*
 * Supplies the home screen with a fixed list of 18 categories and turns a category click into
 * navigation. start must run first: it stores the view that onClickGridItem later uses and pushes
 * the list at once.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import com.lanridex.bestdpandquotes.R;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements HomeContract.Presenter {

  private final HomeContract.Model mHomeModel;

  private HomeContract.View mView;

  public HomePresenter(HomeContract.Model homeModel) {
    mHomeModel = homeModel;
  }

  @Override
  public void start(HomeContract.View view) {
    // The view is stored before setData is called; onClickGridItem relies on it being set.
    mView = view;

    mView.setData(getCategoryList());

  }

  private List<HomeVM> getCategoryList() {
    // Each item holds an id, a label and a drawable resource. Ids run from 1 to 18 in display
    // order, so with three columns the grid's first row shows ids 1 to 3.
    List<HomeVM> list=new ArrayList<>();
    list.add(new HomeVM(1,"Love you", R.drawable.loveyou1));
    list.add(new HomeVM(2,"Miss you", R.drawable.miss1));
    list.add(new HomeVM(3,"Hug you", R.drawable.hugg));
    list.add(new HomeVM(4,"Kiss you", R.drawable.kiss));
    list.add(new HomeVM(5,"Love Breakup", R.drawable.lovebreakupp));
    list.add(new HomeVM(6,"Broken Heart", R.drawable.brokenheart));
    list.add(new HomeVM(7,"Alone", R.drawable.alone2));
    list.add(new HomeVM(8,"Girl", R.drawable.girl));
    list.add(new HomeVM(9,"Women", R.drawable.women2));
    list.add(new HomeVM(10,"Bestie", R.drawable.bestie));
    list.add(new HomeVM(11,"Friendship", R.drawable.friends));
    list.add(new HomeVM(12,"Attitude", R.drawable.attitude1));
    list.add(new HomeVM(13,"Thug Life", R.drawable.thuglife1));
    list.add(new HomeVM(14,"Millionarie Sayings", R.drawable.millionaire1));
    list.add(new HomeVM(15,"Inspirational/Motivational", R.drawable.inspring));
    list.add(new HomeVM(16,"To Become Success", R.drawable.tobecomesuccess1));
    list.add(new HomeVM(17,"Flirt", R.drawable.flirt));
    list.add(new HomeVM(18,"Philosopy", R.drawable.philosopy));
    return list;
  }

  /**
   * The view decides how to navigate; the fragment opens the result screen with this item.
   */
  @Override public void onClickGridItem(HomeVM homeVM) {
    mView.goToStatusSentPage(homeVM);
  }
}
