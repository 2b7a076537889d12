/*
 * Shows the guest's loyalty card and balance when the loyalty service reports an authorised user,
 * and otherwise shows a welcome frame with an activation button. The check runs on every resume.
 * Card data comes from getCard through three callbacks: a server result, an error and a cached
 * result. Both result callbacks render the same card and swap the progress indicator back to the
 * update button. Tapping update shows progress and repeats the request after a one-second delay.
 */
package ru.briretix.kakhovka.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.domain.loyalty.Guest;
import ru.briretix.kakhovka.domain.loyalty.GuestCard;
import ru.briretix.kakhovka.domain.loyalty.GuestWallet;
import ru.briretix.kakhovka.service.card5.LoyaltyCardService;
import ru.briretix.kakhovka.utils.FormatUtils;

public class LoyaltyCardFragment extends Fragment {
	@BindView(R.id.loyalty_card_activate_button)
	View activationButton;
	@BindView(R.id.loyalty_card_balance_value)
	TextView balanceView;
	@BindView(R.id.loyalty_card_card_frame)
	View cardFrame;
	@BindView(R.id.loyalty_card_welcome_frame)
	View welcomeFrame;
	@BindView(R.id.loyalty_card_update_button)
	View updateButton;
	@BindView(R.id.loyalty_card_update_progress)
	View updateProgress;
	@BindView(R.id.loyalty_card_code)
	TextView cardCode;
	@Inject
	LoyaltyCardService loyaltyCardService;
	@Inject
	ScheduledExecutorService scheduledExecutorService;

	public LoyaltyCardFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		final View inflate = inflater.inflate(R.layout.fragment_card, container, false);
		ButterKnife.bind(this, inflate);
		// Injection happens here, before onResume, which is the first place the injected services
		// are used.
		KhvkApplication.getAppComponent().inject(this);
		return inflate;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (loyaltyCardService.isAuthorized()) {
			authorisedStart();
		} else {
			notAuthorisedStart();
		}
	}

	private void notAuthorisedStart() {
		showWelcomeFrame();
	}

	private void authorisedStart() {
		welcomeFrame.setVisibility(View.GONE);
		loyaltyCardService.getCard(this::showGuestCardFromServer,
				this::problemCard,
				this::showGuestCardFromCache);
	}

	private void showGuestCardFromCache(Guest guest) {
		showCard(guest);
		updateProgress.setVisibility(View.GONE);
		updateButton.setVisibility(View.VISIBLE);
	}

	private void showGuestCardFromServer(Guest guest) {
		showCard(guest);
		updateProgress.setVisibility(View.GONE);
		updateButton.setVisibility(View.VISIBLE);
	}

	private void showCard(Guest guest) {
		welcomeFrame.setVisibility(View.GONE);
		cardFrame.setVisibility(View.VISIBLE);
		// Only the first card and the first wallet are shown. When either one is missing, "--" is
		// shown in its place.
		final GuestCard card = guest.getFirstCard();
		if (card != null) {
			cardCode.setText(FormatUtils.formatCard(card.getNumber()));
		} else {
			cardCode.setText("--");
		}
		final GuestWallet wallet = guest.getFirstWallet();
		if (wallet != null) {
			// Shows the balance value followed by the ruble abbreviation.
			balanceView.setText(wallet.getBalanceRub() + " р.");
		} else {
			balanceView.setText("--");
		}
	}

	/**
	 * On an error the card frame becomes invisible and the welcome frame fades in, offering
	 * activation again.
	 */
	private void problemCard(Throwable reason) {
		cardFrame.setVisibility(View.INVISIBLE);
		showWelcomeFrame();
	}

	private void showWelcomeFrame() {
		// The frame starts fully transparent and fades to opaque over 100 ms.
		welcomeFrame.setAlpha(0F);
		welcomeFrame.animate()
				.alpha(1)
				.setDuration(100)
				.start();
		welcomeFrame.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.loyalty_card_activate_button)
	void onActivationButtonClick() {
		startActivity(new Intent(getContext(), LoyaltyRegistrationActivity.class));
	}

	@OnClick(R.id.loyalty_card_update_button)
	void onRefreshButtonClick() {
		updateProgress.setVisibility(View.VISIBLE);
		updateButton.setVisibility(View.GONE);
		// The delayed task runs on the executor's thread. The request is therefore posted back to
		// the UI thread, because its callbacks change views.
		scheduledExecutorService.schedule(() -> {
			getActivity().runOnUiThread(() -> loyaltyCardService.getCard(this::showGuestCardFromServer,
					this::problemCard,
					this::showGuestCardFromCache));
		}, 1, TimeUnit.SECONDS);
	}
}
