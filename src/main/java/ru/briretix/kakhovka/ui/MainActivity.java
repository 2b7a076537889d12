/*
 * Hosts the bottom-bar navigation. The kitchen, bar, card and info tabs swap fragments in one
 * container, while the promo tab instead opens PromoActivity over the current tab. onCreate wires
 * up the bar, injects the services and starts the promo load, and onResume reloads the
 * nomenclature each time the screen comes back. A VIEW intent, whether it arrives at creation or
 * through onNewIntent, opens the promo screen the same way a tap on the promo tab does.
 */
package ru.briretix.kakhovka.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.roughike.bottombar.BottomBar;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureService;
import ru.briretix.kakhovka.service.promo.PromoService;
import ru.briretix.kakhovka.ui.card.LoyaltyCardFragment;
import ru.briretix.kakhovka.ui.contacts.ContactsFragment;
import ru.briretix.kakhovka.ui.nomenclature.impl.BarMenuFragment;
import ru.briretix.kakhovka.ui.nomenclature.impl.KitchenMenuFragment;
import ru.briretix.kakhovka.ui.promo.PromoActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {
	/**
	 * Extra holding the bottom-bar tab id to select on start. onCreate reads it and falls back to
	 * nav_kitchen when it is absent.
	 */
	static final String EXTRA_START_TAB = "startTab";
	@Inject
	PromoService promoService;
	@Inject
	NomenclatureService nomenclatureService;
	private Map<Class<? extends Fragment>, Fragment> fragments = new HashMap<>();

	public static Intent startFromTab(@IdRes int tabId, Context context) {
		final Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra(EXTRA_START_TAB, tabId);
		return intent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final Toolbar toolbar = findViewById(R.id.toolbar);
		initActionBar(toolbar);
		BottomBar bottomBar = findViewById(R.id.bottomBar);
		final int startTab = getIntent().getIntExtra(EXTRA_START_TAB, R.id.nav_kitchen);
		bottomBar.setDefaultTab(startTab);
		bottomBar.setOnTabSelectListener(this::onTabSelected);
		bottomBar.setTabSelectionInterceptor(this::shouldInterceptTabSelection);
		// Injection must come before the next line, because promoService stays null until it is
		// filled here.
		KhvkApplication.getAppComponent().inject(this);
		promoService.loadPromoMaterials();
		final Intent intent = getIntent();
		if (intent != null) {
			showPromoIfDeeplink(intent);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showPromoIfDeeplink(intent);

	}

	private void showPromoIfDeeplink(Intent intent) {
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			// Reuses the interceptor path to open the promo screen. The old tab id passed here is
			// not read by that method.
			shouldInterceptTabSelection(R.id.nav_kitchen, R.id.nav_promo);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		nomenclatureService.loadNomenclature();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	private void initActionBar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	/**
	 * Returns true only for the promo tab, after launching PromoActivity with a slide-up
	 * transition, so the bar does not switch to that tab. Any other tab returns false and the
	 * selection goes ahead.
	 */
	private boolean shouldInterceptTabSelection(int oldTabId, int newTabId) {
		if (isPromoActivityStartButton(newTabId)) {
			startActivity(new Intent(this, PromoActivity.class));
			overridePendingTransition(R.anim.animated_dismissable_card_slide_up_anim,
					R.anim.animated_dismissable_card_stay_anim);
			return true;
		}
		return false;
	}

	private void onTabSelected(@IdRes int tabId) {
		if (!isPromoActivityStartButton(tabId)) {
			replaceFragment(tabId);
		}
	}

	/**
	 * Any id other than the four content tabs throws. The promo id never reaches this method
	 * because onTabSelected filters it out first.
	 */
	private void replaceFragment(int tabId) {
		final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		final Fragment fragment;
		switch (tabId) {
			case R.id.nav_kitchen:
				fragment = getFragment(KitchenMenuFragment.class);
				break;
			case R.id.nav_bar:
				fragment = getFragment(BarMenuFragment.class);
				break;
			case R.id.nav_card:
				fragment = getFragment(LoyaltyCardFragment.class);
				break;
			case R.id.nav_info:
				fragment = getFragment(ContactsFragment.class);
				break;
			default:
				throw new IllegalStateException("not implemented");
		}
		fragmentTransaction.replace(R.id.contentContainer, fragment);
		fragmentTransaction.commit();
	}

	/**
	 * Keeps one instance per fragment class for the life of this activity, so switching back to a
	 * tab reuses the earlier fragment. A new instance is built through the public no-argument
	 * constructor, and any reflection failure is rethrown unchecked.
	 */
	public Fragment getFragment(Class<? extends Fragment> fragmentClass) {
		try {
			Fragment fragment = fragments.get(fragmentClass);
			if (fragment == null) {
				fragment = fragmentClass.newInstance();
			}
			fragments.put(fragmentClass, fragment);
			return fragment;
		} catch (Exception e) {
			throw new RuntimeException("Не удалось создать фрагмент", e);
		}
	}

	private boolean isPromoActivityStartButton(@IdRes int tabId) {
		return tabId == R.id.nav_promo;
	}

}
