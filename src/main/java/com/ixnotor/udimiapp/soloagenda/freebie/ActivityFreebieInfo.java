/*
 * Shows one freebie, identified by the "ItemID" intent extra, by fetching its solo info over
 * Retrofit. While the request runs, the activity shows a progress bar; on success it sets the
 * title and loads the download fragment, and on failure it shows an error panel whose Try Again
 * repeats the request. Unless the "FromStats" extra is true, an options popup switches between the
 * download fragment and a messages fragment. Messages becomes available only after item has been
 * loaded. replaceFragment tracks the shown fragment so picking the current one does nothing.
 */
package com.ixnotor.udimiapp.soloagenda.freebie;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.FragmentMessages;
import com.ixnotor.udimiapp.databinding.ActivityFreebieInfoBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ActivityFreebieInfo extends NavigationBaseActivity {

  private ActivityFreebieInfoBinding viewBinding;

  /**
   * -1 marks a missing "ItemID" extra, which goes straight to the error panel without a request.
   */
  private int freebieID;

  /**
   * Stays null until a successful response, so the Messages option does nothing before then.
   */
  private SoloListItem item;

  /**
   * Holds the last fragment committed by replaceFragment, used to skip a replace with the same
   * class.
   */
  private Fragment currentFragment;

  private PopupMenu menuFreebie;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityFreebieInfoBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());
    bindViewsToParent(viewBinding.containerCart,viewBinding.holderCartBadge,viewBinding.textViewNewOrder,viewBinding.imageViewBackArrow);

    viewBinding.buttonTryAgain.setOnClickListener(view -> tryAgain());

    viewBinding.imageViewOptions.setOnClickListener(view -> showOptions());

    setShowNewOrderAlert(false);

    freebieID = getIntent().getIntExtra("ItemID",-1);
    if (freebieID != -1){
      getFreebieItem();
    }else showError(null);


    // menuFreebie is created only on this branch; otherwise the options icon is hidden, so
    // showOptions is reached only when the menu exists.
    if (!getIntent().getBooleanExtra("FromStats",false)) {
      viewBinding.imageViewOptions.setVisibility(View.VISIBLE);

      menuFreebie = new PopupMenu(this, viewBinding.imageViewOptions);
      menuFreebie.getMenu().add(Menu.NONE, 1,0, com.ixnotor.udimiapp.R.string.freebie);
      menuFreebie.getMenu().add(Menu.NONE, 2, 1, com.ixnotor.udimiapp.R.string.menu_messages);

      // The ids 1 and 2 must match those given to the two add calls above.
      menuFreebie.setOnMenuItemClickListener(menuItem -> {
        switch (menuItem.getItemId()) {
          case 1:
            replaceFragment(FragmentFreebieDownload.newInstance(freebieID));
            break;
          case 2:
            if (item != null)
              replaceFragment(FragmentMessages.newInstance(item));
            break;
        }
        return false;
      });
    }else viewBinding.imageViewOptions.setVisibility(View.GONE);
  }

  /**
   * Hides the fragment area and shows progress before the call; Retrofit delivers the Android
   * callbacks on the main thread, so they can touch views directly.
   */
  private void getFreebieItem() {
    viewBinding.containerFragments.setVisibility(View.GONE);
    viewBinding.progressBarFreebie.setVisibility(View.VISIBLE);

    Retrofit retrofit = ApiClient.getClient(this, this);
    ApiInterfaceSolos client = retrofit.create(ApiInterfaceSolos.class);
    Call<ResponseSoloInfo> call = client.getSoloInfo(new SoloBodyWithID(freebieID));
    call.enqueue(new Callback<ResponseSoloInfo>() {
      @Override
      public void onResponse(Call<ResponseSoloInfo> call, Response<ResponseSoloInfo> response) {
        viewBinding.progressBarFreebie.setVisibility(View.GONE);
        // Success requires an error object whose code is 0; a missing error object falls through
        // to the generic error.
        if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
          item = response.body().getSoloInfoData().getItem();
          if (item != null) initView();
          else showError(null);
        } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
          showError(response.body().getError().getErrorMessage());
        } else {
          showError(null);
        }
      }

      @Override
      public void onFailure(Call<ResponseSoloInfo> call, Throwable t) {
        viewBinding.progressBarFreebie.setVisibility(View.GONE);
        showError(null);
      }
    });
  }

  //on Success Additional Stuff =================================================================
  private void initView() {
    viewBinding.errorContainer.setVisibility(View.GONE);
    viewBinding.containerFragments.setVisibility(View.VISIBLE);

    //Set title ======================================================================================
    if (item.getExtras().getTitle() != null && !item.getExtras().getTitle().isEmpty())
      viewBinding.textViewTopBarTitle.setText(item.getExtras().getTitle());

    //Set fragments ==================================================================================
    replaceFragment(FragmentFreebieDownload.newInstance(freebieID));
  }



  //Some Additional Utils and Listeners =========================================================
  private void replaceFragment(Fragment fragment){

    // Picking the menu entry for the fragment already shown is a no-op, even though a new instance
    // was built for it.
    if (currentFragment != null){
      if (fragment.getClass().equals(currentFragment.getClass())) return;
    }

    // commitAllowingStateLoss lets the change go through after the state is saved, at the cost of
    // possibly losing it if the activity is restored.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.containerFragments, fragment)
        .commitAllowingStateLoss();

    currentFragment = fragment;
  }
  private void tryAgain(){
    viewBinding.errorContainer.setVisibility(View.GONE);
    getFreebieItem();
  }
  private void showOptions(){
    menuFreebie.show();
  }

  /**
   * Public, unlike the other helpers, so the progress bar can be toggled from outside this
   * activity.
   */
  public void showProgress(boolean visible){
    if (visible) viewBinding.progressBarFreebie.setVisibility(View.VISIBLE);
    else viewBinding.progressBarFreebie.setVisibility(View.GONE);
  }

  private void showError(String errorMessage){
    viewBinding.progressBarFreebie.setVisibility(View.GONE);
    viewBinding.errorContainer.setVisibility(View.VISIBLE);
    viewBinding.containerFragments.setVisibility(View.GONE);

    // A null message leaves the error text unchanged, so a previous server message or the layout's
    // default stays visible.
    if (errorMessage != null)
      viewBinding.textViewErrorMessage.setText(errorMessage);
  }
}
