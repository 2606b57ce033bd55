/*
 * Groups the interfaces of the home screen. The presenter is started with a view, pushes category
 * items to it and, on a grid click, tells it to open that item's page. Model and Repository both
 * describe a source of categories as an Observable.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import android.content.Context;

import com.lanridex.bestdpandquotes.api.response.CategoriesResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

  interface Model {
      Observable<CategoriesResponse> getCategory();
  }

  interface Repository {
      Observable<CategoriesResponse> getCategory();
  }

  interface View {
      void setData(List<HomeVM> homeVMList);

    void goToStatusSentPage(HomeVM homeVM);

    void showLoading();

    void hideLoading();

    Context getContext();
  }

  interface Presenter {
   void start(View view);

   void onClickGridItem(HomeVM homeVM);
  }
}
