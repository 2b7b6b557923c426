/*
 * Shows the user's solo orders in a list that can be swiped, filtered by three tabs that map to a
 * manager mode of all, seller or buyer. Each load first shows rows cached in the local database
 * for the current mode, then asks the server for the agenda and, after it, the first page of
 * finished orders. The fresh list replaces the cache. The shared orders list and archivedOrderPage
 * tie these steps together, and later pages are appended through getMoreOrders. Swiping a canceled
 * row asks the server to remove it, and accept and reject actions from list rows reload or trim
 * the list.
 */
package com.ixnotor.udimiapp.soloagenda;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityMyOrdersBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.soloagenda.list.AdapterOrders;
import com.ixnotor.udimiapp.soloagenda.list.util.SoloHolderActionListener;
import com.ixnotor.udimiapp.soloagenda.list.util.SwipeToDeleteOrderCallback;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyReject;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SolosIndexBody;
import com.ixnotor.udimiapp.model.Agenda;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseAgenda;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSolos;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.utility.PreferencesUtil;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.list.SwipeUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMyOrders extends ActivityDrawerNavigation implements SoloHolderActionListener
{
	/**
	 * Built once in onCreate and used for every agenda, archive, accept, reject and remove
	 * request.
	 */
	private ApiInterfaceSolos apiInterfaceSolos;
	private AppDatabase appDatabase;
	private AdapterOrders adapterOrders;
	/**
	 * Kept so that a new agenda request can cancel the previous one before it overwrites the list.
	 */
	private Call<ResponseAgenda> apiAgendaOrdersCall;
	/**
	 * Kept so that a newer database read can dispose an older one still running for a different
	 * mode.
	 */
	private Disposable dbDataDisposable;
	/**
	 * Agenda items first, then finished items from archive page 1. It is filled in place by the
	 * database read, the agenda response and the archive response, and handed to the adapter.
	 */
	private final ArrayList<SoloListItem> orders = new ArrayList<>();
	/**
	 * 1-based page of finished orders. It is reset to 1 after each agenda load and moved back by
	 * one when a later page fails.
	 */
	private int archivedOrderPage;
	/**
	 * When not null, agenda and archive requests are narrowed to this buyer. Back press and
	 * updateData clear it.
	 */
	private String userID;
	/**
	 * Tab key ("all", "sold", "bought") chosen in the UI. managerMode holds the value sent to the
	 * server and the database.
	 */
	private String ordersType;
	private String managerMode;
	private ActivityMyOrdersBinding viewBinding;
	/**
	 * Limits the canceled-swipe hint to once per activity instance, on top of the persisted
	 * counter.
	 */
	private boolean animatedHint = false;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		viewBinding = ActivityMyOrdersBinding.inflate(getLayoutInflater());
		setContentView(viewBinding.getRoot());
		bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.drawerLayout,
				viewBinding.containerMain, viewBinding.bottomNavigationBar, findViewById(R.id.toolbar));

		// These must exist before initView, because initView attaches the adapter and
		// initManagerMode starts loading straight away.
		apiInterfaceSolos = ApiClient.getClient(this, this, null).create(ApiInterfaceSolos.class);
		appDatabase = KoinJavaComponent.get(AppDatabase.class);
		adapterOrders = new AdapterOrders(this);
		adapterOrders.setSoloActionListener(this);

		initView();
		initClickListeners();
	}

	@Override public void onBackPressed()
	{
		// With a buyer filter active, back clears the filter and reloads the full list instead of
		// closing the screen.
		if(userID != null)
			updateData();
		else
			super.onBackPressed();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 70 with RESULT_OK reloads from the cache and then the server. Other results
		// are ignored.
		if(requestCode == 70  && resultCode == RESULT_OK)
			getLocalOrdersData();
	}

	/**
	 * Chooses one action from the intent. A DeletedSoloId extra other than -1 removes that row
	 * locally. Otherwise a UID extra filters the agenda by that user. Otherwise, including a null
	 * intent, the whole list is refreshed from the server.
	 */
	public void updateOrders(Intent intent)
	{
		if(intent!=null && intent.getIntExtra("DeletedSoloId", -1)!=-1 && adapterOrders!=null)
		{
			adapterOrders.removeOrderByID(intent.getIntExtra("DeletedSoloId",-1));
		}
		else if(intent!=null && intent.getStringExtra("UID")!=null)
		{
			updateAgenda(intent.getStringExtra("UID"));
		}
		else
			updateData();
	}

	private void initView()
	{
		// The refresh spinner is hidden at once; loading progress is shown by progressBar instead.
		viewBinding.swipeRefreshOrders.setOnRefreshListener(() -> {
			updateData();
			viewBinding.swipeRefreshOrders.setRefreshing(false);
		});

		viewBinding.ordersList.setLayoutManager(new LinearLayoutManager(this));
		viewBinding.ordersList.setAdapter(adapterOrders);
		// The swipe callback gets the adapter position, turns it into an order id, and sends the
		// remove request. The row only leaves the adapter once the server confirms.
		new ItemTouchHelper(new SwipeToDeleteOrderCallback(adapter -> {
			removeCanceledOrderNotification(adapterOrders.getOrderIDByPosition(adapter));
			// A swipe by the user counts as having learned the gesture, so the preference set here
			// stops the hint animation from showing again.
			if(!getPreferences().getBoolean(Constants.PREFS_MY_ORDERS_CANCELED_ANIM_HIDDEN_BY_USER, false))
				getPreferences().edit().putBoolean(Constants.PREFS_MY_ORDERS_CANCELED_ANIM_HIDDEN_BY_USER, true).apply();
		})).attachToRecyclerView(viewBinding.ordersList);
		// Runs the first load with ordersType still null, so it defaults to "all".
		initManagerMode();

	}

	private void initClickListeners()
	{
		// Each tab sets its key and reruns initManagerMode, which resets the adapter and reloads
		// for the new mode.
		viewBinding.textViewAll.setOnClickListener(v -> {
			ordersType = "all";
			initManagerMode();
		});
		viewBinding.textViewSold.setOnClickListener(v -> {
			ordersType = "sold";
			initManagerMode();
		});
		viewBinding.textViewBought.setOnClickListener(v -> {
			ordersType = "bought";
			initManagerMode();
		});
	}

	/**
	 * Shows the skeleton, clears the adapter's finished counters and rows, styles the selected
	 * tab, and maps the tab key to managerMode ("sold" gives "seller", "bought" gives "buyer"). It
	 * then starts the cache-then-server load. A key outside the three cases leaves managerMode and
	 * the tab styles as they were.
	 */
	private void initManagerMode()
	{
		showPlaceholder();
		if(ordersType == null)
			ordersType = "all";

		if(adapterOrders != null)
		{
			adapterOrders.setFinishedTotal(0);
			adapterOrders.setHiddenSolos(false);
			adapterOrders.setOrders(null);
		}

		switch(ordersType)
		{
			case "all":
			{
				viewBinding.textViewAll.setShadowLayer(3, 3, 3, Color.parseColor("#B3000000"));
				viewBinding.textViewAll.setBackgroundResource(R.drawable.rounded_background_blue_inner_shadow);
				viewBinding.textViewSold.setShadowLayer(0, 0, 0, 0);
				viewBinding.textViewSold.setBackground(null);
				viewBinding.textViewBought.setShadowLayer(0, 0, 0, 0);
				viewBinding.textViewBought.setBackground(null);

				managerMode = "all";
				break;
			}
			case "sold":
			{
				viewBinding.textViewSold.setShadowLayer(3, 3, 3, Color.parseColor("#B3000000"));
				viewBinding.textViewSold.setBackgroundResource(R.drawable.rounded_background_blue_inner_shadow);
				viewBinding.textViewAll.setShadowLayer(0, 0, 0, 0);
				viewBinding.textViewAll.setBackground(null);
				viewBinding.textViewBought.setShadowLayer(0, 0, 0, 0);
				viewBinding.textViewBought.setBackground(null);

				managerMode = "seller";
				break;
			}
			case "bought":
			{
				viewBinding.textViewBought.setShadowLayer(3, 3, 3, Color.parseColor("#B3000000"));
				viewBinding.textViewBought.setBackgroundResource(R.drawable.rounded_background_blue_inner_shadow);
				viewBinding.textViewAll.setShadowLayer(0, 0, 0, 0);
				viewBinding.textViewAll.setBackground(null);
				viewBinding.textViewSold.setShadowLayer(0, 0, 0, 0);
				viewBinding.textViewSold.setBackground(null);

				managerMode = "buyer";
				break;
			}
		}
		getLocalOrdersData();
	}

	private void showPlaceholder()
	{
		viewBinding.containerOrdersPlaceholder.setVisibility(View.VISIBLE);
		// The child-count check keeps repeated calls from stacking more skeleton rows. Three are
		// inflated once, and only the first shows its header.
		if(viewBinding.containerOrdersPlaceholder.getChildCount() == 0)
		{
			for (int i = 0; i < 3; i++)
			{
				View placeholder = getLayoutInflater().inflate(R.layout.placeholder_order, null);
				View placeholderHeader = placeholder.findViewById(R.id.containerHeader);
				if(i == 0)
					placeholderHeader.setVisibility(View.VISIBLE);
				else
					placeholderHeader.setVisibility(View.GONE);

				viewBinding.containerOrdersPlaceholder.addView(placeholder);
			}
		}
	}

	public String getOrdersType()
	{
		return ordersType;
	}

	/**
	 * Flattens the agenda into one list in a fixed order: Proposal, WaitAcception, SwipeRequest,
	 * Future, Canceled, InProgress and NeedRating. Each item is tagged with its group so the
	 * adapter and the hint search can tell them apart. The tag is set on the agenda's own item
	 * objects. A null agenda or null groups give an empty list or skip that group.
	 */
	private ArrayList<SoloListItem> getOrdersListFromAgenda(Agenda agenda)
	{
		ArrayList<SoloListItem> ordersList = new ArrayList<>();
		if(agenda != null)
		{
			if(agenda.getProposals() != null && agenda.getProposals().size() > 0)
			{
				for(SoloListItem solo:agenda.getProposals())
				{
					solo.setItemType("Proposal");
					ordersList.add(solo);
				}
			}
			if(agenda.getWaitAcception() != null && agenda.getWaitAcception().size() > 0)
			{
				for(SoloListItem solo:agenda.getWaitAcception())
				{
					solo.setItemType("WaitAcception");
					ordersList.add(solo);
				}
			}
			if(agenda.getSwipeRequest() != null && agenda.getSwipeRequest().size() > 0)
			{
				for(SoloListItem solo:agenda.getSwipeRequest())
				{
					solo.setItemType("SwipeRequest");
					ordersList.add(solo);
				}
			}
			if(agenda.getFuture() != null && agenda.getFuture().size() > 0)
			{
				for(SoloListItem solo:agenda.getFuture())
				{
					solo.setItemType("Future");
					ordersList.add(solo);
				}
			}
			if(agenda.getCanceled() != null && agenda.getCanceled().size() > 0)
			{
				for(SoloListItem solo:agenda.getCanceled())
				{
					solo.setItemType("Canceled");
					ordersList.add(solo);
				}
			}
			if(agenda.getInProgress() != null && agenda.getInProgress().size() > 0)
			{
				for(SoloListItem solo:agenda.getInProgress())
				{
					solo.setItemType("InProgress");
					ordersList.add(solo);
				}
			}
			if(agenda.getNeedRating() != null && agenda.getNeedRating().size() > 0)
			{
				for(SoloListItem solo:agenda.getNeedRating())
				{
					solo.setItemType("NeedRating");
					ordersList.add(solo);
				}
			}
		}
		return ordersList;
	}

	/**
	 * Advances the page before the request. Failure paths in getArchiveOrders step it back, so a
	 * failed page 3 is asked for again on the next call.
	 */
	public void getMoreOrders()
	{
		archivedOrderPage = archivedOrderPage + 1;
		getArchiveOrders();
	}

	private void getLocalOrdersData()
	{
		viewBinding.progressBar.setVisibility(View.VISIBLE);
		// Disposes a read that is still running so its result, possibly for a previous mode,
		// cannot overwrite the list.
		if(dbDataDisposable!=null && !dbDataDisposable.isDisposed())
			dbDataDisposable.dispose();
		// Cached rows for the current mode with hidden flag 0, read on an IO thread and delivered
		// on the main thread.
		appDatabase.mySolosDao().getOrdersByParameters(managerMode, 0)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<List<SoloListItem>>()
				{
					@Override public void onSubscribe(@NonNull Disposable d)
					{
						dbDataDisposable = d;
					}

					@Override public void onSuccess(@NonNull List<SoloListItem> orders)
					{
						dbDataDisposable = null;
						if(adapterOrders!=null)
						{
							// The cached rows become the shared list, and the server load that
							// follows replaces them.
							ActivityMyOrders.this.orders.clear();
							ActivityMyOrders.this.orders.addAll(orders);
							// An empty cache leaves the skeleton showing until the server
							// responds.
							if(ActivityMyOrders.this.orders.size() > 0)
							{
								adapterOrders.setOrders(ActivityMyOrders.this.orders);
								viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);

								// The hint runs only if it has not run in this instance, the user
								// has not swiped yet, and it has been shown fewer than 3 times. It
								// targets the first Canceled row.
								if(!animatedHint && !getPreferences().getBoolean(Constants.PREFS_MY_ORDERS_CANCELED_ANIM_HIDDEN_BY_USER, false) &&
										getPreferences().getInt(Constants.PREFS_MY_ORDERS_CANCELED_ANIM_TIMES, 0) < 3)
								{
									int position = -1;
									for (int i = 0; i < ActivityMyOrders.this.orders.size(); i++)
									{
										String itemType = ActivityMyOrders.this.orders.get(i).getItemType();
										if(itemType != null && itemType.equals("Canceled"))
										{
											position = i;
											break;
										}
									}
									if(position != -1)
										animateHintCanceledSwipe(position);
								}
							}
						}
						// The server load runs whether or not the cache had rows, and also after a
						// database error.
						getOrdersData();
					}

					@Override public void onError(@NonNull Throwable e)
					{
						dbDataDisposable = null;
						getOrdersData();
					}
				});
	}

	private void getOrdersData()
	{
		viewBinding.progressBar.setVisibility(View.VISIBLE);
		// userID is null unless updateAgenda set it, which gives the unfiltered agenda for the
		// mode.
		SolosIndexBody solosIndexBody = new SolosIndexBody("solos", managerMode);
		solosIndexBody.setBuyer(userID);
		// Cancels the previous agenda call if it was already sent. Its onFailure then sees
		// isCanceled and shows no error.
		if(apiAgendaOrdersCall!=null && apiAgendaOrdersCall.isExecuted())
			apiAgendaOrdersCall.cancel();
		apiAgendaOrdersCall = apiInterfaceSolos.getAgenda(solosIndexBody);
		apiAgendaOrdersCall.enqueue(new Callback<ResponseAgenda>()
		{
			@Override public void onResponse(@NonNull Call<ResponseAgenda> call,
			                                @NonNull Response<ResponseAgenda> response)
			{
				// Success requires both HTTP success and an error object with code 0. The agenda
				// alone does not reach the adapter: the list is rebuilt here and shown only once
				// archive page 1 returns and appends its finished items.
				if(response.isSuccessful() && response.body()!=null && response.body().getError()!=null &&
						response.body().getError().getErrorCode()==0)
				{
					orders.clear();
					orders.addAll(getOrdersListFromAgenda(response.body().getAgenda()));

					archivedOrderPage = 1;
					getArchiveOrders();
				}
				else if(response.isSuccessful() && response.body()!=null && response.body().getError()!=null)
				{
					viewBinding.progressBar.setVisibility(View.GONE);
					viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
					if(response.body().getError().getErrorMessage()!=null && !TextUtils.isEmpty(response.body().getError().getErrorMessage()))
						showSnackBar(response.body().getError().getErrorMessage(), true);
					else
						showSnackBar(getString(R.string.network_error), true);
				}
				else
				{
					viewBinding.progressBar.setVisibility(View.GONE);
					viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
					showSnackBar(getString(R.string.network_error), true);
				}
			}

			@Override public void onFailure(@NonNull Call<ResponseAgenda> call, @NonNull Throwable t)
			{
				viewBinding.progressBar.setVisibility(View.GONE);
				viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
				if(!call.isCanceled())
				{
					showSnackBar(getString(R.string.network_error), true);
				}
			}
		});
	}

	/**
	 * Loads one page of finished orders. Page 1 is limited to 5 and completes the list built from
	 * the agenda. Later pages use limit 10 and are appended to the adapter. startLimit stays "5"
	 * on every page.
	 */
	private void getArchiveOrders()
	{
		viewBinding.progressBar.setVisibility(View.VISIBLE);
		SoloBody archiveBody = new SoloBody(archivedOrderPage, "archive");
		archiveBody.setFilter("solos");
		archiveBody.setBuyer(userID);
		archiveBody.setManagerMode(managerMode);
		archiveBody.setStartLimit("5");
		if(archivedOrderPage == 1)
			archiveBody.setLimit("5");
		else
			archiveBody.setLimit("10");
		// Captures the mode at request time so that a response arriving after a tab switch is
		// dropped, without touching the list or the spinner.
		final String requestMode = managerMode;
		apiInterfaceSolos.getSolos(archiveBody)
				.enqueue(new Callback<ResponseSolos>()
				{
					@Override public void onResponse(@NonNull Call<ResponseSolos> call,
					                               @NonNull Response<ResponseSolos> response)
					{
						if(!TextUtils.equals(requestMode, managerMode))
							return;
						viewBinding.progressBar.setVisibility(View.GONE);
						if(response.isSuccessful() && response.body()!=null && response.body().getError()!=null &&
								response.body().getError().getErrorCode()==0)
						{
							// Page 1 appends finished rows after the agenda rows already in
							// orders. It pushes the total, current count and hidden flag to the
							// adapter, then hands over the whole list and saves it as the new
							// cache.
							if(archivedOrderPage == 1)
							{
								if(response.body().getSolos() != null && response.body().getSolos().size() > 0)
								{
									for(SoloListItem model:response.body().getSolos())
									{
										model.setItemType("Finished");
										orders.add(model);
									}
								}
								if(adapterOrders!=null)
								{
									// getMeta is used without a null check here.
									adapterOrders.setFinishedTotal(response.body().getMeta().getTotalCount());
									if(response.body().getSolos() != null)
										adapterOrders.setFinishedCurrent(response.body().getSolos().size());
									else
										adapterOrders.setFinishedCurrent(0);

									adapterOrders.setHiddenSolos(response.body().getMeta().isHiddenSolos());

									adapterOrders.setOrders(orders);

									if(!animatedHint && !getPreferences().getBoolean(Constants.PREFS_MY_ORDERS_CANCELED_ANIM_HIDDEN_BY_USER, false) &&
											getPreferences().getInt(Constants.PREFS_MY_ORDERS_CANCELED_ANIM_TIMES, 0) < 3)
									{
										int position = -1;
										for (int i = 0; i < orders.size(); i++)
										{
											String itemType = orders.get(i).getItemType();
											if(itemType != null && itemType.equals("Canceled"))
											{
												position = i;
												break;
											}
										}
										if(position != -1)
											animateHintCanceledSwipe(position);
									}
								}
								saveOrders();
							}
							else
							{
								// Later pages bypass the shared orders list and go straight to the
								// adapter, so the cache only ever holds the agenda plus page 1.
								ArrayList<SoloListItem> ordersList = new ArrayList<>();
								if(response.body().getSolos() != null && response.body().getSolos().size() > 0)
								{
									for(SoloListItem model:response.body().getSolos())
									{
										model.setItemType("Finished");
										ordersList.add(model);
									}
								}
								if(adapterOrders!=null)
									adapterOrders.addFinishedOrders(ordersList);
							}
							viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
						}
						else if(response.isSuccessful() && response.body()!=null && response.body().getError()!=null)
						{
							// Undoes the increment from getMoreOrders so the same page is asked
							// for again. Page 1 is never moved below 1.
							if(archivedOrderPage > 1) archivedOrderPage--;
							viewBinding.progressBar.setVisibility(View.GONE);
							viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
							if(response.body().getError().getErrorMessage()!=null && !TextUtils.isEmpty(response.body().getError().getErrorMessage()))
								showSnackBar(response.body().getError().getErrorMessage(), true);
							else
								showSnackBar(getString(R.string.network_error), true);
						}
						else
						{
							if(archivedOrderPage > 1) archivedOrderPage--;
							viewBinding.progressBar.setVisibility(View.GONE);
							viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
							showSnackBar(getString(R.string.network_error), true);
						}
					}

					@Override public void onFailure(@NonNull Call<ResponseSolos> call, @NonNull Throwable t)
					{
						if(!TextUtils.equals(requestMode, managerMode))
							return;
						if(archivedOrderPage > 1) archivedOrderPage--;
						viewBinding.progressBar.setVisibility(View.GONE);
						viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
						showSnackBar(getString(R.string.network_error), true);
					}
				});
	}

	/**
	 * Asks the server to remove a swiped canceled order. On code 0 it deletes the cached row,
	 * marks the adapter as having hidden solos and removes the row. On any other result it
	 * refreshes the adapter so the swiped row is drawn back, and shows the server message for code
	 * 1 or a generic error.
	 */
	private void removeCanceledOrderNotification(int soloId)
	{
		apiInterfaceSolos.removeSolo(new SoloBodyWithID(soloId)).enqueue(new Callback<ResponseWithError>()
		{
			@Override public void onResponse(@NonNull Call<ResponseWithError> call,
			                                @NonNull Response<ResponseWithError> response)
			{
				if(response.isSuccessful() && response.body()!=null && response.body().getError()!=null)
				{
					if(response.body().getError().getErrorCode() == 0)
					{
						removeOrderFromDb(soloId);
						adapterOrders.setHiddenSolos(true);
						adapterOrders.removeOrderByID(soloId);
					}
					else if(response.body().getError().getErrorCode() == 1 &&
							response.body().getError().getErrorMessage() != null)
					{
						adapterOrders.notifyDataSetChanged();
						showSnackBar(response.body().getError().getErrorMessage(), false);
					}
					else
					{
						adapterOrders.notifyDataSetChanged();
						showSnackBar(getString(R.string.something_went_wrong_try_again), false);
					}
				}
				else
				{
					adapterOrders.notifyDataSetChanged();
					showSnackBar(getString(R.string.something_went_wrong_try_again), false);
				}
			}

			@Override public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t)
			{
				t.printStackTrace();
				adapterOrders.notifyDataSetChanged();
				showSnackBar(getString(R.string.network_error_try_again), false);
			}
		});
	}

	private void removeOrderFromDb(int id)
	{
		// Runs the delete on a plain background thread, so it finishes with no callback and no
		// ordering against later reads.
		new Thread(() -> appDatabase.mySolosDao().deleteOrderById(id)).start();
	}

	/**
	 * Replaces the cached rows for the current mode with the current list. The list and mode are
	 * captured first so that later changes do not affect the write. The copy is shallow, so the
	 * position, mode and hidden setters change the same item objects the adapter shows.
	 */
	private void saveOrders()
	{
		final ArrayList<SoloListItem> ordersToSave = new ArrayList<>(orders);
		final String modeToSave = managerMode;
		new Thread(() -> {
			try
			{
				for(int i = 0; i < ordersToSave.size(); i++)
				{
					// The index is stored as the sorting position so the cached list comes back in
					// the same agenda-then-finished order.
					ordersToSave.get(i).setSortingPosition(i);
					ordersToSave.get(i).setManagerMode(modeToSave);
					ordersToSave.get(i).setHidden(0);
				}
				// Delete before insert, so rows that left the server list are not kept in the
				// cache. A failure in either step is only printed.
				appDatabase.mySolosDao().deleteOrdersByParameters(modeToSave, 0);
				appDatabase.mySolosDao().insertSolos(ordersToSave);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}).start();
	}

	@Override public void removeSolo(int soloID, int position)
	{ }

	@Override public void acceptSolo(int soloID)
	{
		// On code 0 the buyer filter is cleared and the whole list reloads from the server. Code 1
		// with a message shows the server text, and anything else a generic error.
		apiInterfaceSolos.acceptSolo(new SoloBodyWithID(soloID)).enqueue(
				new Callback<ResponseWithError>()
				{
					@Override public void onResponse(@NonNull Call<ResponseWithError> call,
					                                 @NonNull Response<ResponseWithError> response)
					{
						if(response.isSuccessful() && response.body()!=null && response.body().getError()!=null)
						{
							if(response.body().getError().getErrorCode() == 0)
							{
								updateData();
								getAppDataBase();
							}
							else if(response.body().getError().getErrorCode() == 1 &&
									response.body().getError().getErrorMessage() != null)
							{
								showSnackBar(response.body().getError().getErrorMessage(), false);
							}
							else
							{
								showSnackBar(getString(R.string.something_went_wrong_try_again), false);
							}
						}
						else
							showSnackBar(getString(R.string.something_went_wrong_try_again), false);
					}

					@Override public void onFailure(@NonNull Call<ResponseWithError> call,
					                                @NonNull Throwable t)
					{
						showSnackBar(getString(R.string.network_error_try_again), false);
					}
				});
	}

	@Override public void rejectSolo(int soloID, int position, String rejectReason)
	{
		apiInterfaceSolos.rejectSolo(new SoloBodyReject(soloID, rejectReason)).enqueue(
				new Callback<ResponseWithError>()
				{
					@Override public void onResponse(@NonNull Call<ResponseWithError> call,
					                                 @NonNull Response<ResponseWithError> response)
					{
						if(response.isSuccessful() && response.body()!=null && response.body().getError()!=null)
						{
							if(response.body().getError().getErrorCode() == 0)
							{
								// Removes by adapter position passed in by the caller, rather than
								// by id.
								if(adapterOrders != null)
									adapterOrders.removeOrder(position);
								getAppDataBase();
							}
							else if(response.body().getError().getErrorCode() == 1 &&
									response.body().getError().getErrorMessage() != null)
							{
								showSnackBar(response.body().getError().getErrorMessage(), false);
							}
							else
							{
								showSnackBar(getString(R.string.something_went_wrong_try_again), false);
							}
						}
						else
							showSnackBar(getString(R.string.something_went_wrong_try_again), false);

					}

					@Override public void onFailure(@NonNull Call<ResponseWithError> call,
					                                @NonNull Throwable t)
					{
						showSnackBar(getString(R.string.network_error_try_again), false);
					}
				});
	}

	/**
	 * Narrows the list to one buyer and loads straight from the server, skipping the cache step
	 * that initManagerMode runs.
	 */
	@Override public void updateAgenda(String userID)
	{
		this.userID = userID;
		getOrdersData();
	}

	/**
	 * Marks the hint as shown for this instance and bumps the persisted counter at once. After a
	 * 300 ms delay it calls SwipeUtil on the target row with 60 dp converted to pixels.
	 */
	private void animateHintCanceledSwipe(int position)
	{
		animatedHint = true;
		PreferencesUtil.incrementIntPreference(ActivityMyOrders.this, Constants.PREFS_MY_ORDERS_CANCELED_ANIM_TIMES, 1);

		new Handler(Looper.getMainLooper()).postDelayed(() -> SwipeUtil.swipeRecyclerViewItem(viewBinding.ordersList,
				position, Utils.dpToPx(60), 32,
				300L), 300L);
	}

	@Override public void onNewEvent(Intent intent)
	{
		// A broadcast with the update-orders action reloads the full list. Every event is still
		// passed on to the parent.
		if(intent.getAction() != null && intent.getAction().equals("com.ixnotor.udimiapp.updateorders"))
			updateData();
		super.onNewEvent(intent);
	}

	@Override public void updateData()
	{
		// Clearing the filter first makes the server load cover all buyers for the current mode.
		userID = null;
		getOrdersData();
	}
}
